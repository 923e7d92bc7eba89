package com.ixrovel.datalibrary.imagedata

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.liveData
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.toCachingListImage
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.themelibrary.androidr.StorageHelper
import eh.h0_2
import w1.a_2

class MediaStoreViewModel(application: Application) : AndroidViewModel(application),
    MediaStoreRepository.OnMediaDataChangeListener {
    private var mediaStoreRepository: MediaStoreRepository? = null

    private val listOfBucketImages: c0_2<List<MediaStoreData>> = c0_2()
    private val listOfAlbums: c0_2<List<AlbumModel>> = c0_2()

    /**
     * Passing this as the listener routes the repository's callbacks to getAllAlbumList and
     * getAllImagesList.
     */
    init {
        // init the repository object
        mediaStoreRepository = MediaStoreRepository(application, this)
    }

    fun albumsList(recent: Boolean): LiveData<List<AlbumModel>?> {
        // Each call builds a new LiveData that queries the repository again, so callers should
        // keep the returned instance.
        return liveData(h0_2.b()) {

            emit(mediaStoreRepository?.fetchAlbumList(recent))
        }
    }

    override fun getAllAlbumList(albumList: List<AlbumModel>?) {
        listOfAlbums.o(albumList)
    }

    override fun getAllImagesList(imageList: List<MediaStoreData>?) {
        listOfBucketImages.o(imageList)
    }


    fun getImage(bucketsId: Array<String>?, limit: Int): LiveData<List<MediaStoreData>?> {
        return liveData(h0_2.b()) {
            emit(mediaStoreRepository?.fetchAllImagesList(bucketsId,limit))
        }
    }



    /**
     * Both fetches run one after the other in the same block, and observers get only the combined
     * result.
     */
    fun getImageOrAlbums(recent: Boolean,bucketsId: Array<String>?): LiveData<AlbumOrImageDataRepository?> {
        return liveData(h0_2.b()) {
            emit(
                AlbumOrImageDataRepository(mediaStoreRepository?.fetchAlbumList(recent),
                    mediaStoreRepository?.fetchAllImagesList(bucketsId))
            )
        }
    }

    fun loadAllBucketImages(bucketsId: Array<String>?): LiveData<List<MediaStoreData>?> {
        return liveData(h0_2.b()) {
            emit(mediaStoreRepository?.fetchAllImagesList(bucketsId))
        }
    }

    fun loadAllMediaType(bucketsId: Array<String>?,
                         findDuplicate: Boolean,onlyHidden : Boolean,type: FILE_MIME_TYPE?, path: String?):
            LiveData<List<MediaStoreData>?> {
        return liveData(h0_2.b()) {
            emit(mediaStoreRepository?.fetchAllMediaType(bucketsId,findDuplicate,onlyHidden,type,path))
        }
    }

    fun loadAllBucketImages(directory: String): LiveData<List<MediaStoreData>?> {
        return liveData(h0_2.b()) {
            // Stays null unless the target folder is reached and lists its contents, so observers
            // receive null both for a missing folder and for any exception caught below.
            var  files: ArrayList<MediaStoreData>? = null
            try {
                val file = a_2.b(getApplication<Application>(), Uri.parse(StorageHelper.getWhatsappNewPath(getApplication<Application>())))
                val paths = directory.split("/")

                var targetDirectory: a_2? = file

                // Each segment of directory is resolved inside the previous one; once a step
                // returns null, the rest stay null.
                for (path in paths) {
                    targetDirectory = targetDirectory?.a(path)
                }

                if (targetDirectory != null) {
                    targetDirectory.i()?.let {
                        files = it.toCachingListImage()
                    }
                }
            }catch (e :Exception){
            }

            emit(files)
        }
    }
}
