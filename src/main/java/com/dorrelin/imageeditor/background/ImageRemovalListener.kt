/*
 * Callback invoked with an image to drop from the selection. It removes the image from the
 * selection state and from the holder adapter, if there is one, then refreshes the activity with
 * the current selection map.
 */
package com.dorrelin.imageeditor.background

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData

internal class ImageRemovalListener(private val activity: SelectImageActivity) : (MediaStoreData) -> Unit {
    override fun invoke(data: MediaStoreData) {
        SelectImageActivity.removeSelectedImage(activity, data)
        SelectImageActivity.getImageHolderFor(activity)?.removeItem(data)
        activity.onMultiImageMap(
            SelectImageActivity.getMultiSelectedFor(activity),
            null,
            null
        )
    }
}
