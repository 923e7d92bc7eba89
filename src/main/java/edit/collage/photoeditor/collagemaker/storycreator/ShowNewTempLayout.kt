/*
 * Makes the new-template section of the new home layout visible.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.view.View

fun CollageHomeScreenActivity.showNewTempLayout() {
    mBinding.inclNewHomeLayout.newTempLayout.visibility = View.VISIBLE
}
