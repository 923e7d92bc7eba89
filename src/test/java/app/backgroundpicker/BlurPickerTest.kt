/*
 * Checks both callbacks of the blur strip adapter inside a Robolectric activity. A tile after the
 * first reports its radius from radiusList together with the photo the picker was built with, and
 * becomes the radius position. The first tile reports position 0 with no bitmap, and afterwards
 * the blur radius reads 0. The strip is a horizontal RecyclerView that only gets view holders once
 * it is the content view and the main looper has run.
 */
package app.backgroundpicker

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The blur strip of the background panels: a radius tile reports radius and bitmap, "none" reports position 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlurPickerTest {

    @Test
    fun radiusAndNonePicks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Each overload adds its own pair, position with null or radius with its bitmap, so
        // calls.last() shows which callback the tap reached.
        val calls = ArrayList<Pair<Int, Bitmap?>>()
        val picker = BlurPicker(activity, object : BlurPicker.BlurItemListener {
            override fun onClickBlurBackGroundItem(position: Int) { calls.add(position to null) }
            override fun onClickBlurBackGroundItem(radius: Int, bitmap: Bitmap?) { calls.add(radius to bitmap) }
        }, photo)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = picker
        }
        activity.setContentView(list)
        // The idle runs the layout pass that binds holders; without it
        // findViewHolderForAdapterPosition gives null and the !! throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        TestMedia.tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        assertEquals(picker.radiusList[3], calls.last().first)
        // assertSame needs the very photo object the picker was built with, so a copy or a blurred
        // result would fail here.
        assertSame(photo, calls.last().second)
        assertEquals(3, picker.getRadiusPosition())

        // Lets anything the first tap posted run before the second tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(0 to null, calls.last())
        assertEquals(0, picker.getBlurRadius())
    }
}
