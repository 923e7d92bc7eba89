/*
 * Turns Storage Access Framework documents into the library's album, image and video models. The
 * two Context loaders open the tree URI from StorageHelper.getWhatsappNewPath and walk down a
 * slash-separated relative path one child at a time. They then hand the document they find to the
 * album or video folder converter. The array converters filter a directory listing by MIME type
 * and build one model per matching document.
 */
package com.ixrovel.datalibrary

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.model.BaseFile
import com.ixrovel.datalibrary.model.VideoFileInfo
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.themelibrary.androidr.StorageHelper

fun Context.loadStatusAlbumModel(directory:String):AlbumModel?
{

    // A null tree document here, or any missing segment below, makes the function return null.
    var docFile: DocumentFile? = DocumentFile.fromTreeUri(this,Uri.parse(StorageHelper.getWhatsappNewPath(this)))
    // Each segment is looked up inside the previous match, so "Media/Statuses" calls
    // findFile("Media") and then findFile("Statuses"); once a lookup gives null, every later step
    // stays null.
    for (path in directory.split("/")) {
        docFile = docFile?.findFile(path)
    }
    return docFile?.toCachingAlbumModel()
}

fun Context.loadStatusVideoFolder(directory:String):VideoFolderinfo?
{

    // Same path walk as loadStatusAlbumModel, ending in the video folder converter instead.
    var docFile: DocumentFile? = DocumentFile.fromTreeUri(this,Uri.parse(StorageHelper.getWhatsappNewPath(this)))
    for (path in directory.split("/")) {
        docFile = docFile?.findFile(path)
    }
    return docFile?.toCachingVideoFolder()
}

fun DocumentFile.toCachingAlbumModel():AlbumModel
{
    // The document URI string fills both the second constructor argument and path, and
    // lastModified is passed as its millisecond count in text form.
    return  AlbumModel("0",this.uri.toString(),this.name,this.lastModified().toString(),"0").apply {
        this.path = this@toCachingAlbumModel.uri.toString()
    }
}

fun Array<DocumentFile>.toCachingListImage():ArrayList<MediaStoreData>{
    val list = ArrayList<MediaStoreData>()
    forEach {
        // Only entries whose MIME type contains "image", in any case, are kept; documents with no
        // type are skipped.
        if(it.type?.contains("image", ignoreCase = true) == true)
        // lastModified fills both time arguments.
        list.add(MediaStoreData(0,it.uri.toString(),it.length(),it.type.toString(),it.lastModified(),it.lastModified(),0,""))
    }
    return list
}

fun Array<DocumentFile>.toCachingListVideo():ArrayList<VideoFileInfo>{
    val list = ArrayList<VideoFileInfo>()
    forEach {
        // Case-insensitive match on "video"; every other entry in the array is dropped.
        if(it.type?.contains("video", ignoreCase = true) == true) {
            val videoFileInfo = VideoFileInfo()
            videoFileInfo.createdTime = it.lastModified()
            videoFileInfo.file_name = it.name
            videoFileInfo.file_path = it.uri.toString()
            videoFileInfo.isDirectory = it.isDirectory
            videoFileInfo.setFindDuplicate(false)
            // Only the byte length comes from the document; the other values are fixed.
            val fileInfo = BaseFile.FileInfo(0, 0, it.length(), -1, 0, R.array.video)
            videoFileInfo.setFileInfo(fileInfo)
            videoFileInfo.increment()
            list.add(videoFileInfo)
        }
    }
    return list
}


fun DocumentFile.toCachingVideoFolder():VideoFolderinfo
{
    var videoList = ArrayList<DocumentFile>()
    val files = this.listFiles()
    // Unlike the array converters, this match is case-sensitive, and only direct children are
    // counted.
    files.filterTo(videoList) {
        it.type?.contains("video") == true
    }
    return VideoFolderinfo().apply {
        fileCount = videoList.size.toString()
        bucket_id = "0"
        // This is the folder document's own length, not a total of the videos counted above.
        fileSize = this@toCachingVideoFolder.length()
        folderName = this@toCachingVideoFolder.name
        folderPath = this@toCachingVideoFolder.uri.toString()
    }

}
