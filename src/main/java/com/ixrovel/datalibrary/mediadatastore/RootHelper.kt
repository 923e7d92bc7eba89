package com.ixrovel.datalibrary.mediadatastore

import android.content.Context
import android.os.Environment
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.model.FileSpecUtils
import com.ixrovel.datalibrary.model.VideoFileFilter
import com.ixrovel.datalibrary.model.VideoFileInfo
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.datalibrary.utils.PhotoHelper
import java.io.File

/**
 * Finds videos by walking directories instead of asking MediaStore: the folders under a root that
 * hold videos, the files of one folder, the removable card's root and the videos of hidden
 * (.nomedia) folders.
 */
object RootHelper {

    /** Every folder under path (dot folders and Android/ skipped) holding at least one video. */
    @JvmStatic
    fun getVideoFoldersList(context: Context?, path: String?): MutableList<VideoFolderinfo> {
        val list = ArrayList<VideoFolderinfo>()
        fun walk(dir: File) {
            PhotoHelper.getVideoFolderIfExistWithVideo(dir.absolutePath)?.let { list.add(it) }
            dir.listFiles()?.filter { it.isDirectory && !it.name.startsWith(".") && it.name != "Android" }
                ?.forEach { walk(it) }
        }
        if (!path.isNullOrEmpty() && File(path).isDirectory) walk(File(path))
        return list
    }

    /** The root of a removable storage volume, or null when there is none. */
    @JvmStatic
    fun getExternalSDcardPath(context: Context): String? {
        val primary = Environment.getExternalStorageDirectory().absolutePath
        return context.getExternalFilesDirs(null).filterNotNull()
            .map { it.absolutePath.substringBefore("/Android/") }
            .firstOrNull { it != primary && File(it).isDirectory }
    }

    /** The videos of folders holding a .nomedia file; null when there are none. */
    @JvmStatic
    fun getHidenVideoFileIfExistWithVideo(context: Context): List<VideoFileInfo>? =
        PhotoHelper.getHidenImagesFileIfExist(context, FILE_MIME_TYPE.VIDEO)
            .map { toVideoFileInfo(File(it.uri)) }.ifEmpty { null }

    /**
     * The non-empty videos of folder, newest first. Dot files are listed only with shouldShow;
     * android30Above and scanDemand are accepted as the callers pass them and change nothing here.
     */
    @JvmStatic
    fun getVideoFilesListFromFolder(
        folder: String?, fileType: Int, shouldShow: Boolean, android30Above: Boolean, scanDemand: Boolean
    ): List<VideoFileInfo>? {
        val files = File(folder ?: return null).listFiles(VideoFileFilter()) ?: return null
        return files.filter { it.length() > 0 && (shouldShow || !it.name.startsWith(".")) }
            .sortedByDescending { it.lastModified() }
            .map { toVideoFileInfo(it, fileType) }
    }

    private fun toVideoFileInfo(file: File, fileType: Int = R.array.video): VideoFileInfo =
        VideoFileInfo().apply {
            file_name = file.name
            file_path = file.absolutePath
            createdTime = file.lastModified()
            isDirectory = false
            setFindDuplicate(false)
            setFileInfo(FileSpecUtils.getInfo(file, fileType))
            increment()
        }
}
