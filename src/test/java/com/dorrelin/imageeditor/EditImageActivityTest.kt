package com.dorrelin.imageeditor

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.crop.CropImageViewActivity
import com.dorrelin.imageeditor.tools.ToolType
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.DoneActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The photo editor started as the picker starts it (PATH of a real 60x40 PNG, storage permission granted): the photo
 * shows, and each tool works on it.
 */
@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {
    private lateinit var editor: EditImageActivity

    @Before
    fun setUp() {
        TestMedia.setUp()
        val img = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) img.setRGB(x, y, 0x3366CC)
        val file = File.createTempFile("photo", ".png").also { ImageIO.write(img, "png", it) }
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        picker.startActivityForResult(Intent(picker, EditImageActivity::class.java).putExtra(EditImageActivity.KEY_IMAGE_PATH, file.path), 90)
        editor = Robolectric.buildActivity(EditImageActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        val root = editor.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 600, 1000)
        TestMedia.waitFor { photo() != null }
    }

    private fun photoView() = editor.findViewById<PhotoEditorView>(R.id.photoEditorView)
    private fun photo(): Bitmap? = (photoView().source.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
    private fun click(id: Int) = editor.findViewById<View>(id).performClick()
    private fun visible(id: Int) = editor.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsThePhotoSavesItToAFileForTheDoneScreenAndBackAsksFirst() {
        assertEquals(60, photo()!!.width)
        editor.onBackPressed()
        assertTrue(visible(R.id.layout_quit))
        click(R.id.m_continue)
        assertFalse(visible(R.id.layout_quit))
        click(R.id.imgSave)
        var next: Intent? = null
        TestMedia.waitFor { next = shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(DoneActivity::class.java.name, next!!.component!!.className)
        assertTrue(File(next!!.getStringExtra("path")!!).length() > 0)
        editor.onBackPressed()
        click(R.id.tv_discard)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun brushDrawsAStrokeThatUndoAndRedoTakeBackAndRestore() {
        editor.onToolSelected(ToolType.BRUSH)
        assertTrue(visible(R.id.fl_doodle_container))
        val canvas = photoView()
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200f, 150f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250f, 200f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.findViewById<View>(R.id.iv_undo).isEnabled)
        click(R.id.iv_undo)
        assertTrue(editor.findViewById<View>(R.id.iv_redo).isEnabled)
        click(R.id.iv_redo)
        editor.onToolSelected(ToolType.ERASER)
        assertTrue(editor.findViewById<View>(R.id.iv_undo).isEnabled)
    }

    @Test
    fun adjustBrightnessPutsAColourFilterOnTheShownPhoto() {
        editor.onToolSelected(ToolType.ADJUST)
        assertTrue(visible(R.id.adjust_view))
        val bar = editor.findViewById<SeekBar>(R.id.sb_red)
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertNotNull(photoView().source.colorFilter)
    }

    @Test
    fun flipMirrorsThePhotoAndCropOpensTheCropScreenWithIt() {
        editor.onToolSelected(ToolType.FLIP)
        click(R.id.flipHorizontal)
        assertEquals(-1f, photoView().sourceZoom.scaleX)
        editor.onToolSelected(ToolType.CROP)
        val crop = shadowOf(editor).nextStartedActivity
        assertEquals(CropImageViewActivity::class.java.name, crop.component!!.className)
        assertEquals(60, com.dorrelin.utils.BitmapHolder.getBitmap()!!.width)
    }

    @Test
    fun premiumIconShowsWhileUnpaid() {
        assertTrue(visible(R.id.iconPremium))
    }
}
