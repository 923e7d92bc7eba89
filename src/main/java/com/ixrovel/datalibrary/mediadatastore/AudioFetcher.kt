/*
 * Reads audio entries from the Android MediaStore in two ways: grouping audio files into folder
 * entries, and listing the audio tracks directly inside one folder. Both public query overloads
 * first check the context and read permission. They then pick a projection, selection or duration
 * source by whether the device runs API 29 or later. Folder rows become AudioFolderModel objects
 * built from each file's parent directory, and track rows become AudioModel objects with title,
 * path, album id and duration.
 */
package com.ixrovel.datalibrary.mediadatastore

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import com.ixrovel.datalibrary.audiodata.AudioModel
import com.ixrovel.datalibrary.model.AudioFolderModel
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.logException
import java.io.File

class AudioFetcher(private val context: Context?) {

    /**
     * True on API 29 (Q) and later; every choice between the two projections, selections and
     * duration sources depends on this value.
     */
    private val androidX = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

     /**
      * Used before API 29. The first entry puts DISTINCT and a COUNT aggregate into the column
      * list, and the raw "count()" column is what the older branch of query reads as a folder's
      * file count, which relies on the GROUP BY carried in selection.
      */
     var PROJECTION_BUCKET = arrayOf(
         " Distinct " +MediaStore.Files.FileColumns._ID + ", " + "COUNT("+ MediaStore.Files.FileColumns.DATA +") AS " +"totalFiles",
         MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns._ID,
         MediaStore.Files.FileColumns.PARENT,MediaStore.Files.FileColumns.DATA,
         MediaStore.Files.FileColumns.DISPLAY_NAME, "count()"
    )

    /**
     * Used on API 29 and later. It carries BUCKET_ID, which the folder loop uses as the
     * SparseArray key, and has no aggregate, so file counts come from listing the directory
     * instead.
     */
    var PROJECTION_BUCKET_Q = arrayOf(
        MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT,MediaStore.Files.FileColumns.DATA
    )

    // Closes the WHERE clause early so that a GROUP BY on the parent folder can be appended
    var selection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + ") GROUP BY (" + MediaStore.Files.FileColumns.PARENT
    /**
     * Used on API 29 and later, with no GROUP BY, so one row comes back per audio file with a
     * positive size and the grouping happens in the loop.
     */
    var selection_Q =
        MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + " AND " + MediaStore.Files.FileColumns.SIZE + ">0"

    var sortOrder = MediaStore.Files.FileColumns.DISPLAY_NAME + " ASC"

    /**
     * With a non-empty path, the two LIKE patterns keep only files directly inside that folder:
     * for /music, /music/a.mp3 matches /music/%, while /music/x/b.mp3 also matches /music/%/% and
     * is excluded. A null or empty path means no filter and no ordering.
     */
    private fun getAlbumData(mAlbumPath: String?): Cursor  {
        var where: String? = null
        var whereVal: Array<String>? = null
        var orderBy: String? = null

        if (!mAlbumPath.isNullOrEmpty()) {
            where = "${MediaStore.Audio.Media.DATA} LIKE ? AND ${MediaStore.Audio.Media.DATA} NOT LIKE ?"
            whereVal = arrayOf("$mAlbumPath/%", "$mAlbumPath/%/%")
            orderBy = MediaStore.Audio.Media.TITLE_KEY + " COLLATE NOCASE ASC"
        }
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return context?.contentResolver?.query(uri, projection2, where, whereVal, orderBy)!!
    }



