package com.ixrovel.datalibrary.imagedata

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.datalibrary.utils.PhotoHelper
import com.ixrovel.datalibrary.utils.Utils
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.logException

/**
 * The MediaStore queries behind every gallery: image albums (buckets) with counts, the images of
 * some buckets (newest first, optionally only the first limit rows), and all media of one type.
 * Folders MediaStore does not index (hidden, status, Telegram) come from PhotoHelper. Each fetch
 * also reports its result to the listener.
 */
class MediaStoreRepository(
    private val application: Application,
    private val listener: OnMediaDataChangeListener?
) {

    interface OnMediaDataChangeListener {
        fun getAllAlbumList(albumList: List<AlbumModel>?)
        fun getAllImagesList(imageList: List<MediaStoreData>?)
    }

    private val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.DATE_TAKEN,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.Images.ImageColumns.ORIENTATION,
        MediaStore.Images.ImageColumns.BUCKET_ID,
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    )

    /**
     * One AlbumModel per bucket, in order of each bucket's newest image, with the newest image as
     * cover. With recent, a first "Recent" row holds all images; status and Telegram folders
     * follow the buckets.
     */
    fun fetchAlbumList(recent: Boolean): List<AlbumModel>? {
        val albums = LinkedHashMap<String, AlbumModel>()
        var total = 0
        var newest: String? = null
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)?.use { c ->
            while (c.moveToNext()) {
                val data = c.string(MediaStore.MediaColumns.DATA) ?: continue
                val bucketId = c.string(MediaStore.Images.ImageColumns.BUCKET_ID) ?: ""
                if (newest == null) newest = data
                total++
                val album = albums.getOrPut(bucketId) {
                    AlbumModel(
                        bucketId, data, c.string(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME),
                        c.string(MediaStore.MediaColumns.DATE_MODIFIED), "0"
                    )
                }
                album.bucketCount = (album.bucketCount.toInt() + 1).toString()
            }
        }
        val list = ArrayList<AlbumModel>()
        if (recent && total > 0) list.add(AlbumModel("", newest, "Recent", null, total.toString()))
        list.addAll(albums.values)
        PhotoHelper.getStatusesImagesAlbum()?.let { list.add(it) }
        PhotoHelper.getTelegramImagesAlbum()?.let { list.add(it) }
        listener?.getAllAlbumList(list)
        return list
    }

    /** Images of the given buckets (all images when null or empty), newest first. */
    fun fetchAllImagesList(bucketsId: Array<String>?): List<MediaStoreData>? =
        fetchAllImagesList(bucketsId, Int.MAX_VALUE)

    /** As above, at most limit rows. */
    fun fetchAllImagesList(bucketsId: Array<String>?, limit: Int): List<MediaStoreData>? {
        val list = read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketsId, limit, false)
        listener?.getAllImagesList(list)
        return list
    }

    /**
     * All media of type (any indexed file when null) in the given buckets, newest first. onlyHidden
     * lists the folders holding a .nomedia file instead; a path lists the images of that folder.
     * findDuplicate is stored on each row.
     */
    fun fetchAllMediaType(
        bucketsId: Array<String>?,
        findDuplicate: Boolean,
        onlyHidden: Boolean,
        type: FILE_MIME_TYPE?,
        path: String?
    ): List<MediaStoreData>? {
        val list: List<MediaStoreData> = when {
            onlyHidden -> PhotoHelper.getHidenImagesFileIfExist(application, type)
            !path.isNullOrEmpty() -> PhotoHelper.getFolderPathImages(application, path)
            else -> read(
                when (type) {
                    FILE_MIME_TYPE.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    FILE_MIME_TYPE.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    FILE_MIME_TYPE.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    null -> MediaStore.Files.getContentUri("external")
                }, bucketsId, Int.MAX_VALUE, findDuplicate
            )
        }
        list.forEach { it.setFindDuplicate(findDuplicate) }
        listener?.getAllImagesList(list)
        return list
    }

    private fun read(uri: Uri, bucketsId: Array<String>?, limit: Int, findDuplicate: Boolean): ArrayList<MediaStoreData> {
        val list = ArrayList<MediaStoreData>()
        query(uri, bucketsId)?.use { c ->
            while (list.size < limit && c.moveToNext()) {
                val data = c.string(MediaStore.MediaColumns.DATA) ?: continue
                val modified = c.long(MediaStore.MediaColumns.DATE_MODIFIED)
                val item = MediaStoreData(
                    c.long(MediaStore.MediaColumns._ID), data, c.long(MediaStore.MediaColumns.SIZE),
                    c.string(MediaStore.MediaColumns.MIME_TYPE), c.long(MediaStore.Images.ImageColumns.DATE_TAKEN),
                    modified, c.long(MediaStore.Images.ImageColumns.ORIENTATION).toInt(),
                    Utils.convertIntoDate(modified * 1000, application)
                )
                item.setFindDuplicate(findDuplicate)
                list.add(item)
            }
        }
        return list
    }

    /** Rows newest first; null without the storage permission or when the provider answers none. */
    private fun query(uri: Uri, bucketsId: Array<String>?): Cursor? {
        if (!checkPermission(application)) {
            logException(Throwable("Read file permission required"))
            return null
        }
        val buckets = bucketsId?.filter { it.isNotEmpty() }.orEmpty()
        val selection = if (buckets.isEmpty()) null
        else MediaStore.Images.ImageColumns.BUCKET_ID + " IN (" + buckets.joinToString(",") { "?" } + ")"
        return try {
            application.contentResolver.query(
                uri, projection, selection, if (buckets.isEmpty()) null else buckets.toTypedArray(),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
            )
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).let { if (it < 0) null else getString(it) }

    private fun Cursor.long(column: String): Long =
        getColumnIndex(column).let { if (it < 0 || isNull(it)) 0L else getLong(it) }
}
