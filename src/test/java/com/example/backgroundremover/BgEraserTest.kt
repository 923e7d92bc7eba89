/*
 * Runs the background eraser the way the photo editor starts it. A 60x40 PNG with a dark square is
 * written to a temp file, and an editor activity starts BgEraser for a result. The recorded intent
 * is then used to build the eraser. Each test picks a tool by tapping its button and draws with
 * stroke, which maps picture points onto the fitted view. It then reads pixels of the cut-out's
 * result bitmap in picture coordinates. Pixels compare as ARGB ints: -1 is opaque white, dark is
 * the square and TRANSPARENT marks erased pixels. The done tests go through the dialog's buttons
 * to the result code, the CutOutHolder bitmap or a PNG in Pictures.
 */
package com.example.backgroundremover

import com.ixrovel.datalibrary.TestMedia
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The background eraser, started the way the photo editor starts it (PATH of a real 60x40 PNG: white, with a dark
 * 20x20 square at x 20..39, y 10..29). Touches are given in picture pixels and mapped onto the fitted view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BgEraserTest {
    /**
     * Written with setRGB into a TYPE_INT_ARGB image, so an untouched square pixel reads back as
     * this same int.
     */
    private val dark = 0xFF202080.toInt()
    private lateinit var eraser: BgEraser

    private fun open(): BgEraser {
        val img = BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB)
        // x 20..39 and y 10..29 are inclusive ranges, 20 pixels each. Every other pixel is -1,
        // opaque white.
        for (y in 0 until 40) for (x in 0 until 60) img.setRGB(x, y, if (x in 20..39 && y in 10..29) dark else -1)
        val file = File.createTempFile("photo", ".png").also { ImageIO.write(img, "png", it) }
        val editor = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        editor.startActivityForResult(
            Intent(editor, BgEraser::class.java).putExtra("PATH", file.path).putExtra("DONE_BUTTON", true), 399
        )
        // Robolectric records the editor's started intent without launching it, so the eraser is
        // built from that intent by hand.
        eraser = Robolectric.buildActivity(BgEraser::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Strokes and pixel reads need cutOut, so each test waits for it, at most 3 s.
        waitFor { eraser.hasCutOut() }
        return eraser
    }

    private fun waitFor(done: () -> Boolean) = TestMedia.waitFor(3_000, cond = done)

    private fun click(id: Int) = TestMedia.tap(eraser.findViewById(id))

    /** One finger stroke through the given picture points. */
    private fun stroke(vararg points: Pair<Float, Float>) {
        val view = eraser.findViewById<View>(R.id.drawView)!!
        // The picture is fitted with its aspect kept: scale is the smaller ratio and dx, dy centre
        // it. For example, a 600x600 view gives scale min(10, 15) = 10, dx 0 and dy (600 - 400) /
        // 2 = 100. Picture point (30, 20) is then touched at view (300, 300).
        val scale = minOf(view.width / 60f, view.height / 40f)
        val dx = (view.width - 60 * scale) / 2
        val dy = (view.height - 40 * scale) / 2
        // Every event shares one down time, as parts of one gesture.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * scale + dx, y * scale + dy, 0))
        }
        val (x, y) = points.last()
        // The stroke ends with ACTION_UP at its last point, so the tool finishes the stroke before
        // pixels are read.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x * scale + dx, y * scale + dy, 0))
    }

    private fun pixel(x: Int, y: Int) = eraser.cutOut!!.getResultBitmap()!!.getPixel(x, y)

    @Test
    fun lassoKeepsOnlyTheEnclosedPart() {
        open()
        click(R.id.mLyLasso)
        // A closed path around x 15..45, y 5..35. Outside it, (5, 20) turns transparent. Inside
        // it, white (17, 7) and dark (30, 20) keep their colours.
        stroke(15f to 5f, 45f to 5f, 45f to 35f, 15f to 35f)
        assertEquals(Color.TRANSPARENT, pixel(5, 20))
        assertEquals(-1, pixel(17, 7))
        assertEquals(dark, pixel(30, 20))
    }

    @Test
    fun eraseClearsAlongTheStroke() {
        open()
        click(R.id.mLyErase)
        // The stroke runs along y 20 through white and dark pixels. (10, 35) lies 15 pixels off
        // the path and stays white.
        stroke(5f to 20f, 50f to 20f)
        assertEquals(Color.TRANSPARENT, pixel(10, 20))
        assertEquals(Color.TRANSPARENT, pixel(30, 20))
        assertEquals(-1, pixel(10, 35))
    }

    @Test
    fun restoreIsRefusedFirstThenPaintsTheErasedPixelsBack() {
        open()
        click(R.id.mLyRestore)
        // Before anything is erased, restore is refused with a toast and the seekbar group stays
        // hidden.
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(View.GONE, eraser.findViewById<View>(R.id.seekbarGroup)!!.visibility)
        click(R.id.mLyErase)
        stroke(5f to 20f, 50f to 20f)
        click(R.id.seekRight)
        click(R.id.mLyRestore)
        // The restore stroke covers only x 25..35, so (30, 20) gets its dark colour back while
        // (10, 20) stays erased.
        stroke(25f to 20f, 35f to 20f)
        assertEquals(Color.TRANSPARENT, pixel(10, 20))
        assertEquals(dark, pixel(30, 20))
    }

    @Test
    fun autoClearRemovesTheTouchedColour() {
        open()
        click(R.id.m_ly_smart)
        // A single touch on white at (3, 3) clears that colour everywhere, including (55, 38) far
        // from the touch. The dark square stays.
        stroke(3f to 3f)
        assertEquals(Color.TRANSPARENT, pixel(55, 38))
        assertEquals(dark, pixel(30, 20))
    }

    @Test
    fun brushSizeAndOffsetBarsMoveAndWidenTheBrush() {
        open()
        click(R.id.mLyErase)
        // Both bars are set to 64 before the stroke. decText shows the value of the first bar.
        eraser.findViewById<SeekBar>(R.id.lassoSeekbar)!!.progress = 64
        eraser.findViewById<SeekBar>(R.id.lassoSeekbarEraser)!!.progress = 64
        assertEquals("64", eraser.findViewById<TextView>(R.id.decText)!!.text.toString())
        stroke(10f to 30f)
        // 64 px on the view: a brush of radius 6 picture pixels, drawn 12 picture pixels above the finger.
        assertEquals(-1, pixel(10, 30))
        // Traced: the finger at (10, 30) stays white. (10, 18) is the centre, 12 pixels higher,
        // and (14, 18) is 4 pixels right of it, inside radius 6.
        assertEquals(Color.TRANSPARENT, pixel(10, 18))
        assertEquals(Color.TRANSPARENT, pixel(14, 18))
    }

    @Test
    fun undoAndRedo() {
        open()
        click(R.id.mLyErase)
        stroke(5f to 20f, 50f to 20f)
        // Undo brings back the dark pixel the stroke erased, and redo clears it again.
        click(R.id.undo)
        assertEquals(dark, pixel(30, 20))
        click(R.id.redo)
        assertEquals(Color.TRANSPARENT, pixel(30, 20))
    }

    @Test
    fun doneReturnsTheCutBitmapWithResult90() {
        open()
        click(R.id.mLyLasso)
        stroke(15f to 5f, 45f to 5f, 45f to 35f, 15f to 35f)
        // doneAiTools opens a dialog. Its add_background button finishes the eraser with result 90
        // and leaves the bitmap in CutOutHolder.
        click(R.id.doneAiTools)
        TestMedia.tap(ShadowDialog.getLatestDialog().findViewById(R.id.add_background))
        assertEquals(90, shadowOf(eraser).resultCode)
        assertTrue(eraser.isFinishing)
        val result = CutOutHolder.getBitmap()!!
        assertEquals(Color.TRANSPARENT, result.getPixel(5, 20))
        assertEquals(dark, result.getPixel(30, 20))
    }

    @Test
    fun saveWritesAPngToPictures() {
        // Created before open, so the save has a folder to write into. single() below needs
        // exactly one PNG there.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        open()
        click(R.id.doneAiTools)
        TestMedia.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ai_save_Image))
        waitFor { ShadowToast.getTextOfLatestToast() != null } // shown once the file is written whole
        val png = pictures.listFiles()!!.single { it.name.endsWith(".png") }
        // Width 60 shows the file holds the picture at full size.
        assertEquals(60, ImageIO.read(png).width)
    }

    @Test
    fun aFailedSaveSaysSoAndKeepsTheSaveButton() {
        // A file where the Pictures folder should be: nothing can be written into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { deleteRecursively(); createNewFile() }
        open()
        click(R.id.doneAiTools)
        val dialog = ShadowDialog.getLatestDialog()
        TestMedia.tap(dialog.findViewById(R.id.ai_save_Image))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast())
        // isShown is true only while the dialog is still up, so the failure leaves the save button
        // in place.
        assertTrue(dialog.findViewById<View>(R.id.ai_save_Image)!!.isShown)
    }

    @Test
    fun aiToolEndsInAnErrorWhenTheFeatureCannotBeInstalled() {
        open()
        // Without an installable feature, the AI tool ends in a dialog and the picture is
        // unchanged.
        click(R.id.mLyAi)
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowDialog.getLatestDialog())
        assertEquals(dark, pixel(30, 20))
    }

    @Test
    fun backingOutOfTheAiScreenKeepsTheEdits() {
        open()
        click(R.id.mLyErase)
        stroke(5f to 20f, 50f to 20f)
        click(R.id.seekRight)
        click(R.id.mLyAi)
        // The AI screen is addressed only by class name and not launched. receiveResult delivers a
        // cancel for request 967, and the earlier erase must still show at (30, 20).
        val ai = Intent().setClassName(eraser, "com.avs.removebg.BackgroundOperationActivity")
        eraser.startActivityForResult(ai, 967)
        shadowOf(eraser).receiveResult(ai, Activity.RESULT_CANCELED, null)
        assertEquals(Color.TRANSPARENT, pixel(30, 20))
    }
}