    /**
     * Returns an empty list when the context is missing, permission is denied or the query throws.
     * A null contentUri fails the !! inside the try, so it also yields an empty list.
     */
    fun query(contentUri: Uri?): ArrayList<AudioFolderModel> {
        val folders = ArrayList<AudioFolderModel>()
        if (context==null || !checkPermission(context)){
            logException(Throwable("Read file permission required"))
            return folders
        }

        val cursor = try {
            if (androidX) context?.contentResolver?.query(
                contentUri!!,
                PROJECTION_BUCKET_Q,
                selection_Q,
                null,
                sortOrder
            )   else context?.contentResolver?.query(
                contentUri!!,
                PROJECTION_BUCKET,
                selection,
                null,
                sortOrder
            )
        } catch (e: Exception) {
            return folders
        }

        cursor?.use { mCursor ->
            val mLocalIdColumn: Int = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mDataPathColumn: Int = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

            // One folder per bucket id; later rows of the same bucket replace earlier ones
            val sparseArray = SparseArray<AudioFolderModel>()

            if (mCursor.moveToFirst()) {


                do {
                    try {

                        // Here totalcount is the number of entries listFiles returns for the
                        // parent directory, so subfolders and non-audio files are counted, and it
                        // is null if the directory can't be listed.
                        if (androidX) {
                            val id: Int = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID))

                            val videoFolder = AudioFolderModel()
                            videoFolder.id = mCursor.getString(mLocalIdColumn)
                            videoFolder.imageUri = mCursor.getString(mDataPathColumn)
                            val file = File(mCursor.getString(mDataPathColumn))

                            videoFolder.fileName = file.parentFile.name
                            videoFolder.folderPath = file.parentFile.path
                            videoFolder.totalcount = file.parentFile?.listFiles()?.size
                            sparseArray.append(id, videoFolder)
                        } else {
                            val videoFolder = AudioFolderModel()
                            videoFolder.id = mCursor.getString(mLocalIdColumn)
                            videoFolder.imageUri = mCursor.getString(mDataPathColumn)
                            val file = File(mCursor.getString(mDataPathColumn))
                            videoFolder.fileName = file.parentFile.name
                            videoFolder.folderPath = file.parentFile.path
                            // The count comes from the GROUP BY aggregate, so each row already
                            // stands for a whole folder and is added directly.
                            videoFolder.totalcount = mCursor.getInt(mCursor.getColumnIndexOrThrow("count()"))
                            folders.add(videoFolder)
                        }

                    } catch (e: Exception) {
                        // A failing row, such as a path with no parent directory, is logged and
                        // skipped while the loop goes on.
                        Log.d("Error in Audio folder", e.toString())
                    }
                } while (mCursor.moveToNext())
            }

            // SparseArray keeps its keys sorted, so on API 29 and later the folders come out
            // ordered by bucket id, not by sortOrder.
            if (androidX && sparseArray.size() > 0) {
                for (i in 0 until sparseArray.size()) {
                    folders.add(sparseArray.valueAt(i))
                }
            }
        }

        return folders

    }


    /**
     * Runs the folder query against the external Files collection and returns the audio folders it
     * finds.
     */
    fun queryVideos(): List<AudioFolderModel> {
        return query(MediaStore.Files.getContentUri("external"))
    }

    /**
     * Columns for getAlbumData's cursor; the track loop reads TITLE, ALBUM_ID, DATA and, before
     * API 29, DURATION.
     */
    private val projection2 = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.ALBUM_ID
    )

    /**
     * The cursor is opened after the permission check, so a null context returns an empty
     * list.
     */
    fun query(mAlbumId: String?): List<AudioModel> {
        val audioModels = ArrayList<AudioModel>()
        if (context==null || !checkPermission(context)){
            logException(Throwable("Read file permission required"))
            return audioModels
        }
        val cursor: Cursor =  getAlbumData(mAlbumId)
        if (cursor.moveToFirst()) {
            // The try wraps the whole loop, so an exception on any row stops reading and the
            // tracks gathered so far are returned.
            try {
                do {
                    val title: String? =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    val albumId: Long =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))


                    val path: String? =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))

                    val audioModel = AudioModel()
                    audioModel.mPath = path


                    // On API 29+, duration is read from the file itself, which opens every file. A
                    // null or unreadable path leaves the duration null.
                    audioModel.duration = if(!androidX)  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))?.toLong()
                    else {
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        try {
                            mediaMetadataRetriever.setDataSource(path)
                            // The duration comes back as a string of milliseconds; a missing key
                            // gives null.
                            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                        } catch (e: Exception) {
                            null
                        } finally {
                            // Runs on success and failure alike, so each track's retriever is
                            // released before the next one is created.
                            mediaMetadataRetriever.release()
                        }
                    }
                    audioModel.mTitle = title
                    audioModel.mAlbumId = albumId.toString()

                     audioModels.add(audioModel)

                } while (cursor.moveToNext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()

        return audioModels
    }




}
