/*
 * Exposes image URIs from the app's files directory as LiveData. Each getImageUris call starts a
 * repository fetch with this ViewModel as the listener. The callback posts the result into the
 * same LiveData, so observers receive it asynchronously rather than in the return value.
 */
package app.sticker

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixrovel.datalibrary.mediadatastore.AppInternalStorageRepository
import com.ixrovel.datalibrary.mediadatastore.FetchAppInternalDir
import utils.FileUtils

class ImageListViewModel(application: Application) : AndroidViewModel(application),
    FetchAppInternalDir.FetchCompleteDataListener {

    private val imageUris = MutableLiveData<ArrayList<Uri>>()

    private var repository: AppInternalStorageRepository? = AppInternalStorageRepository()


    fun getImageUris(): MutableLiveData<ArrayList<Uri>> {
        repository?.fetchAllImagesList(
            FileUtils.resolveDir(getApplication<Application>()?.filesDir),
            this
        )

        return imageUris
    }

    override fun getAllData(result: ArrayList<Uri>?) {
        // postValue allows delivery from any thread; the !! throws if the repository reports null.
        imageUris.postValue(result!!)
    }
}
