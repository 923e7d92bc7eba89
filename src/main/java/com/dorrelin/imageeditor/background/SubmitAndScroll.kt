/*
 * Shows a new list in the selected-photos strip, scrolls to its last item and refreshes the
 * activity with the current selection map.
 */
package com.dorrelin.imageeditor.background

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import kotlinx.coroutines.CoroutineScope

internal class SubmitAndScroll(
    private val activity: SelectImageActivity,
    private val list: List<MediaStoreData>
) {
    fun start(scope: CoroutineScope) {
        SelectImageActivity.getSelectedImagesAdapterFor(activity).submitList(list)
        // Posting runs the scroll later on the UI thread, after the current work, rather than
        // straight after submitList.
        SelectImageActivity.getBindingFor(activity).selectedPhotosList.post { scrollToLastItem(scope, activity, list) }
        activity.onMultiImageMap(SelectImageActivity.getMultiSelectedFor(activity), null, null)
    }

    private fun scrollToLastItem(
        scope: CoroutineScope,
        activity: SelectImageActivity,
        list: List<MediaStoreData>
    ) {
        runCatching {
            // For 5 items this scrolls to position 4; an empty list gives -1, and any exception is
            // swallowed by runCatching.
            SelectImageActivity.getBindingFor(activity).selectedPhotosList.smoothScrollToPosition(list.size - 1)
        }
    }
}
