/*
 * Marks freestyle as the chosen destination in the private GO_TO_COLLAGE preferences, clearing
 * Go_Collage and Go_Edit.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Context
import android.content.SharedPreferences

internal class GoToFreestyleAction(private val activity: CollageHomeScreenActivity) {
    operator fun invoke() {
        val editor: SharedPreferences.Editor =
            activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
        editor.putBoolean("Go_Collage", false)
        editor.putBoolean("Go_Freestyle", true)
        editor.putBoolean("Go_Edit", false)
        // apply returns without waiting for the disk write, so later reads see the new values.
        editor.apply()
    }
}
