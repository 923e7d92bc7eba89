/*
 * Click callback for recent edits that opens the full-screen viewer with the whole media list and
 * the tapped position.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData

/**
 * Implements the two-argument function type, so an instance can be passed directly as a
 * list-and-position callback.
 */
internal class RecentEditClickHandler(private val activity: CollageHomeScreenActivity) : (List<MediaStoreData>, Int) -> Unit {
    override fun invoke(
        it: List<MediaStoreData>,
        i: Int
    ) {
        FullScreenActivity.goToFullScreen(
            activity,
            it,
            i,
        )
    }
}
