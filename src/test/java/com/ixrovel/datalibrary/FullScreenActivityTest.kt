/*
 * Opens FullScreenActivity through goToFullScreen with three photos at position 1. It checks the
 * pager position and size, and that the title follows the page. Recreating the viewer must keep it
 * open with the same list, and its back button must finish it. The intent goToFullScreen starts is
 * taken from the caller's shadow and used to build the viewer.
 */
package com.ixrovel.datalibrary

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenActivityTest {

    @Test
    fun showsPhotoAtPositionAndPagesToNext() {
        // Three photos with ids 0..2. The title shows the file-name part of each path, b.jpg for
        // position 1.
        val photos = listOf("a.jpg", "b.jpg", "c.jpg").mapIndexed { i, n ->
            MediaStoreData(i.toLong(), "/sdcard/DCIM/$n", 10, "image/jpeg", 0, i.toLong(), 0, "")
        }
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FullScreenActivity.goToFullScreen(caller, photos, 1)
        val intent = shadowOf(caller).nextStartedActivity
        // The controller is kept so the same viewer can be recreated later.
        val controller = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup()
        val viewer = controller.get()

        val pager = viewer.findViewById<ViewPager2>(R.id.fullScreenPager)!!
        val title = viewer.findViewById<TextView>(R.id.fullScreenTitle)!!
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("b.jpg", title.text.toString())

        // Moves without a smooth scroll, then idles the main looper before the title is read.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c.jpg", title.text.toString())

        // Rotating recreates the viewer: it stays open with the same photos.
        val rotated = controller.recreate().get()
        assertFalse(rotated.isFinishing)
        assertEquals(3, rotated.findViewById<ViewPager2>(R.id.fullScreenPager)!!.adapter?.itemCount)
        // The back button finishes the recreated viewer.
        TestMedia.tap(rotated.findViewById(R.id.fullScreenBack))
        assertTrue(rotated.isFinishing)
    }
}
