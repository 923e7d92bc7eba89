package collage

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.collagecreator.collagenewfeatures.CollageActivity
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import com.dorrelin.imageeditor.EditImageActivity

/**
 * Opens the editor for photos picked in SelectImageActivity, chosen from the screen name: a
 * FREE_STYLE screen opens the free-style collage, an EDIT screen the photo editor on the first
 * photo, anything else the grid collage. The remote item (category, url, type, nameId) or the
 * landing value goes along as extras. The picker stays below the editor (its gallery tool goes
 * back to it), and a DONE result closes both.
 */
class CollageLauncher private constructor(private val activity: AppCompatActivity) {

    constructor(
        activity: AppCompatActivity, screen: String?, category: String?, url: String?, type: String?,
        nameId: String?, images: ArrayList<String>, notFromCarousel: Boolean
    ) : this(activity) {
        launch(screen, images) {
            putExtra("category", category)
            putExtra("url", url)
            putExtra("type", type)
            putExtra("nameId", nameId)
            putExtra("notFromCarousel", notFromCarousel)
        }
    }

    constructor(activity: AppCompatActivity, images: ArrayList<String>) : this(activity) {
        launch(null, images) {}
    }

    constructor(activity: AppCompatActivity, images: ArrayList<String>, landingValue: String?, landingScreen: String?) :
            this(activity) {
        launch(landingScreen, images) { putExtra("LANDING_VALUE", landingValue) }
    }

    private fun launch(screen: String?, images: ArrayList<String>, extras: Intent.() -> Unit) {
        val name = screen?.uppercase().orEmpty()
        val intent = when {
            name.contains("FREE_STYLE") -> Intent(activity, FreeStyleCollageActivity::class.java)
                .putExtra("imagePaths", images)

            name.contains("EDIT") -> Intent(activity, EditImageActivity::class.java)
                .putExtra(EditImageActivity.pathKey, images.first())

            else -> Intent(activity, CollageActivity::class.java).putExtra("imagePaths", images)
        }
        intent.extras()
        activity.startActivityForResult(intent, REQUEST_EDITOR)
    }

    companion object {
        /** The editors' request; they answer 90 once their picture is saved. */
        const val REQUEST_EDITOR = 90
    }
}
