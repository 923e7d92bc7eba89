/*
 * Runs neon downloads through FetchNeonsFromFireBase, chosen by the start intent's action.
 * "NS_ALL_START" fetches all folders, and "NS_START_WITH_INDEX" fetches one folder named by an int
 * extra. Any other intent, or a null one, stops the service. Binding is not offered.
 */
package com.ixrovel.datalibrary

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixrovel.datalibrary.utils.Utils
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils

class NeonsService:Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null && intent.action == "NS_ALL_START" )
        {
            // A full fetch runs only when the remote config check passes and the stored flag is
            // still false; otherwise the service stops at once.
            if (RemotConfigUtils.showStickerFromFireBaseConfig(this) && !AppThemePrefrences.GetBooleanSharedPreference(this,"IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE"))
            {
                FetchNeonsFromFireBase.getInstance(this).getAllNeonsFiles()
            }
            else
            {
                stopSelf()
                if (Utils.isServiceRunning(NeonsService::class.java, this))
                {
                    try {
                        stopService(Intent(this, NeonsService::class.java))
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
       else if (intent != null && intent.action == "NS_START_WITH_INDEX" )
        {
            val fetchStickerFromFireBase=  FetchNeonsFromFireBase.getInstance(this)
            // Without the extra, folder 0 is downloaded.
            val index = intent.getIntExtra("NS_PROGRESS_ACTIONNS_INDEX", 0)
            fetchStickerFromFireBase.setCount()
            fetchStickerFromFireBase.singleFolderDownload(index)
        }
        else
        {
            stopSelf()
            if (Utils.isServiceRunning(NeonsService::class.java, this))
            {
                try {
                    stopService(Intent(this, NeonsService::class.java))
                } catch (ignore: Exception) {
                }
            }
        }



        // The base Service result lets the system restart the service after it is killed; a
        // restart may deliver a null intent, which reaches the final branch and stops it.
        return super.onStartCommand(intent, flags, startId)
    }

}
