package com.dorrelin.imageeditor.background

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.collagecreator.collagenewfeatures.CollageActivity
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import com.dorrelin.imageeditor.EditImageActivity
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.datalibrary.TestMedia.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectImageActivityTest {

    private lateinit var caller: AppCompatActivity
    private lateinit var photos: List<File>

    @Before
    fun setUp() {
        TestMedia.setUp()
        // Newest first in the grid: c, b, a.
        photos = listOf("a.jpg", "b.jpg", "c.jpg").mapIndexed { i, n -> TestMedia.insertImage("DCIM/Camera", n, "7", 1000L + i) }
        caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Starts the picker with the intent the caller's starter sent, and waits for its grid. */
    private fun picker(): SelectImageActivity {
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java, intent).setup().get()
        waitFor { grid(activity).adapter?.itemCount == photos.size }
        return activity
    }

    private fun grid(activity: SelectImageActivity): RecyclerView = SelectImageActivity.getBindingFor(activity).imageList

    private fun tap(activity: SelectImageActivity, position: Int) {
        val list = grid(activity)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun done(activity: SelectImageActivity) = SelectImageActivity.getBindingFor(activity).multiSelectDoneButton.performClick()

    @Test
    fun gridCollageGetsThePickedPaths() {
        SelectImageActivity.openActivity(caller, 5, "COLLAGE")
        val activity = picker()
        tap(activity, 0); tap(activity, 2)
        done(activity)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CollageActivity::class.java.name, started.intent.component!!.className)
        assertEquals(arrayListOf(photos[2].path, photos[0].path).sorted(), started.intent.getStringArrayListExtra("imagePaths")!!.sorted())
    }

    @Test
    fun freeStyleCollageStartsWithThePickedPaths() {
        SelectImageActivity.openActivity(caller, 20, "FREE_STYLE_COLLAGE")
        val activity = picker()
        tap(activity, 1)
        done(activity)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FreeStyleCollageActivity::class.java.name, started.intent.component!!.className)
        assertEquals(90, started.requestCode)
        assertEquals(arrayListOf(photos[1].path), started.intent.getStringArrayListExtra("imagePaths"))
    }

    @Test
    fun multiSelectStopsAtTheCap() {
        SelectImageActivity.openActivity(caller, 5, "COLLAGE")
        val activity = picker()
        repeat(SelectImageActivity.MAX_IMAGE_SELECTION + 3) { tap(activity, 0) }
        assertEquals(SelectImageActivity.MAX_IMAGE_SELECTION, SelectImageActivity.getMultiSelectedFor(activity).values.sumOf { it.size })
    }

    @Test
    fun editOpensThePhotoEditorWithItsPath() {
        SelectImageActivity.openActivityForEdit(caller, 30)
        val activity = picker()
        tap(activity, 0)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, started.component!!.className)
        assertEquals(photos[2].path, started.getStringExtra(EditImageActivity.pathKey))
        assertNull(started.getStringExtra("category"))
    }

    @Test
    fun featureOpensThePhotoEditorOnThatTool() {
        SelectImageActivity.openActivityWithFeature(caller, 5, "COLLAGE", "NEONS")
        val activity = picker()
        tap(activity, 1)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(photos[1].path, started.getStringExtra(EditImageActivity.pathKey))
        assertEquals("NEONS", started.getStringExtra("category"))
    }

    @Test
    fun replacePhotoReturnsTheChosenPath() {
        SelectImageActivity.launch(caller, 254, true)
        val activity = picker()
        tap(activity, 2)

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(photos[0].path, shadow.resultIntent.data!!.path)
        assertEquals(Uri.fromFile(photos[0]), shadow.resultIntent.data)
    }
}
