/*
 * Exposes audio folder lists and per-folder audio lists from AudioRepo as LiveData. Each call
 * builds a new liveData block that queries the repository when observed. It emits nothing if the
 * result is null.
 */
package com.ixrovel.datalibrary.audiodata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrovel.datalibrary.model.AudioFolderModel

class AudioViewModal(application: Application) : AndroidViewModel(application) {
    private var audioRepo: AudioRepo? = AudioRepo(application)


    fun getListOfFolderAudio(): LiveData<List<AudioFolderModel>> {
        return liveData {
            val list = audioRepo?.getListOfFolder
            // Only publish once the repository produced a result
            if (list != null) {
                emit(list)
            }
        }
    }


    fun listOfAudio(bucketId: String?): LiveData<List<AudioModel>> {
        return liveData {
            // bucketId may be null and is passed to fetchAudios unchanged.
            val d = audioRepo?.fetchAudios(bucketId)
            if (d != null) {
                emit(d)
            }
        }
    }
}
