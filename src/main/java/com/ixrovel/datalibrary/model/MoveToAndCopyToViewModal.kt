/*
 * Supplies folder data for move-to and copy-to screens as LiveData built from an
 * AllFolderRepository. Kotlin runs the init block before the later property initializer, so the
 * repository already exists before fetchFoldersList is built.
 */
package com.ixrovel.datalibrary.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.ixrovel.datalibrary.folderdata.AllFolderRepository
import com.ixrovel.datalibrary.mediadatastore.FolderInfo

import kotlinx.coroutines.Dispatchers

class MoveToAndCopyToViewModal(application: Application) : AndroidViewModel(application) {

    private var allFolderRepo: AllFolderRepository? = null

    val fetchFolders: LiveData<List<FolderInfo>>

    init {
        allFolderRepo = AllFolderRepository(getApplication())
        fetchFolders = liveData(Dispatchers.IO) {}
    }

    /**
     * The builder block runs on the IO dispatcher once an observer is active, then emits exactly
     * one FolderModel holding the image album list and the video folder list.
     */
    val fetchFoldersList = liveData(Dispatchers.IO) {
        emit(
            FolderModel(
                allFolderRepo?.fetchAlbumListImage(false),
                allFolderRepo?.getFetchAlbumVideo()
            )
        )
    }

}
