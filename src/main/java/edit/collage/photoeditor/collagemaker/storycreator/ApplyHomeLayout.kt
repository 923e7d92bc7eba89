/*
 * Picks the new home layout when value is true, otherwise the old one.
 */
package edit.collage.photoeditor.collagemaker.storycreator

fun CollageHomeScreenActivity.applyHomeLayout(value: Boolean) {
    if (value) {
        newHomeScreen()
    } else {
        oldHomeScreen()
    }
}
