/*
 * Mirrors numbered Firebase Storage folders, Neons/0, Neons/1 and so on, into local directories,
 * downloading only the files whose name is not already on disk. Progress and completion go out as
 * broadcast intents tagged with the folder index, and a shared preference records the outcome.
 * pendingDownloads holds per-folder counts that decide when a folder is finished, and
 * isDownloadStickerFailed blocks success reports once any download fails. mostNeonsCount picks the
 * folder index whose report stops NeonsService. getAllNeonsFiles resets that index to 0 before
 * listing folder 0, and setCount raises it by one per call.
 */
package com.ixrovel.datalibrary

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.ixrovel.datalibrary.utils.StorageUtils
import com.ixrovel.themelibrary.AppThemePrefrences

import java.io.File

/***
 * Fetching neon images from firebase storage
 */

class FetchNeonsFromFireBase(private var context: Context?) {

    companion object {
        /**
         * Each call builds a new instance, so pending counts, the failure flag and mostNeonsCount
         * are not shared between instances.
         */
        fun getInstance(context: Context?): FetchNeonsFromFireBase {
            return FetchNeonsFromFireBase(context)
        }

        const val FIRE_BASE_STORAGE_NEONS_PATH = "Neons/"
        const val FIRE_BASE_STORAGE_PUBLIC_BASE_URL = "gs://sticker-store.example"
        const val IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE = "IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE"
    }

    private fun downloadFileFromFireBase(rootPath: File, listResult: ListResult, i: Int, neonsIndex:Int) {

        // The local file keeps the remote item's name, which is what the existence check in
        // singleFolderDownload matches against.
        val imagesFile = File(rootPath.absolutePath + "/" + listResult.items[i].name)

        val mandalorianRef = firebaseStorage.reference.child(listResult.items[i].path)
        mandalorianRef.getFile(imagesFile).addOnSuccessListener {

            Log.d("_downloaded","new_downloaded:-->${imagesFile.name}")
            // Progress uses the item's position, not the number finished: with 10 items, item 3
            // reports 30 and the last item reports 90.
            val progress = (i.toFloat() / listResult.items.size) * 100

            try {
                val countIntent = Intent().apply {
                    action = "NS_PROGRESS_ACTION"
                    putExtra("NS_PROGRESS_ACTIONNS_PROGRESS", progress.toInt())
                    putExtra("NS_PROGRESS_ACTIONNS_INDEX", neonsIndex)
                }
                context?.sendBroadcast(countIntent)
            }
            catch (e:Exception)
            {
            }

            // Callbacks run asynchronously, so this fires when the folder's last pending download
            // succeeds.
            val remaining = (pendingDownloads[neonsIndex] ?: 1) - 1
            // A missing count defaults to 1 above, so an untracked download is treated as the
            // folder's last one.
            pendingDownloads[neonsIndex] = remaining
            // Success is reported only when the folder has no downloads left and no download in
            // this instance has failed.
            if (remaining <= 0 && !isDownloadStickerFailed) {
                Log.d("@as", "getAllStickerFiles: $i")
                reportDone(neonsIndex, true)

                AppThemePrefrences.SetBooleanSharedPreference(context,IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE,true)
            }
        }.addOnCanceledListener { reportFailed(neonsIndex) }
            .addOnFailureListener { reportFailed(neonsIndex) }
    }

    private fun reportFailed(neonsIndex: Int) {
        // A cancelled or failed download marks the whole instance as failed. No later folder then
        // reports success through the last-item path.
        isDownloadStickerFailed = true
        // Failure is reported for this folder even while other downloads in it are still running,
        // and each further failure reports again.
        reportDone(neonsIndex, false)
    }

