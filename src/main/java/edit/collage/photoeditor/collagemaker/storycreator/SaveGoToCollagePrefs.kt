/*
 * Stores in the private GO_TO_COLLAGE preferences that collage is the chosen target and clears the
 * freestyle and edit flags; apply writes asynchronously.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Context

fun CollageHomeScreenActivity.saveGoToCollagePrefs() {
    val sharedPref3 = getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)
    val editor = sharedPref3.edit()
    editor.putBoolean("Go_Collage", true)
    editor.putBoolean("Go_Freestyle", false)
    editor.putBoolean("Go_Edit", false)
    editor.apply()
}
