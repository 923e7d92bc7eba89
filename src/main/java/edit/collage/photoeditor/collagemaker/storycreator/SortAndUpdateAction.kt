/*
 * Sorts the recent-edit media by last-modified date on the caller's dispatcher, then switches to
 * the main thread to refresh the recent-edit section.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.utils.sortLastModifyDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SortAndUpdateAction(
    private val mediaStoreDataList: List<MediaStoreData>,
    private val activity: CollageHomeScreenActivity
) {
    suspend operator fun invoke() {
        // The return value is not used, so the UI update gets this same list instance.
        sortLastModifyDate(mediaStoreDataList)
        // The UI update has to run on the main thread
        withContext(Dispatchers.Main) {
            RecentEditUpdateAction(activity, mediaStoreDataList).invoke()
        }
    }
}
