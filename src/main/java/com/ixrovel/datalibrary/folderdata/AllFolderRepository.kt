/*
 * Each call builds a fresh MediaStoreRepository or VideoFetcher from the application and returns
 * its result directly.
 */
package com.ixrovel.datalibrary.folderdata

import android.app.Application
import com.ixrovel.datalibrary.imagedata.MediaStoreRepository
import com.ixrovel.datalibrary.mediadatastore.VideoFetcher
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.model.VideoFolderinfo

/**
 * The folders of the move/copy screen: image albums from MediaStore and video folders.
 */
class AllFolderRepository(private val application: Application) {

    /**
     * recent is passed through to fetchAlbumList. The result is copied into a mutable list, or is
     * null when that call gives null.
     */
    fun fetchAlbumListImage(recent: Boolean): MutableList<AlbumModel>? =
        MediaStoreRepository(application, null).fetchAlbumList(recent)?.toMutableList()

    fun getFetchAlbumVideo(): MutableList<VideoFolderinfo>? = VideoFetcher(application, null).queryAlbums()
}
