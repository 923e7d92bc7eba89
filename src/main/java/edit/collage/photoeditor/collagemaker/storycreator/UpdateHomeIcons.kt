/*
 * Sets the collage, freestyle and edit buttons to their icons when isCheck is true; false changes
 * nothing.
 */
package edit.collage.photoeditor.collagemaker.storycreator

fun CollageHomeScreenActivity.updateHomeIcons(isCheck: Boolean) {
    if (isCheck) {
        mBinding.mCollageHome.setImageResource(R.drawable.collageicon)
        mBinding.mFreeStyleCollage.setImageResource(R.drawable.freestyleicon)
        mBinding.mEditImage.setImageResource(R.drawable.editicon)
    }
}
