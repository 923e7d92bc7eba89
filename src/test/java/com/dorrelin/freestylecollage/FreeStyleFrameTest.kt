/*
 * Drives a FreeStyleFrame that is measured and laid out at 1080x1920 inside a Robolectric
 * activity, and checks it only through its public state. The first test adds photos and reads each
 * one's on-screen tilt from its mapped corner points. It then flips, brightens, filters and swaps
 * the bitmap of the last added photo. The second test feeds hand-built MotionEvents to drag one
 * photo with a finger and then pinch-rotate it with two. Both tests size the frame before adding
 * photos.
 */
package com.dorrelin.freestylecollage

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wg.FilterItem
import xf.Filter

/** The free-style photo frame: photos placed with the presets, then crop, flip, adjust and filter on the selected one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeStyleFrameTest {
    /**
     * Makes a solid-colour ARGB_8888 bitmap, 400x300 unless other sizes are given, so pixel checks
     * can tell photos apart by colour.
     */
    private fun photo(color: Int, w: Int = 400, h: Int = 300) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** The on-screen angle of the photo's top edge, in degrees. */
    private fun angle(sticker: sticker.Sticker): Double {
        // Read as a flat x,y array; the first four values are the two corners the test treats as
        // the top edge.
        val p = sticker.mappedBoundPoints
        // atan2(dy, dx) gives the signed edge angle. For example, corners (0,0) and (100,100) give
        // 45 degrees, and because y grows downward a positive value is a clockwise tilt on screen.
        return Math.toDegrees(Math.atan2((p[3] - p[1]).toDouble(), (p[2] - p[0]).toDouble()))
    }

    @Test
    fun photosArePlacedWithPresetsAndTheSelectedOneIsEdited() {
        // The full lifecycle gives the frame a window to be attached to.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FreeStyleFrame(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(frame)
        // EXACTLY specs force a 1080x1920 size whatever the layout params are, and layout then
        // sets matching bounds.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 1080, 1920)

        frame.addPhoto(photo(Color.RED), "/a.png")
        frame.addPhoto(photo(Color.BLUE), "/b.png")
        assertEquals(2, frame.stickerCount)
        // The first two presets tilt photos by about 8 and -28 degrees, and the 0.5 tolerance
        // absorbs float rounding in the mapped points.
        assertEquals(8.0, angle(frame.stickers[0]), 0.5)
        assertEquals(-28.0, angle(frame.stickers[1]), 0.5)

        // The last added photo is the selected one.
        frame.flipHorizontal()
        assertTrue(frame.currentSticker.isFlippedHorizontally)
        // Brightness shows up as a colour filter on the sticker's drawable.
        frame.setBrightness(50)
        assertNotNull(frame.currentSticker.drawable.colorFilter)

        // A zero-saturation matrix turns any colour grey, so pure blue comes out with equal red
        // and blue, which proves the filter reached what is drawn.
        val gray = Filter("gray", ColorMatrix().apply { setSaturation(0f) })
        frame.applyFilter(FilterItem(gray))
        val shown = (frame.currentSticker.drawable as BitmapDrawable).bitmap.getPixel(1, 1)
        assertEquals(Color.red(shown), Color.blue(shown))
        // The filter changes only the shown drawable: selectedBitmap still returns the unfiltered
        // blue photo.
        assertEquals(Color.BLUE, frame.selectedBitmap()!!.getPixel(1, 1))

        val cropped = photo(Color.GREEN, 200, 150)
        // The crop replaces the bitmap of the existing sticker, so the same object comes back
        // while path, flip state and count stay as they were.
        frame.setCroppedBitmap(cropped)
        assertSame(cropped, frame.selectedBitmap())
        assertEquals("/b.png", frame.currentSticker.path)
        assertTrue(frame.currentSticker.isFlippedHorizontally)
        assertEquals(2, frame.stickerCount)

        // Past the nine presets the placement starts again from the first.
        repeat(9) { frame.addPhoto(photo(Color.GRAY), "/$it.png") }
        // Photos 10 and 11 sit at indices 9 and 10, so the presets wrap after nine: index 9 reuses
        // the first preset (8 degrees) and index 10 the second (-28).
        assertEquals(8.0, angle(frame.stickers[9]), 0.5)
        assertEquals(-28.0, angle(frame.stickers[10]), 0.5)
    }

    @Test
    fun aPhotoIsMovedThenScaledAndRotatedByTouch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FreeStyleFrame(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(frame)
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 1080, 1920)
        frame.addPhoto(photo(Color.RED), "/a.png")
        val photo = frame.stickers[0]
        // Centre in view coordinates, so a touch there lands on the photo.
        val c = photo.mappedCenterPoint
        val t = SystemClock.uptimeMillis()
        // Builds one event with a pointer per x,y pair; ids run 0,1,... and all pointers share
        // time t, so four floats make a two-pointer event.
        fun touch(action: Int, vararg xy: Float) = frame.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy.size / 2,
            IntArray(xy.size / 2) { it }, Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } },
            0, 1f, 1f, 0, 0, 0, 0))

        // One finger goes down at the centre, moves by (100,60) and lifts, which should drag the
        // photo by exactly that offset.
        touch(MotionEvent.ACTION_DOWN, c.x, c.y)
        touch(MotionEvent.ACTION_MOVE, c.x + 100, c.y + 60)
        touch(MotionEvent.ACTION_UP, c.x + 100, c.y + 60)
        assertEquals(c.x + 100, photo.mappedCenterPoint.x, 1f)
        assertEquals(c.y + 60, photo.mappedCenterPoint.y, 1f)

        val m = photo.mappedCenterPoint
        val scale = photo.currentScale
        val before = angle(photo)
        // The first finger goes down 50 px left of the centre.
        touch(MotionEvent.ACTION_DOWN, m.x - 50, m.y)
        // POINTER_DOWN combined with index 1 shifted into place marks pointer 1 as the new finger,
        // 100 px to the right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), m.x - 50, m.y, m.x + 50, m.y)
        // The fingers go from the vector (100,0) to (0,200): the distance doubles from 100 to 200
        // and the line turns from 0 to 90 degrees, so the scale doubles and the angle rises by 90.
        touch(MotionEvent.ACTION_MOVE, m.x, m.y - 100, m.x, m.y + 100)
        assertEquals(2 * scale, photo.currentScale, 0.01f)
        assertEquals(before + 90, angle(photo), 0.5)
    }
}
