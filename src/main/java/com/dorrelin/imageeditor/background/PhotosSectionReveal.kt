/*
 * Shows the bottom sheet and the photos section when constructed with visible true; with false,
 * start changes nothing and never hides them.
 */
package com.dorrelin.imageeditor.background

import com.ixrovel.themelibrary.extensions.beVisible

internal class PhotosSectionReveal(
    private val visible: Boolean,
    private val activity: SelectImageActivity
) {
    fun start() {
        if (visible) {
            SelectImageActivity.getBindingFor(activity).selectBottomSheet.beVisible()
            SelectImageActivity.showPhotosSection(activity)
        }
    }
}
