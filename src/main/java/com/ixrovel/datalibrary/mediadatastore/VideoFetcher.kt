/*
 * Builds lists of video folders and of single videos from the MediaStore video table, with some
 * folders found by listing directories on disk instead. queryAlbums picks one of two folder paths
 * based on a remote config flag: getInternalStorageDataWithCursor reads and groups cursor rows,
 * and secondQueryAlbums builds the list from RootHelper directory scans. It then puts extra albums
 * from PhotoHelper at the front of the list. queryVideos reads single videos, either from the
 * buckets passed in mBucketId or from every row whose mime type contains "video". Each query first
 * checks the read permission and logs an error and returns an empty list if it is missing.
 */
package com.ixrovel.datalibrary.mediadatastore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns
import android.provider.MediaStore.Video.VideoColumns
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import com.ixrovel.datalibrary.model.FileSpecUtils
import com.ixrovel.datalibrary.model.VideoFileFilter
import com.ixrovel.datalibrary.model.VideoFileInfo
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.datalibrary.utils.PhotoHelper
import com.ixrovel.datalibrary.utils.StorageUtils
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.logException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedList

/**
 * Handles loading video folders and videos from the MediaStore into POJOs.
 */
class VideoFetcher(private val context: Context?, private var mBucketId:  Array<String>?) {


    //CONSTRUCTOR WITH ONE MORE EXTRA PARAM [notShowStatus]
    constructor(context: Context?, mBucketId: Array<String>?,notShowStatus:Boolean) : this(context, mBucketId) {
        // The primary constructor runs first, so this only overrides the default false;
        // queryAlbums is the only reader of the flag.
        this.notShowStatus = notShowStatus
    }
    /**
     * Has one placeholder, and query binds it to mBucketId, so only the first bucket id in that
     * array takes effect.
     */
    val selection = MediaStore.Video.Media.BUCKET_ID + "=?"
    val projection = arrayOf(
        VideoColumns.DATA, VideoColumns.DATE_TAKEN,
        VideoColumns._ID,
        VideoColumns.BUCKET_ID, MediaStore.Video.Media.SIZE
    )
    private val conetentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    /**
     * Used on the legacy provider, where the grouped query makes count(1) the number of rows in
     * each bucket.
     */
    private val PROJECTION_BUCKET = arrayOf(
        ImageColumns.BUCKET_ID,
        VideoColumns.BUCKET_DISPLAY_NAME,
        VideoColumns.DATE_TAKEN,
        ImageColumns.DATE_MODIFIED,
        VideoColumns.DATA,
        "count(1)"
    )
    /**
     * Has no count column because the Q branch does not group, so the loop adds up counts and
     * sizes row by row.
     */
    private val PROJECTION_BUCKET_Q = arrayOf(
            ImageColumns.BUCKET_ID,
            VideoColumns.BUCKET_DISPLAY_NAME,
            VideoColumns.DATE_TAKEN,
            ImageColumns.DATE_MODIFIED,
            VideoColumns.DATA
    )
    // Injected into the selection to group rows by bucket on the legacy provider
    private val BUCKET_GROUP_BY = "1) GROUP BY 1,(2"
    private val BUCKET_ORDER_BY = VideoColumns.BUCKET_DISPLAY_NAME + " ASC"

    private var notShowStatus:Boolean = false

    /**
     * Set to true on Q and later and never reset; the finally block in
     * getInternalStorageDataWithCursor also reads it to decide whether to flush the grouped
     * buckets.
     */
    private var androidX = false

