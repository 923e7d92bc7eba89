/*
 * Drives the palette flow end to end under Robolectric. A plain AppCompat host shows a horizontal
 * BackgroundColorAdapter list, and the test taps its first tile and captures the activity that
 * tile starts for a result. It then builds BackgroundColorActivity from that same intent and taps
 * the classic check and done. Finally it reads the result code, the "name" extra and the value
 * stored under "key" in the "perf" preferences.
 */
package com.dorrelin.imageeditor.background

import com.ixrovel.datalibrary.TestMedia
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backgroundpicker.BackgroundColorAdapter
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The palette screen, opened from the add tile of a colour strip: the chosen palette comes back and is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundColorActivityTest {

    @Test
    fun addTileOpensPaletteScreenWhichReturnsChoice() {
        // The theme is set on the unstarted activity, before setup runs onCreate, because
        // AppCompat views need an AppCompat theme in place when they are inflated.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // The click callback is left empty: the test watches only the activity that the tile
        // starts, not this callback.
        val colors = BackgroundColorAdapter(caller) { }
        val list = RecyclerView(caller).apply {
            layoutManager = LinearLayoutManager(caller, RecyclerView.HORIZONTAL, false)
            adapter = colors
        }
        caller.setContentView(list)
        // The palette gives the list tiles; position 0 is the one tapped below, expected to be the
        // add tile that opens the palette screen.
        colors.applyPalette("modern")
        val deadline = System.currentTimeMillis() + 30000 // the palette is built off the main thread
        // Polls every 10 ms and idles the main looper so posted adapter updates get laid out;
        // after 30 s it gives up, and the !! below then fails with a NullPointerException rather
        // than a clear timeout.
        while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        // The shadow records startActivityForResult calls; 55 is the request code the tile is
        // expected to use.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(55, started.requestCode)
        // The screen is built from the captured intent, so it sees exactly the extras the tile
        // sent.
        val screen = Robolectric.buildActivity(BackgroundColorActivity::class.java, started.intent).setup().get()
        TestMedia.tap(screen.findViewById<ImageView>(R.id.classic_check))
        TestMedia.tap(screen.findViewById<ImageView>(R.id.done))

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The chosen name must come back in the result and also be saved in the preferences, so a
        // later launch can read it.
        assertEquals("classic", shadowOf(screen).resultIntent.getStringExtra("name"))
        assertEquals("classic", screen.getSharedPreferences("perf", Context.MODE_PRIVATE).getString("key", null))
    }
}
