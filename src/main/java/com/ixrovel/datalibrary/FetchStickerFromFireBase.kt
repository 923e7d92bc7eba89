package com.ixrovel.datalibrary

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.ixrovel.datalibrary.utils.StorageUtils
import com.ixrovel.themelibrary.AppThemePrefrences
import java.io.File

/**
 * Downloads sticker folders from Firebase Storage into local folders and reports progress and
 * completion through broadcasts. Counters belong to each instance, and getInstance() always builds
 * a new one.
 */
class FetchStickerFromFireBase(private var context: Context?)
{
   private val firebaseStorage = FirebaseStorage.getInstance(FIRE_BASE_STORAGE_PUBLIC_BASE_URL)
    /**
     * Goes up once for each folder that finishes and once for each cancelled or failed file. The
     * service is stopped when it equals mostStrikerCount.
     */
    private var downloadsCount = 0
    /**
     * Once any file is cancelled or fails, no later item in this instance takes the success path
     * that counts a folder as finished.
     */
    private var isDownloadStickerFailed = false
    private var mostStrikerCount=0
    private val pendingItems = HashMap<Int, Int>()
    companion object {
        fun getInstance(context: Context?): FetchStickerFromFireBase
        {
            return FetchStickerFromFireBase(context)
        }
        const val FIRE_BASE_STORAGE_PUBLIC_BASE_URL ="gs://sticker-storage.example"
        const val FIRE_BASE_STORAGE_STICKER_PATH = "stickers/"
        const val IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE = "IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE"
    }

    /**
     * Fetches item i of the listing into rootPath under the same name. folderIndex is used only in
     * the broadcasts.
     */
    private fun downloadFileFromFireBase(rootPath: File, listResult: ListResult, i: Int,folderIndex: Int)
    {
        val localFile = File("${rootPath.absolutePath}/" + listResult.items[i].name)
        firebaseStorage.reference.child(listResult.items[i].path).getFile(localFile)
            .addOnSuccessListener {
                Log.d("_downloaded", "new_downloaded:-->" +localFile.name)
                // This is the share of items before this one. For example, i = 4 of 10 items gives
                // 40.
                val progress =
                    i.toFloat() / listResult.items.size * 100
                try {
                    val broadcastIntent = Intent()
                    broadcastIntent.action = "ST_PROGRESS_ACTION"
                    broadcastIntent.putExtra("ST_PROGRESS_ACTIONST_PROGRESS", progress.toInt())
                    broadcastIntent.putExtra("ST_PROGRESS_ACTIONST_INDEX", folderIndex)
                    context?.sendBroadcast(broadcastIntent)
                } catch (e: Exception) {
                }

                // Only the item that leaves no other item of the listing pending finishes the
                // folder. It counts the folder, may stop the service, and marks stickers as
                // downloaded.
                if (finishItem(folderIndex) && !isDownloadStickerFailed) {
                    Log.d("@as", "getAllStickerFiles: "+i)
                    reportDone(folderIndex, true)
                    AppThemePrefrences.SetBooleanSharedPreference(context, IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE, true)
                }
            }
            .addOnCanceledListener { reportFailed(folderIndex) }
            .addOnFailureListener { reportFailed(folderIndex) }
    }

    /** A cancelled or failed file marks the instance failed and counts once toward stopping the service. */
    private fun reportFailed(folderIndex: Int)
    {
        isDownloadStickerFailed = true
        reportDone(folderIndex, false)
    }

    /** A finished folder counts toward stopping the service and is broadcast with its outcome. */
    private fun reportDone(folderIndex: Int, success: Boolean)
    {
        increment()
        if (mostStrikerCount==downloadsCount)
        {
            stopService(context)
        }
        try {
            val broadcastIntent = Intent()
            broadcastIntent.action = "ST_COMPLETE_ACTION"
            broadcastIntent.putExtra("ST_COMPLETE_ACTIONST_SUCCESS", success)
            // Completion broadcasts carry the folder index under the same key as
            // progress broadcasts.
            broadcastIntent.putExtra("ST_PROGRESS_ACTIONST_INDEX", folderIndex)
            context?.sendBroadcast(broadcastIntent)
        } catch (e: Exception) {
        }
    }

    private fun increment()
    {
        downloadsCount++
    }

    private fun finishItem(folderIndex: Int): Boolean
    {
        val left = (pendingItems[folderIndex] ?: 1) - 1
        pendingItems[folderIndex] = left
        return left == 0
    }

    /**
     * Requests folders 0 through 13. The service stops when the finished count reaches
     * mostStrikerCount.
     */
    fun getAllStickerFiles()
    {
        mostStrikerCount=13
        for (folderIndex in 0..13)
        {
            singleFolderDownload(folderIndex)
        }
    }
    /**
     * Makes the stop check wait for one more folder. On a fresh instance, one finished folder
     * gives 0 + 1 = 1 on both counters.
     */
    fun setCount()
    {
        mostStrikerCount+=1
    }
    fun singleFolderDownload(folderIndex: Int)
    {
        val rootPath =
            StorageUtils.getAllStickerFilePath(context, folderIndex.toString())
        // A failed listing still counts the folder, so the stop check can still be reached.
        firebaseStorage.reference.child(FIRE_BASE_STORAGE_STICKER_PATH + folderIndex)
            .listAll()
            .addOnSuccessListener {
                val files = rootPath.listFiles()
                pendingItems[folderIndex] = it.items.size
                // An empty listing runs no iteration and sends no broadcast; it is counted here as
                // a finished folder.
                if (it.items.isEmpty()) {
                    increment()
                    if (mostStrikerCount==downloadsCount)
                    {
                        stopService(context)
                    }
                }
                downLoadLop@ for (i in it.items.indices) {
                    // Items already present in the local folder are not downloaded again
                    if (files != null) {
                        for (file in files) {
                            // The remote name must equal the whole local file name.
                            if (file.name == it.items[i].name) {
                                val progress =
                                    i.toFloat() / it.items.size * 100
                                try {
                                    val broadcastIntent = Intent()
                                    broadcastIntent.action = "ST_PROGRESS_ACTION"
                                    broadcastIntent.putExtra("ST_PROGRESS_ACTIONST_PROGRESS", progress.toInt())
                                    broadcastIntent.putExtra("ST_PROGRESS_ACTIONST_INDEX", folderIndex)
                                    context?.sendBroadcast(broadcastIntent)
                                } catch (e: Exception) {
                                }
                                Log.d("_downloaded", "already_downloaded:--> " + file.name)
                                if (finishItem(folderIndex) && !isDownloadStickerFailed) {
                                    reportDone(folderIndex, true)
                                    AppThemePrefrences.SetBooleanSharedPreference(context, IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE, true)
                                }
                                // Skips the download for this item once a local match is found.
                                continue@downLoadLop
                            }
                        }
                    }
                    downloadFileFromFireBase(rootPath, it, i,folderIndex)
                }
            }
            .addOnFailureListener {
                reportDone(folderIndex, false)
                // Set to false, so a later ST_ALL_START in StickerService runs the full download
                // again.
                AppThemePrefrences.SetBooleanSharedPreference(context, IS_STICKER_NOT_DOWNLOADED_FROM_FIRE_BASE, false)
            }
    }

    /**
     * Any exception while stopping the service is ignored.
     */
    fun stopService(context: Context?)
    {
        try {
            val serviceIntent = Intent(context, StickerService::class.java)
            context?.stopService(serviceIntent)
        Log.d("@q", "stopService: ")
        }catch (e:Exception)
        {

        }
        }


}
