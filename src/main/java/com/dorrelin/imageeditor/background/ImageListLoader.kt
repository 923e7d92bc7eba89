/*
 * Loads the images of the given buckets through the activity's view model and shows them in the
 * activity's image grid. start shows a progress dialog and observes the load result, with the
 * activity as lifecycle owner. Each emitted list goes to showImageList. It sorts the list, may put
 * a placeholder entry first, installs a new adapter, then dismisses the dialog and tells the
 * activity the images are loaded.
 */
package com.dorrelin.imageeditor.background

import android.util.Log
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.utils.sortLastModifyDate
import com.ixrovel.themelibrary.getLimitedAccess
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.datalibrary.adapter.ImageHolderRecyclerView

internal class ImageListLoader(
    private val activity: SelectImageActivity,
    private val buckets: Array<String>
) {
    fun start() {
        SelectImageActivity.setProgressDialogFor(activity, AppProgressDialog(activity))
        SelectImageActivity.getProgressDialogFor(activity)?.show()
        val vm = SelectImageActivity.getViewModelFor(activity)
        // The emitted list is copied into a mutable list, so the sort and insert below work on the
        // copy rather than the emitted list.
        vm.loadAllBucketImages(buckets).observe(activity) { list ->
            showImageList(activity, list?.toMutableList())
        }
    }

    private fun showImageList(activity: SelectImageActivity, list: MutableList<MediaStoreData>?) {
        // Sorting runs before the placeholder is inserted, so the placeholder stays at index 0.
        list?.sortLastModifyDate()
        Log.d("ADD_IMAGE_CHECK", "init View Model 1")
        val emptyItem = MediaStoreData(0L, "", 0L, "", 0L, 0L, 0, "")
        // With limited media access an empty entry is put at the top of the list
        if (getLimitedAccess(activity)) {
            // Skipped for a null list, and when an equal entry is already present, so the
            // placeholder is not added twice.
            if (list != null && !list.contains(emptyItem)) {
                Log.d("ADD_IMAGE_CHECK", "added null data ")
                list.add(0, emptyItem)
            }
        }
        SelectImageActivity.getBindingFor(activity).imageList.apply {
            layoutManager = SelectImageActivity.getLayoutManagerFor(activity, activity)
            adapter = ImageHolderRecyclerView(
                SelectImageActivity.getImageLoaderFor(activity),
                activity,
                list,
                activity,
                SelectImageActivity.getMultiSelectedFor(activity),
                SelectImageActivity.getItemClickListenerFor(activity)
            )
        }
        SelectImageActivity.getProgressDialogFor(activity)?.dismiss()
        SelectImageActivity.onImagesLoaded(activity)
    }
}