    /** A finished folder is broadcast with its outcome. */
    private fun reportDone(neonsIndex: Int, success: Boolean) {
        // The service stops only for the folder whose index equals mostNeonsCount, whatever the
        // outcome. For example, after getAllNeonsFiles with no setCount call, the report for
        // folder 0 stops it.
        if(mostNeonsCount == neonsIndex)
        {
            stopService(context)
        }

        try {
            val countIntent = Intent().apply {
                action = "NS_COMPLETE_ACTION"
                putExtra("NS_COMPLETE_ACTIONNS_SUCCESS", success)
                putExtra("NS_PROGRESS_ACTIONNS_INDEX", neonsIndex)
            }
            context?.sendBroadcast(countIntent)
        }
        catch (e:Exception)
        {
        }
    }

    /**
     * Set on the first cancelled or failed download and never cleared, so it blocks success
     * reports for every folder this instance handles afterwards.
     */
    private var isDownloadStickerFailed = false

    /**
     * Number of downloads still in progress for each folder index.
     */
    private val pendingDownloads = HashMap<Int, Int>()
    private val firebaseStorage: FirebaseStorage


    /**
     * Index of the folder whose completion report stops NeonsService.
     */
    private var mostNeonsCount = 1

    private fun stopService(mContext: Context?) {
        try {
            val myService = Intent(mContext, NeonsService::class.java)
            mContext?.stopService(myService)
        }
        catch (e:Exception)
        {
        }
    }

    init {
        // Every reference, including Neons/<index>, resolves against this bucket.
        firebaseStorage = FirebaseStorage.getInstance(FIRE_BASE_STORAGE_PUBLIC_BASE_URL)
    }


    /***
     * Starts downloading the neon files, beginning with the first folder of the bucket
     */
    fun getAllNeonsFiles() {
        // Resetting to 0 makes folder 0 the stopping folder unless setCount is called before its
        // report.
        mostNeonsCount = 0
        singleFolderDownload(0)

    }


    fun setCount()
    {
        mostNeonsCount++
    }


    fun singleFolderDownload(index:Int)
    {

        val listRef = firebaseStorage.reference.child("$FIRE_BASE_STORAGE_NEONS_PATH$index")
        // Local target directory for this index; the files already in it decide which items are
        // skipped.
        val rootPath = StorageUtils.getAllNeonsFilePath(context, index.toString())

        listRef.listAll().addOnSuccessListener { listResult ->

            val files = rootPath.listFiles()
            var downloaded: Boolean


            // An empty listing runs no iterations, so neither progress nor completion is broadcast
            // for that folder.
            for (j in 0 until listResult.items.size) {
                downloaded = false

                if (files != null) {
                    for (f in files) {
                        // Files match by name only; size and content are not compared.
                        if (f.name == listResult.items[j].name) {

                            val progress = (j.toFloat() / listResult.items.size) * 100


                            try {
                                val countIntent = Intent().apply {
                                    action = "NS_PROGRESS_ACTION"
                                    putExtra("NS_PROGRESS_ACTIONNS_PROGRESS", progress.toInt())
                                    putExtra("NS_PROGRESS_ACTIONNS_INDEX", index)
                                }
                                context?.sendBroadcast(countIntent)
                            }
                            catch (e:Exception)
                            {
                            }


                            downloaded = true

                            Log.d("_downloaded","already_downloaded:--> ${f.name}")
                            // If the last item already exists locally and no earlier item is
                            // downloading, completion is sent at once.
                            if (j == listResult.items.size - 1 && !isDownloadStickerFailed && (pendingDownloads[index] ?: 0) == 0) {
                                reportDone(index, true)

                                AppThemePrefrences.SetBooleanSharedPreference(context,IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE,true)

                            }

                            break
                        }
                    }
                }
                if(!downloaded)
                {
                    // The count is raised before the download starts, so its success callback has
                    // an entry to decrement.
                    pendingDownloads[index] = (pendingDownloads[index] ?: 0) + 1
                    downloadFileFromFireBase(rootPath, listResult,j,index)
                }

            }
        }.addOnFailureListener {
            // A failed listing reports failure and stores false, but does not set
            // isDownloadStickerFailed, so later folders can still report success.
            reportDone(index, false)

            AppThemePrefrences.SetBooleanSharedPreference(context,IS_NEONS_NOT_DOWNLOADED_FROM_FIRE_BASE,false)

        }

    }

}
