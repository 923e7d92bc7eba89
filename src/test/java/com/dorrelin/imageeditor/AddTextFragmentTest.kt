/*
 * Opens AddTextFragment through showAddTextDialog with empty text and red, types into its edit
 * field and taps Done. It then reports what the listener received. Each call builds a fresh
 * AppCompat activity and idles the main looper twice: once so the dialog's view exists before
 * lookup, and once so Done's effects have run. Null means the listener never fired.
 */
package com.dorrelin.imageeditor

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.graphics.Color
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The add-text dialog the editors open: Done hands back the typed text with the caller's colour; empty text is not reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddTextFragmentTest {
    private fun typeAndDone(text: String): Pair<String, Int>? {
        // AppCompat widgets need an AppCompat theme, which is set before setup() so it applies
        // when the views inflate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        var result: Pair<String, Int>? = null
        // The colour passed here is the one expected back with the text.
        val dialog = AddTextFragment.showAddTextDialog(activity, "", Color.RED)
        dialog.setListener { t, c -> result = t to c }
        // Lets the dialog's transaction commit so requireView returns its view.
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.add_text_edit_text).setText(text)
        TestMedia.tap(view.findViewById<android.view.View>(R.id.add_text_done_tv))
        ShadowLooper.idleMainLooper()
        // With text, Done dismisses the dialog, so the tag lookup finds nothing; with empty text
        // the dialog is still there.
        assertEquals(text.isEmpty(), activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) != null) // Done is disabled while empty
        return result
    }

    @Test
    fun doneReportsTypedText() {
        assertEquals("Hello" to Color.RED, typeAndDone("Hello"))
    }

    @Test
    fun doneWithEmptyTextReportsNothing() {
        assertNull(typeAndDone(""))
    }
}
