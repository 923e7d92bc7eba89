/*
 * Hosts two text style panels in a Robolectric activity and checks that their taps reach the
 * listener each panel is given. Each test commits the panel as a fragment and waits for its colour
 * list to bind a second row. It taps that row and expects the colour of bg_gray_2. The first test
 * then releases a touch on the opacity bar and expects alpha 0. The second test taps the keyboard
 * button and expects the keyboard callback.
 */
package com.dorrelin.imageeditor.text

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.ui.alphaslider.OpacityBar
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The text style panels: the editors' TextProperties (swatch and opacity bar reach the TextStyleListener) and the
 * story editor's TextProperties2 (swatch and keyboard button reach the TextPropertiesListener).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextPropertiesTest {

    @Test
    fun swatchAndOpacityReachListener() {
        // The theme is set before setup runs onCreate, because AppCompat widgets need an AppCompat
        // theme when they are inflated.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // Nullable, so a listener that is never called leaves null and fails the assertion instead
        // of matching a default value.
        var color: Int? = null
        var alpha: Int? = null
        val panel = TextProperties()
        panel.setListener(object : TextProperties.TextStyleListener {
            override fun onFontSelected(typeface: Typeface) {}
            override fun onChangeAlpha(alpha2: Int?) { alpha = alpha2 }
            override fun onClickColorChange(color2: Int?) { color = color2 }
        })
        // commitNow attaches the fragment at once, so requireView works on the next line without
        // idling the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()

        val colors = panel.requireView().findViewById<RecyclerView>(R.id.list_one)
        // A 30 s wall-clock limit. The loop ends when position 1 is bound or the time runs out. In
        // the second case the !! below fails the test.
        val deadline = System.currentTimeMillis() + 30000
        // The palette is built off the main thread and shown after a notify posted back to it.
        while (colors.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) {
            // The sleep lets the background work go on, and the idle runs whatever it has posted
            // back to the main looper.
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // One more idle, so main-thread work left from the last loop pass has run before the tap.
        ShadowLooper.idleMainLooper()
        // No palette saved: the modern one, whose second swatch is bg_gray_2.
        TestMedia.tap(colors.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(ContextCompat.getColor(activity, R.color.bg_gray_2), color)

        val bar = panel.requireView().findViewById<OpacityBar>(R.id.opacity_bar)
        // An ACTION_UP at x 0, halfway down the bar, is its leftmost point. The test expects that
        // point to report alpha 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, bar.height / 2f, 0))
        assertEquals(0, alpha)
    }

    @Test
    fun storyPanelSwatchAndKeyboardReachListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        var color: Int? = null
        var keyboard = false
        val panel = TextProperties2()
        panel.setListener(object : TextProperties2.TextPropertiesListener {
            override fun onClickColorChange(color2: Int?) { color = color2 }
            override fun onFontApply(typeface: Typeface, path: String?) {}
            override fun onClickKeyBoard() { keyboard = true }
            override fun onChangeAlpha(alpha: Int?) {}
            override fun onHome() {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()

        // The same wait as the first test, on this panel's own colour list id.
        val colors = panel.requireView().findViewById<RecyclerView>(R.id.m_color_picker_recycler_view)
        val deadline = System.currentTimeMillis() + 30000
        while (colors.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()
        TestMedia.tap(colors.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(ContextCompat.getColor(activity, R.color.bg_gray_2), color)

        // Only the keyboard callback sets the flag, so true shows the button reached
        // onClickKeyBoard.
        TestMedia.tap(panel.requireView().findViewById(R.id.m_keyboard))
        assertEquals(true, keyboard)
    }
}
