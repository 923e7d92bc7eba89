/*
 * Adds BottomPropertiesFragment to an AppCompat activity and taps its controls, recording what
 * reaches its listener. The size tab is tapped and then a size option; the colour tab is tapped
 * and then the third swatch of the palette list. The listener is set before the fragment is
 * committed, and commitNow followed by a looper idle makes the view ready for lookups.
 */
package com.dorrelin.imageeditor

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import palette.ColorPalette
import java.util.concurrent.TimeUnit

/** The brush panel: a size option and a colour swatch reach the BottomPropertiesListener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomPropertiesFragmentTest {

    @Test
    fun sizeAndColourReachListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        var size = 0
        var color = 0
        val panel = BottomPropertiesFragment.newInstance(null)
        // Opacity is not checked here, so that callback does nothing.
        panel.setListener(object : BottomPropertiesFragment.BottomPropertiesListener {
            override fun onColorChanged(c: Int) { color = c }
            override fun onOpacityChanged(opacity: Int) {}
            override fun onSizeChanged2(s: Int) { size = s }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        ShadowLooper.idleMainLooper()
        val root = panel.requireView()

        // The size tab is opened before tapping cv_3, which should report a size of 40.
        TestMedia.tap(root.findViewById<View>(R.id.ll_size))
        TestMedia.tap(root.findViewById<View>(R.id.cv_3))
        assertEquals(40, size)

        TestMedia.tap(root.findViewById<View>(R.id.ll_color))
        // The colour list binds its rows on a later pass, so the looper runs 100 ms before the
        // holder at position 2 is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        TestMedia.tap(root.findViewById<RecyclerView>(R.id.rv_color_picker).findViewHolderForAdapterPosition(2)!!.itemView)
        // Adapter position 2 maps to doodleColors[2], so the rows follow the palette order.
        assertEquals(ColorPalette.doodleColors[2], color)
    }
}
