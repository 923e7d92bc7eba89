package com.dorrelin.imageeditor.text

import android.app.Application
import android.graphics.Typeface
import android.os.SystemClock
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

/** The editors' text style panel: a palette swatch and the opacity bar reach the TextStyleListener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextPropertiesTest {

    @Test
    fun swatchAndOpacityReachListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        var color: Int? = null
        var alpha: Int? = null
        val panel = TextProperties()
        panel.setListener(object : TextProperties.TextStyleListener {
            override fun onFontSelected(typeface: Typeface) {}
            override fun onChangeAlpha(alpha2: Int?) { alpha = alpha2 }
            override fun onClickColorChange(color2: Int?) { color = color2 }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()

        val colors = panel.requireView().findViewById<RecyclerView>(R.id.list_one)
        val deadline = SystemClock.uptimeMillis() + 5000
        while (colors.adapter!!.itemCount == 0 && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()
        // No palette saved: the modern one, whose second swatch is bg_gray_2.
        colors.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ContextCompat.getColor(activity, R.color.bg_gray_2), color)

        val bar = panel.requireView().findViewById<OpacityBar>(R.id.opacity_bar)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, bar.height / 2f, 0))
        assertEquals(0, alpha)
    }
}
