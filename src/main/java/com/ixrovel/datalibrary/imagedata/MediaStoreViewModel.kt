/*
 * Exposes device media queries to the UI as LiveData, each built with the liveData builder on
 * Dispatchers.IO so the repository fetch runs off the main thread and emits one result. The
 * repository is created in init with this view model as its change listener, and its callbacks
 * post album and image lists into two private MutableLiveData fields. One overload reorders
 * fetched media by name or modification date. Another walks a document tree from a stored storage
 * root instead of querying the repository.
 */
package com.ixrovel.datalibrary.imagedata

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.toCachingListImage
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.themelibrary.androidr.StorageHelper
import kotlinx.coroutines.Dispatchers
import sorting.SortingMode
import androidx.documentfile.provider.DocumentFile

class MediaStoreViewModel(application: Application) : AndroidViewModel(application),
    MediaStoreRepository.OnMediaDataChangeListener {
    /**
     * Nullable only by declaration; it is assigned once in init, and every fetch reaches it
     * through a safe call.
     */
    private var mediaStoreRepository: MediaStoreRepository? = null

    private val listOfBucketImages: MutableLiveData<List<MediaStoreData>?> = MutableLiveData()
    private val listOfAlbums: MutableLiveData<List<AlbumModel>?> = MutableLiveData()

    /**
     * Passing this makes the view model the repository's change listener, routing its callbacks to
     * getAllAlbumList and getAllImagesList.
     */
    init {
        // init the repository object
        mediaStoreRepository = MediaStoreRepository(application, this)
    }

    fun albumsList(recent: Boolean): LiveData<List<AlbumModel>?> {
        // Each call builds a new LiveData whose block runs on IO once it gains an active observer.
        return liveData(Dispatchers.IO) {

            emit(mediaStoreRepository?.fetchAlbumList(recent))
        }
    }

    /**
     * postValue may be called from any thread, unlike setValue.
     */
    override fun getAllAlbumList(albumList: List<AlbumModel>?) {
        listOfAlbums.postValue(albumList)
    }

    override fun getAllImagesList(imageList: List<MediaStoreData>?) {
        listOfBucketImages.postValue(imageList)
    }


    fun getImage(bucketsId: Array<String>?, limit: Int): LiveData<List<MediaStoreData>?> {
        return liveData(Dispatchers.IO) {
            emit(mediaStoreRepository?.fetchAllImagesList(bucketsId,limit))
        }
    }



    /**
     * Both fetches run one after the other in a single block and are bundled together, so the
     * observer receives albums and images in one emission.
     */
    fun getImageOrAlbums(recent: Boolean,bucketsId: Array<String>?): LiveData<AlbumOrImageDataRepository?> {
        return liveData(Dispatchers.IO) {
            emit(
                AlbumOrImageDataRepository(mediaStoreRepository?.fetchAlbumList(recent),
                    mediaStoreRepository?.fetchAllImagesList(bucketsId))
            )
        }
    }

    fun loadAllBucketImages(bucketsId: Array<String>?): LiveData<List<MediaStoreData>?> {
        return liveData(Dispatchers.IO) {
            emit(mediaStoreRepository?.fetchAllImagesList(bucketsId))
        }
    }

    fun loadAllMediaType(bucketsId: Array<String>?,
                         findDuplicate: Boolean,onlyHidden : Boolean,imageMimeType: FILE_MIME_TYPE?, bucketPath: String?):
            LiveData<List<MediaStoreData>?> {
        return liveData(Dispatchers.IO) {
            emit(mediaStoreRepository?.fetchAllMediaType(bucketsId,findDuplicate,onlyHidden,imageMimeType,bucketPath))
        }
    }

    /**
     * All media of a type ordered by the given mode: DATE newest first, NAME by file name.
     */
    fun loadAllMediaType(bucketsId: Array<String>?, findDuplicate: Boolean, onlyHidden: Boolean,
                         imageMimeType: FILE_MIME_TYPE?, sortingMode: SortingMode): LiveData<List<MediaStoreData>?> {
        return liveData(Dispatchers.IO) {
            val list = mediaStoreRepository?.fetchAllMediaType(bucketsId, findDuplicate, onlyHidden, imageMimeType, null)
            // NAME sorts case-insensitively by the uri's last path segment, so "B.jpg" comes
            // before "c.jpg". Every other mode puts the newest dateModified first.
            emit(if (sortingMode == SortingMode.NAME) list?.sortedBy { java.io.File(it.uri).name.lowercase() }
                 else list?.sortedByDescending { it.dateModified })
        }
    }

    fun loadAllBucketImages(directory: String): LiveData<List<MediaStoreData>?> {
        return liveData(Dispatchers.IO) {
            var  files: ArrayList<MediaStoreData>? = null
            try {
                // Navigation starts from the tree root URI that StorageHelper returns.
                val file = DocumentFile.fromTreeUri(getApplication<Application>(), Uri.parse(StorageHelper.getWhatsappNewPath(getApplication<Application>())))
                val paths = directory.split("/")

                var targetDirectory: DocumentFile? = file

                // For "a/b", findFile("a") runs first and then findFile("b") on its result. A
                // missing segment makes targetDirectory null, and the safe calls keep it null.
                for (path in paths) {
                    targetDirectory = targetDirectory?.findFile(path)
                }

                if (targetDirectory != null) {
                    targetDirectory.listFiles()?.let {
                        files = it.toCachingListImage()
                    }
                }
            }catch (e :Exception){
            }

            // Emits null when the directory is absent or the walk failed; otherwise it emits the
            // converted listing.
            emit(files)
        }
    }
}
