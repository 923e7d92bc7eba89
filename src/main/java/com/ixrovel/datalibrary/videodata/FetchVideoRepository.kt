/*
 * Routes video queries to two sources: VideoFetcher, built fresh on each call from the held
 * Application, supplies videos by bucket id and the album list, while RootHelper lists the video
 * files inside a named folder. The class keeps no state besides the Application, so its calls can
 * come in any order.
 */
package com.ixrovel.datalibrary.videodata

import android.app.Application
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.mediadatastore.RootHelper
import com.ixrovel.datalibrary.mediadatastore.VideoFetcher
import com.ixrovel.datalibrary.model.VideoFileInfo
import com.ixrovel.datalibrary.model.VideoFolderinfo

class FetchVideoRepository(private val application: Application?) {


    fun fetchVideos(mBucketId: Array<String>?): List<VideoFileInfo>? {
        return VideoFetcher(application?.baseContext, mBucketId).queryVideos()
    }

    fun fetchVideosFile(nameFolder : String?): List<VideoFileInfo>? {
        return RootHelper.getVideoFilesListFromFolder(nameFolder, R.array.video,
            shouldShow = true,
            android30Above = false,
            scanDemand = false)
    }

    fun getFetchAlbums(): List<VideoFolderinfo>? {
        return  VideoFetcher(application, null).queryAlbums()
    }
}
