/*
 * No-argument callback that marks its stored image as selected in the selected-photos adapter,
 * passing the selected photos list view; a null image makes it do nothing.
 */
package com.dorrelin.imageeditor.background

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData

internal class MultiImageMapUpdate(
    private val data: MediaStoreData?,
    private val activity: SelectImageActivity
) : () -> Unit {
    override fun invoke() {
        data?.let {
            SelectImageActivity.getSelectedImagesAdapterFor(activity)
                .markSelected(it, SelectImageActivity.getBindingFor(activity).selectedPhotosList)
        }
    }
}
