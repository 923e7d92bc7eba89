/*
 * Drives CropImageViewActivity under Robolectric with a solid red bitmap handed in through
 * BitmapHolder. rows scrolls the crop_Shape_button list one row at a time, and label, clickRow and
 * highlighted find or tap rows by their text. done taps the done button, checks RESULT_OK and
 * finishing, and returns the bitmap the activity left in BitmapHolder. CornerRecordingMatrix takes
 * over Matrix.setPolyToPoly so one test can read the corner pairs the perspective warp asks for.
 */
package com.dorrelin.crop

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.utils.BitmapHolder
import com.google.firebase.FirebaseApp
import com.isseiaoki.simplecropview.CropImageView
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ui.AppProgressDialog
import com.ixrovel.themelibrary.ui.WheelView
import com.ixrovel.themelibrary.ui.horizontalwheel.HorizontalWheelView
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyMatrix
import java.io.File

/** The crop screen as the editors open it: the bitmap through BitmapHolder, fromfs=false, the cropped bitmap back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropImageViewActivityTest {
    /**
     * Robolectric's application; setUp hands it to GlobalContextWrapper and Firebase before any
     * activity starts.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app
        // initializeApp runs first, so a default FirebaseApp exists when remote config is set up
        // on the next line.
        FirebaseApp.initializeApp(app)
        RemotConfigUtils.setFirebaseRemoteConfig()
    }

    private fun open(width: Int, height: Int): ActivityController<CropImageViewActivity> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // BitmapHolder outlives each test, so it is cleared before the new bitmap goes in; a
        // bitmap from an earlier test could otherwise be read back.
        BitmapHolder.clear()
        BitmapHolder.setBitmap(bitmap)
        val intent = Intent(app, CropImageViewActivity::class.java).putExtra("fromfs", false)
        // No PATH extra is given here, unlike in
        // aMissingOrUndecodablePathTakesTheLoadingDialogDown; visible() makes the window visible
        // so layout runs and taps reach views.
        return Robolectric.buildActivity(CropImageViewActivity::class.java, intent).setup().visible()
    }

    private fun rows(activity: Activity): Sequence<View> {
        val list = activity.findViewById<RecyclerView>(R.id.crop_Shape_button)!!
        // A lazy Sequence: each row is scrolled to and bound only when a caller pulls it, so
        // first() in clickRow stops scrolling at the match.
        return (0 until list.adapter!!.itemCount).asSequence().map {
            list.scrollToPosition(it)
            // The 20 ms idle lets the layout that scrollToPosition schedules run; without it the
            // holder at this position may still be null.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }
    }

    /**
     * The text is compared trimmed, so spaces around a label don't break the match in clickRow.
     */
    private fun label(row: View) = row.findViewById<TextView>(R.id.cropText)!!.text.toString().trim()

    private fun clickRow(activity: Activity, label: String) {
        TestMedia.tap(rows(activity).first { label(it) == label })
    }

    /** The labels of the rows whose icon is tinted blue. */
    private fun highlighted(activity: Activity): List<String> {
        // PorterDuffColorFilter compares by colour and mode, so a newly built filter equals the
        // one set on a tinted icon.
        val blue = PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.collage_blue_color), PorterDuff.Mode.SRC_ATOP)
        // Every row is scrolled into view to be checked, so the list ends up scrolled to its last
        // row.
        return rows(activity).filter { it.findViewById<ImageView>(R.id.ratioIcon)!!.colorFilter == blue }.map { label(it) }.toList()
    }

    private fun done(activity: CropImageViewActivity): Bitmap {
        TestMedia.tap(activity.findViewById(R.id.btn_done)!!)
        // Idling lets the work the done button posts finish before the result code is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // The !! fails the test if the activity put nothing back in BitmapHolder.
        return BitmapHolder.getBitmap()!!
    }

    @Test
    fun eachCropModeFramesItsRatioAndOkReturnsTheCrop() {
        val activity = open(400, 300).get()
        val crop = activity.findViewById<CropImageView>(R.id.cropImageView)!!
        // The expected frame width/height for each mode, e.g. "3:4" is 0.75 and "Cover" is 16/6 ≈
        // 2.67; each is checked within 0.02 on the 400×300 image.
        val ratios = mapOf("Square" to 1f, "3:4" to 0.75f, "4:3" to 4f / 3, "9:16" to 9f / 16, "16:9" to 16f / 9,
            "Story" to 9f / 16, "Circle" to 1f, "Portrait" to 4f / 5, "Post" to 1f, "Cover" to 16f / 6)
        for ((label, ratio) in ratios) {
            clickRow(activity, label)
            val frame = crop.frameRect
            // The label is the assertion message, so a failure names the mode.
            assertEquals(label, ratio, frame.width() / frame.height(), 0.02f)
        }
        clickRow(activity, "Free")
        assertEquals(CropImageView.CropMode.FREE, crop.cropMode)
        // Circle is picked last, so done returns a crop that must be square within 2 px and have
        // an alpha channel.
        clickRow(activity, "Circle")
        val result = done(activity)
        assertEquals(result.width.toFloat(), result.height.toFloat(), 2f)
        assertTrue(result.hasAlpha())
    }

    @Test
    fun aMissingOrUndecodablePathTakesTheLoadingDialogDown() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: a file that is no image decodes to null
        // A temp file with text in it and a .jpg name; the loop first tries a path that does not
        // exist (".gone" appended) and then this file.
        val notes = File.createTempFile("notes", ".jpg").apply { writeText("not an image") }
        // Loading means some shown AppProgressDialog is still showing.
        fun loading() = ShadowDialog.getShownDialogs().any { it is AppProgressDialog && it.isShowing }
        for (path in listOf(notes.path + ".gone", notes.path)) {
            Robolectric.buildActivity(CropImageViewActivity::class.java, Intent(app, CropImageViewActivity::class.java).putExtra("PATH", path)).setup().visible()
            // The wait ends as soon as the dialog is gone; the assertion after it fails, naming
            // the path, if the wait ran out with the dialog still up.
            TestMedia.waitFor { !loading() }
            assertFalse(path, loading())
        }
    }

    @Test
    fun rotationWheelTurnsTheImage() {
        val activity = open(400, 200).get()
        // A 90° turn on the wheel must show as "90°" and swap the sides: the 400×200 input comes
        // back 200 wide and 400 high, within 2 px.
        activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView)!!.setDegreesAngle(90.0)
        assertEquals("90°", activity.findViewById<TextView>(R.id.tvAngle)!!.text.toString())
        val result = done(activity)
        assertEquals(200f, result.width.toFloat(), 2f)
        assertEquals(400f, result.height.toFloat(), 2f)
    }

    @Test
    fun aWheelTurnAfterAWarpReplacesTheEarlierAngle() {
        val activity = open(400, 200).get()
        val wheel = activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView)!!
        wheel.setDegreesAngle(90.0)
        // Transformation and X are picked, and the X wheel moved to 150, only after the 90° turn.
        clickRow(activity, "Transformation")
        clickRow(activity, "X")
        activity.findViewById<WheelView>(R.id.x_seekBar)!!.selectIndex(150)
        wheel.setDegreesAngle(0.0) // back to the photo's own orientation, the warp kept
        // A width of 400 shows that the 0° setting replaced the 90° turn rather than adding to it.
        assertEquals(400, done(activity).width)
    }

    @Test
    fun transformationWarpsOnTheXAndYWheels() {
        val activity = open(200, 200).get()
        clickRow(activity, "Transformation")
        clickRow(activity, "X")
        // Picking X shows the x_rotate_y_scale container that holds the warp wheels.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.x_rotate_y_scale)!!.visibility)
        val crop = activity.findViewById<CropImageView>(R.id.cropImageView)!!
        // The image bitmap is compared by reference, so each wheel move must produce a new Bitmap
        // object.
        val before = crop.imageBitmap
        activity.findViewById<WheelView>(R.id.x_seekBar)!!.selectIndex(150)
        val warped = crop.imageBitmap
        assertNotSame(before, warped)
        clickRow(activity, "Y")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.y_seekBar)!!.visibility)
        // Picking Y shows its wheel and hides the X wheel.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.x_seekBar)!!.visibility)
        activity.findViewById<WheelView>(R.id.y_seekBar)!!.selectIndex(50)
        assertNotSame(warped, crop.imageBitmap)
        clickRow(activity, "Transformation") // the X and Y rows go again
        assertEquals(View.GONE, activity.findViewById<View>(R.id.x_rotate_y_scale)!!.visibility)
        // With Transformation closed the crop list holds 12 rows again.
        assertEquals(12, activity.findViewById<RecyclerView>(R.id.crop_Shape_button)!!.adapter!!.itemCount)
        assertEquals(listOf("Free"), highlighted(activity)) // the crop mode still in use, picked before Transformation
        // With Free mode and the warps, the 200×200 image still comes back 200 wide.
        assertEquals(200, done(activity).width)
    }

    /**
     * The Config swaps in CornerRecordingMatrix for this test only, so the warp's corner mapping
     * can be read.
     */
    @Test
    @Config(shadows = [CornerRecordingMatrix::class])
    fun theZeroLabelOfTheXWheelLeavesTheImageUnwarped() {
        // corners lives in the companion object and outlives each test; clearing it keeps last()
        // to this test's calls.
        CornerRecordingMatrix.corners.clear()
        val activity = open(200, 200).get()
        clickRow(activity, "Transformation")
        clickRow(activity, "X")
        val wheel = activity.findViewById<WheelView>(R.id.x_seekBar)!!
        wheel.selectIndex(150)
        // Moving to 150 first makes the move to 99, the wheel's "0" label as the next line checks,
        // a change that asks for a new warp.
        wheel.selectIndex(99)
        assertEquals("0", wheel.items[99])
        val (from, to) = CornerRecordingMatrix.corners.last()
        // A delta of 0 demands exact equality between the source and destination corners.
        assertArrayEquals(from, to, 0f) // the corners stay where they are
    }
}

/** Legacy graphics neither solve nor draw a perspective warp: this records the corners the warp maps. */
@Implements(Matrix::class)
class CornerRecordingMatrix : ShadowLegacyMatrix() {
    /**
     * Stores copies of src and dst, so later writes to those arrays don't alter what was recorded,
     * and returns false, which for Matrix.setPolyToPoly means no mapping was set.
     */
    @Implementation
    fun setPolyToPoly(src: FloatArray, srcIndex: Int, dst: FloatArray, dstIndex: Int, pointCount: Int): Boolean {
        corners += src.copyOf() to dst.copyOf()
        return false
    }

    companion object {
        /**
         * Robolectric makes one shadow per Matrix, so the list is kept in the companion object
         * where the tests can read it.
         */
        val corners = ArrayList<Pair<FloatArray, FloatArray>>()
    }
}
