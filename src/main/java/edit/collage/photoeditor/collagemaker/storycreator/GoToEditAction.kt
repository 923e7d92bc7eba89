/*
 * Records in the private GO_TO_COLLAGE preferences that editing was chosen, setting Go_Edit and
 * clearing Go_Collage and Go_Freestyle.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Context
import android.content.SharedPreferences

internal class GoToEditAction(private val activity: CollageHomeScreenActivity) {
    operator fun invoke() {
        val editor: SharedPreferences.Editor =
            activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
        editor.putBoolean("Go_Collage", false)
        editor.putBoolean("Go_Freestyle", false)
        editor.putBoolean("Go_Edit", true)
        // apply writes to disk asynchronously, but the new values are visible in memory at once.
        editor.apply()
    }
}
