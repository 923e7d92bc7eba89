package puzzleutil

import android.content.Context
import android.view.View
import android.widget.Toast
import com.dorrelin.puzzle.PuzzleLayout

/** Builds the puzzle collage's layouts and shows its short hints (one at a time; clearTutorial takes it away). */
object PuzzleUtils {
    private var hint: Toast? = null

    /** A straight layout for count photos; themeId picks the arrangement. */
    @JvmStatic
    fun createLayout(type: Int, count: Int, themeId: Int): PuzzleLayout = PuzzleLayout.straight(type, count, themeId)

    /** Tells how to edit and swap the photos, over the puzzle view. */
    @JvmStatic
    fun showTutorialHint(context: Context, anchor: View) {
        show(context, "Tap a photo to edit it, drag it onto another photo to swap")
    }

    /** Ten or more photos: the collage is shown in a fixed box that scrolls. */
    @JvmStatic
    fun showLargeCollectionHint(context: Context) {
        show(context, "Large collage: drag a photo onto another to swap")
    }

    @JvmStatic
    fun clearTutorial() {
        hint?.cancel()
        hint = null
    }

    private fun show(context: Context, text: String) {
        clearTutorial()
        hint = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}
