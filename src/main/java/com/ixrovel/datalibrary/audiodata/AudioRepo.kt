package com.ixrovel.datalibrary.audiodata

import android.app.Application
import com.ixrovel.datalibrary.mediadatastore.AudioFetcher
import com.ixrovel.datalibrary.model.AudioFolderModel

/**
 * Audio folders and the audio files of one folder, through AudioFetcher.
 */
class AudioRepo(private val application: Application) {

    val getListOfFolder: List<AudioFolderModel>?
        get() = AudioFetcher(application).queryVideos()

    fun fetchAudios(bucketId: String?): List<AudioModel>? = AudioFetcher(application).query(bucketId)
}
