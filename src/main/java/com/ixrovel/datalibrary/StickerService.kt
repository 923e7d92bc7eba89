/*
 * Drives FetchStickerFromFireBase from start intents. "ST_ALL_START" downloads every sticker
 * folder, and "ST_START_WITH_INDEX" downloads one folder named by an int extra. Anything else,
 * including a null intent, stops the service. The fetcher stops this service itself once its
 * folder count reaches its target.
 */
package com.ixrovel.datalibrary

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixrovel.datalibrary.utils.Utils
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils

class StickerService:Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null && intent.action == "ST_ALL_START" )
        {
            // The fetcher sets this flag true once a folder finishes with no failures, so later
            // full starts only stop the service.
            if (RemotConfigUtils.showStickerFromFireBaseConfig(this) && !AppThemePrefrences.GetBooleanSharedPreference(this,FetchStickerFromFireBase.IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE))
            {
                FetchStickerFromFireBase.getInstance(this).getAllStickerFiles()
            }
            else
            {
                stopSelf()
                if (Utils.isServiceRunning(StickerService::class.java, this))
                {
                    try {
                        stopService(Intent(this, StickerService::class.java))
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
       else if (intent != null && intent.action == "ST_START_WITH_INDEX" )
        {
            val fetchStickerFromFireBase= FetchStickerFromFireBase.getInstance(this)
            val index = intent.getIntExtra("ST_PROGRESS_ACTIONST_INDEX", 0)
            // getInstance builds a fresh fetcher whose target is 0. setCount raises it to 1, so
            // that fetcher stops the service once this single folder completes or fails.
            fetchStickerFromFireBase.setCount()
            fetchStickerFromFireBase.singleFolderDownload(index)
        }
        else
        {
            stopSelf()
            if (Utils.isServiceRunning(StickerService::class.java, this))
            {
                try {
                    stopService(Intent(this, StickerService::class.java))
                } catch (ignore: Exception) {
                }
            }
        }



        return super.onStartCommand(intent, flags, startId)
    }

}
