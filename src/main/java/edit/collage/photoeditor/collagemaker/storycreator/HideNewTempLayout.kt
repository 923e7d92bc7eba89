/*
 * Hides the new-template section so it takes no layout space.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.view.View

fun CollageHomeScreenActivity.hideNewTempLayout() {
    mBinding.inclNewHomeLayout.newTempLayout.visibility = View.GONE
}
