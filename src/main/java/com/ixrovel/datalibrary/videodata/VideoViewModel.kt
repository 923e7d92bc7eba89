/*
 * Hands the repository's video queries to the UI as LiveData, each run on the IO dispatcher inside
 * a new liveData builder. Every call returns a new LiveData, so the query runs again once that
 * LiveData is observed. loadVideo reads a document tree under a storage root taken from
 * StorageHelper instead of using the repository.
 */
package com.ixrovel.datalibrary.videodata

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrovel.datalibrary.model.VideoFileInfo
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.datalibrary.toCachingListVideo
import com.ixrovel.themelibrary.androidr.StorageHelper
import kotlinx.coroutines.Dispatchers

class VideoViewModel(application: Application):AndroidViewModel(application) {

    private var fetchVideoRepository: FetchVideoRepository? = FetchVideoRepository(getApplication())

    fun getLoadAlbums(): LiveData<List<VideoFolderinfo>> {
        return liveData(Dispatchers.IO) {
            // Emits nothing when the repository returns null, whereas loadVideos and
            // loadVideosFile emit that null to their observers.
            fetchVideoRepository?.getFetchAlbums()?.let {
                emit(it)
            }
        }
    }

    fun loadVideos(bucket_id: Array<String>?): LiveData<List<VideoFileInfo>?> {
        return liveData(Dispatchers.IO) {
            emit(fetchVideoRepository?.fetchVideos(bucket_id))
        }
    }
    fun loadVideosFile(folderName: String?): LiveData<List<VideoFileInfo>?> {
        return liveData(Dispatchers.IO) {
            emit(fetchVideoRepository?.fetchVideosFile(folderName))
        }
    }
    fun loadVideo(directory : String): LiveData<ArrayList<VideoFileInfo>?> {
        return liveData(Dispatchers.IO) {
            var data : ArrayList<VideoFileInfo>? = null
            try {
                val file = DocumentFile.fromTreeUri(
                    getApplication(),
                    Uri.parse(StorageHelper.getWhatsappNewPath(getApplication()))
                )?.let {
                    var pointer: DocumentFile? = it
                    // Walks down one path segment at a time, so "Media/Clips" finds "Media" and
                    // then "Clips" inside it; once a segment is not found, pointer stays null for
                    // the rest of the loop.
                    for (folder in directory.split("/")) {
                        pointer = pointer?.findFile(folder)
                    }
                    pointer
                }
                if (file != null) {
                    data = file.listFiles().toCachingListVideo()
                }
            }catch (e : Exception){
                Log.e("VideoViewModel", "Failed to load videos from $directory", e)

            }
            // Emits even after a failure, so observers get null when the tree root or a path
            // segment is missing or when listing the files throws.
            emit(data)
        }
    }
}
