/*
 * Checks that NeonsView keeps a single sticker. A laid-out 200x200 view gets a 20x20 bitmap
 * sticker, then a callout. One TextSticker showing the callout's text is left, and the callout
 * object comes back with fontColor set to #000000.
 */
package com.dorrelin.neons

import android.app.Application
import android.graphics.Bitmap
import com.ixrovel.themelibrary.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sticker.TextSticker

/** The neons / callouts layer: a neon is added, and a callout replaces it with a black-text bubble when it names no colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NeonsViewTest {
    @Test
    fun neonThenCalloutLeavesOneCalloutSticker() {
        val view = NeonsView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        // Laid out first, so the view has a size when stickers are placed in it.
        view.layout(0, 0, 200, 200)
        val bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        view.addBitmapSticker(bmp)
        assertEquals(1, view.stickerCount)
        // Built with null for several fields. The last assertion shows that addCalloutsSticker
        // writes fontColor into this same object.
        val callout = Event.Callouts(bmp, bmp, null, "Hi", null, 20f, 0f, 0f, 0f, 0f)
        view.addCalloutsSticker(callout)
        assertEquals(1, view.stickerCount)
        assertEquals("Hi", (view.stickers[0] as TextSticker).text)
        assertEquals("#000000", callout.fontColor)
    }
}
