/*
 * Shows the top carousel when ce is true, otherwise hides it through beGone.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible

fun CollageHomeScreenActivity.setCarouselTopVisibility(ce: Boolean) {
    if (ce) {
        mBinding.homeCarouselTop.beVisible()
    } else{
        mBinding.homeCarouselTop.beGone()
    }
}