    /**
     * Counts only entries with a nonzero length, and returns 0 for a null array; for example,
     * three files where one is empty give 2.
     */
    private fun getCountOfVideo(accountDirectories: Array<File>?): Long {
        var fileCount: Long = 0
        if (accountDirectories != null) {
            for (dirs in accountDirectories) {
                if (dirs.length() > 0){
                    ++fileCount
                }
            }
        }
        return fileCount
    }
    /**
     * Returns one VideoFolderinfo per bucket. On Q and later it merges rows into a SparseArray
     * keyed by bucket id; on older versions it relies on the provider to group the rows. If the
     * permission is missing or the query fails, it returns an empty list.
     */
    private fun getInternalStorageDataWithCursor(mContext: Context): MutableList<VideoFolderinfo> {

        val videoList: MutableList<VideoFolderinfo> = ArrayList()
        val context = context
        if (context == null
            || !checkPermission(context)
        ) {
            logException(Throwable("Read file permission required"))
        } else {
            var mCursor: Cursor? = null
            try {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    androidX = true
                }

                // The Q query has no selection or order, so grouping and counting are done by hand
                // in the loop below.
                mCursor = if (androidX) {
                    mContext.contentResolver.query(
                        conetentUri
                        , PROJECTION_BUCKET_Q
                        , null
                        , null
                        , null
                    )
                } else {
                    // When the provider wraps the selection in parentheses, BUCKET_GROUP_BY turns
                    // the WHERE clause into "(1) GROUP BY 1,(2)", which groups by bucket id and
                    // display name, so each row stands for one folder.
                    mContext.contentResolver.query(
                        conetentUri
                        , PROJECTION_BUCKET
                        , BUCKET_GROUP_BY
                        , null
                        , BUCKET_ORDER_BY
                    )
                }
            }
            catch (s:SQLiteException){
                // A failed query leaves mCursor null, so the method skips the cursor block and
                // returns an empty list.
                logException(Throwable("Exception in Query",s))
            }
            catch (i:IllegalArgumentException){
                logException(Throwable("Exception in Query",i))
            }

            if (null != mCursor) {
                val listItem = SparseArray<VideoFolderinfo>()
                try {
                    // A missing column throws here and is caught by the outer catch, so the method
                    // still returns any buckets gathered up to that point.
                    val idBucketId: Int? = mCursor.getColumnIndexOrThrow(VideoColumns.BUCKET_ID)
                    val bucketNameCI: Int? = mCursor.getColumnIndexOrThrow(VideoColumns.BUCKET_DISPLAY_NAME)
                    val folderPathCI: Int? = mCursor.getColumnIndexOrThrow(VideoColumns.DATA)
                    val lastModifiedCI: Int? = mCursor.getColumnIndexOrThrow(VideoColumns.DATE_MODIFIED)
                    if (mCursor.moveToFirst()) {

                        var videoFolderinfo: VideoFolderinfo?
                        do {

                            if(androidX) {
                                // The long bucket id is narrowed to Int so it can serve as the
                                // SparseArray key.
                                val bucketId = mCursor.getLong(idBucketId!!).toInt()
                                videoFolderinfo = listItem[bucketId]
                                if (videoFolderinfo == null) {
                                    videoFolderinfo = VideoFolderinfo()
                                    videoFolderinfo.folderName =if(bucketNameCI!=null)mCursor.getString(bucketNameCI) else null
                                    val dataValue = if(folderPathCI!=null) mCursor.getString(folderPathCI) else null
                                    val file = File(dataValue)
                                    // folderPath stays unset when the row's file is missing, and
                                    // then the rename check below is skipped.
                                    if (file.exists()) {
                                        videoFolderinfo.folderPath = file.parent
                                    }
                                    // A folder whose parent is the external storage root is shown
                                    // under the fixed name instead of the bucket name.
                                    if (!TextUtils.isEmpty(videoFolderinfo.folderPath) && videoFolderinfo.folderPath.equals(
                                            Environment.getExternalStorageDirectory().toString(),
                                            true
                                        )
                                    ) {
                                        videoFolderinfo.folderName = "Internal storage"
                                    }
                                    videoFolderinfo.bucket_id = mCursor.getString(idBucketId)
                                    videoFolderinfo.last_modified = mCursor.getLong(lastModifiedCI!!)
                                    videoFolderinfo.firstVideoPath = if(folderPathCI!=null)mCursor.getString(folderPathCI) else null
                                    val first =
                                        if (videoFolderinfo.firstVideoPath != null) File(videoFolderinfo.firstVideoPath!!) else null
                                    // A bucket is stored only when its first file exists;
                                    // otherwise the next row of the same bucket finds no entry and
                                    // tries again.
                                    if (first != null && first.exists()) {
                                        videoFolderinfo.fileSize = first.length()
                                        videoFolderinfo.fileCount = "1"
                                        listItem.append(bucketId, videoFolderinfo)
                                    }
                                } else {
                                    // Adds one row's file to an existing bucket: the size grows by
                                    // that file's length and the count string goes up by one, for
                                    // example "1" becomes "2". Any failure just skips the row.
                                    try {
                                        val videoPath = if(folderPathCI!=null)mCursor.getString(folderPathCI) else null
                                        videoPath?.let {
                                            val file = File(it)
                                            videoFolderinfo.fileSize += file.length()
                                        }
                                        videoFolderinfo.fileCount =
                                            (videoFolderinfo.fileCount.toInt() + 1).toString()
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                            else{
                                // On the legacy path each cursor row is already a whole bucket, so
                                // a fresh object is built for every row.
                                val videoFolderinfoNew = VideoFolderinfo()

                                videoFolderinfoNew.folderName = if(bucketNameCI!=null)mCursor.getString(bucketNameCI) else null
                                // A bucket display name of "0" is shown as the internal storage
                                // folder.
                                if (!TextUtils.isEmpty(videoFolderinfoNew.folderName) && videoFolderinfoNew.folderName.equals("0", true)) {
                                    videoFolderinfoNew.folderName = "Internal storage"
                                }

                                videoFolderinfoNew.bucket_id = if(idBucketId!=null) mCursor.getString(idBucketId) else null
                                videoFolderinfoNew.last_modified = mCursor.getLong(lastModifiedCI!!)
                                videoFolderinfoNew.folderPath = if(folderPathCI!=null) mCursor.getString(folderPathCI) else null
                                videoFolderinfoNew.firstVideoPath = if(folderPathCI!=null) mCursor.getString(folderPathCI) else null
                                // This count comes from the grouped query, but it is replaced
                                // below whenever the parent directory can be listed.
                                videoFolderinfoNew.fileCount = mCursor.getInt(mCursor.getColumnIndex("count(1)")).toString() + ""

                                if (videoFolderinfoNew.folderPath != null) {
                                    val folder = File(videoFolderinfoNew.folderPath)
                                    // Here folderPath still holds the row's file path, so fileSize
                                    // is that file's length and not the size of the folder.
                                    videoFolderinfoNew.fileSize = folder.length()
                                    try {
                                        if (folder.parentFile != null) {
                                            videoFolderinfoNew.folderPath = folder.parentFile?.canonicalPath
                                            // Recounts the folder as the non-empty files in the
                                            // parent directory that VideoFileFilter accepts; for
                                            // example, four matching files of which one is empty
                                            // give "2" plus... more precisely "3".
                                            val files =
                                                folder.parentFile!!.listFiles(VideoFileFilter())!!
                                            videoFolderinfoNew.fileCount = getCountOfVideo(files).toString() + ""

                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    catch (e:java.lang.Exception) {
                                        logException(e)
                                    }

                                }

                                // Folders whose count ends up "0" are left out.
                                if(!videoFolderinfoNew.fileCount.equals("0",true)) {
                                    videoList.add(videoFolderinfoNew)
                                }
                            }

                        } while (mCursor.moveToNext())
                    }
                } catch (e: Exception) {
                    // An exception ends the loop, but any folders already added to videoList are
                    // kept.
                    Log.d("Error ", e.toString());
                } finally {
                    if (null != mCursor) {
                        mCursor.close()
                    }
                    // The Q buckets are added in finally, so partial results survive an exception;
                    // SparseArray returns them in ascending bucket id order.
                    if(androidX) {
                        if (listItem.size() > 0) {
                            for (i in 0 until listItem.size()) {
                                videoList.add(listItem.valueAt(i))
                            }
                        }
                    }
                }
            }
        }
        return videoList
    }


    /**
     * Returns VideoFileInfo entries, newest _ID first, keeping only files that have a nonzero
     * length on disk. Of the column parameters, only idCol, fileName and dateModifiedCol are read.
     */
    private fun query(
        contentUri: Uri,
        projection: Array<String>,
        sortByCol: String,
        idCol: String,
        fileName: String,
        dateTakenCol: String,
        dateModifiedCol: String,
        mimeTypeCol: String
    ): MutableList<VideoFileInfo> {
        val videos: MutableList<VideoFileInfo> = LinkedList()
        val imagevideostring = arrayOf("%video%")
        val context = context
        if (context == null || !checkPermission(
                context
            )
        ) {
            logException(Throwable("Read file permission required"))
        } else {
            // With no bucket ids, every row whose mime_type matches "%video%" is returned;
            // otherwise the rows are filtered by bucket.
            val cursor: Cursor? = if (mBucketId == null || mBucketId?.isEmpty() == true) {
                context.contentResolver?.query(
                    contentUri,
                    projection,
                    "mime_type like ?",
                    imagevideostring, idCol + " DESC"
                )
            } else {
                context.contentResolver?.query(
                    contentUri,
                    projection,
                    selection,
                    mBucketId, idCol + " DESC"
                )
            }

            if (null != cursor) {
                try {
                    val idIndex = cursor.getColumnIndexOrThrow(idCol)
                    val fileNameCol = cursor.getColumnIndexOrThrow(fileName)
                    val filePathCol = cursor.getColumnIndexOrThrow(VideoColumns.DATA)
                    // BOOKMARK and DURATION must be in the projection, or this throws before any
                    // row is read; VIDEO_PROJECTION includes both.
                    val bookmarkCol = cursor.getColumnIndexOrThrow(VideoColumns.BOOKMARK)
                    val dateModifiedIndex = cursor.getColumnIndexOrThrow(dateModifiedCol)

                    val duration = cursor.getColumnIndexOrThrow(VideoColumns.DURATION)
                    var videoFileInfo: VideoFileInfo
                    while (cursor.moveToNext()) {
                        try {
                            // createdTime comes from the modified-date column, not from
                            // DATE_TAKEN.
                            val date = cursor.getLong(dateModifiedIndex)
                            videoFileInfo = VideoFileInfo()
                            videoFileInfo.row_ID = cursor.getLong(idIndex)
                            videoFileInfo.file_name = cursor.getString(fileNameCol)
                            videoFileInfo.file_path = cursor.getString(filePathCol)
                            videoFileInfo.createdTime = date
                            videoFileInfo.lastPlayedDuration = cursor.getLong(bookmarkCol)
                            videoFileInfo.isDirectory = false
                            videoFileInfo.setFindDuplicate(false)
                            if (videoFileInfo.file_path != null && videoFileInfo.file_path != "") {
                                // FileSpecUtils builds the file details from the path and the
                                // MediaStore duration.
                                videoFileInfo.setFileInfo(
                                    FileSpecUtils.getInfo(
                                        File(videoFileInfo.file_path),
                                        cursor.getLong(duration), 1
                                    )
                                )
                            }
                            // Rows whose file is missing or empty are dropped.
                            if (File(videoFileInfo.file_path).length() > 0) {
                                videoFileInfo.increment()
                                videos.add(videoFileInfo)
                            }
                        } catch (ex: Exception) {
                            // A failing row is logged and skipped, and the loop moves on to the
                            // next one.
                            logException(Throwable("Filed in file info",ex))
                        }

                    }
                } finally {
                    cursor.close()
                }
            }
        }
        return videos
    }

    /**
     * Builds the folder list by scanning the file system through RootHelper. The MediaStore
     * parameters are not used here.
     */
    private fun secondQueryAlbums(
        contentUri: Uri,
        bucketColumn: String,
        displayColumn: String,
        dateColumn: String,
        sortOrder: String
    ): MutableList<VideoFolderinfo> {
        val videoFolderinfoList: MutableList<VideoFolderinfo> = LinkedList()

        val context = context
        if (context == null || !checkPermission(
                context
            )
        ) {
            logException(Throwable("Read file permission required"))
        } else {

            // The statuses folder, if it exists, is put at the start of the list.
            val vlObject = getVideoFolderIfExistWithVideo() // status

            if (vlObject!=null) videoFolderinfoList.add(vlObject)
            val ext = Environment.getExternalStorageDirectory()
            var yourlist = RootHelper.getVideoFoldersList(this.context, ext.path)
            val sdcard = RootHelper.getExternalSDcardPath(context)
            var sdFolderList: MutableList<VideoFolderinfo>? = null
            if (!TextUtils.isEmpty(sdcard)) {
                sdFolderList = RootHelper.getVideoFoldersList(this.context, sdcard)
                // SD card folders are added after the internal storage folders.
                if (yourlist.size > 0) {
                    if (sdFolderList != null && !sdFolderList.isEmpty()) {
                        yourlist.addAll(sdFolderList)
                    }
                } else {
                    if (sdFolderList != null && !sdFolderList.isEmpty()) {
                        // When internal storage has no folders, only the SD card list is returned,
                        // without the statuses entry added above.
                        return sdFolderList
                    }
                }
            }
            if (yourlist.size > 0) {

                videoFolderinfoList.addAll(yourlist)
            }

        }
        return videoFolderinfoList
    }

    // WhatsApp statuses folder
    public fun getVideoFolderIfExistWithVideo(): VideoFolderinfo? {

        try {
            // A fixed statuses directory under the external storage root.
            val filePath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses"
            Log.d("PATH ", filePath);

            val imgF = File(filePath)
            if (imgF.exists() && imgF.isDirectory) {
                val imgeFiles = imgF.listFiles(VideoFileFilter())
                // If listFiles returns null, the exception is caught below and the method returns
                // null.
                if (imgeFiles.isNotEmpty()) {
                    val statusFileModel = VideoFolderinfo()
                    statusFileModel.fileCount = "" + imgeFiles.size
                    statusFileModel.folderPath = imgF.absolutePath
                    // The first entry of the listing is used, in whatever order the file system
                    // returns it.
                    statusFileModel.firstVideoPath = imgeFiles[0].absolutePath
                    // This is the directory's own length, not the total size of its files.
                    statusFileModel.fileSize = imgF.length()
                    statusFileModel.folderName = imgF.name
                    statusFileModel.last_modified = imgF.lastModified()
                    return statusFileModel
                }
            }
        } catch (ex: Exception) {
            Log.d("Error in Whats app", ex.toString());
        }
        return null

    }

    /**
     * Returns the folder list from one of the two strategies. An album from PhotoHelper and,
     * unless notShowStatus is set, a status folder are then put at the front.
     */
    fun queryAlbums(): MutableList<VideoFolderinfo> {
        val videoFolderData: MutableList<VideoFolderinfo> = ArrayList()
        val mVideoFolderList: MutableList<VideoFolderinfo>?
        if(RemotConfigUtils.getCusrsorModeEnableValue(context)){
            // The cursor path needs a non-null context at this point.
            mVideoFolderList = getInternalStorageDataWithCursor(context!!)
        }
        else {
            mVideoFolderList = secondQueryAlbums(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VideoColumns.BUCKET_ID, VideoColumns.BUCKET_DISPLAY_NAME, VideoColumns.DATE_MODIFIED, VideoColumns.DATA
            )
        }
        val telegramVideo = PhotoHelper.getTelegramVideosAlbum()
        if(telegramVideo!=null) {
            // Added at index 0, so a status folder added after it moves ahead of it.
            mVideoFolderList?.add(0,telegramVideo)
        }
        if(!notShowStatus){

            // STATUS_PATH is tried first; NEW_STATUS_PATH is used only when that returns null.
            val statusFileModel = PhotoHelper.getVideoFolderIfExistWithVideo(StorageUtils.STATUS_PATH)

            if(statusFileModel!=null){
                mVideoFolderList?.add(0,statusFileModel)
            }
            else{
                val statusFileModel = PhotoHelper.getVideoFolderIfExistWithVideo(StorageUtils.NEW_STATUS_PATH)

                if(statusFileModel!=null) {
                    mVideoFolderList?.add(0, statusFileModel)
                }
            }

        }

        // Both branches return a non-null list, so this assertion holds.
        return mVideoFolderList!!
    }

    /**
     * Lists single videos through query, using VIDEO_PROJECTION.
     */
    fun queryVideos(): MutableList<VideoFileInfo> {
        return query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
            VideoColumns.DATE_TAKEN, VideoColumns._ID, VideoColumns.DISPLAY_NAME,
            VideoColumns.DATE_TAKEN, VideoColumns.DATE_MODIFIED,
            VideoColumns.MIME_TYPE
        )
    }

    companion object {
        /**
         * Must contain every column that query looks up with getColumnIndexOrThrow, including
         * DURATION and BOOKMARK.
         */
        private val VIDEO_PROJECTION = arrayOf(
            VideoColumns._ID,
            VideoColumns.DISPLAY_NAME,
            VideoColumns.DATA,
            VideoColumns.DATE_TAKEN,
            VideoColumns.DATE_MODIFIED,
            VideoColumns.MIME_TYPE,
            VideoColumns.DURATION,
            VideoColumns.BOOKMARK
        )
    }
}
