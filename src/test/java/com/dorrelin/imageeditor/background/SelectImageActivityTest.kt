package com.dorrelin.imageeditor.background

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.collagecreator.collagenewfeatures.CollageActivity
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import com.dorrelin.imageeditor.EditImageActivity
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The picker as its callers start it: MediaStore photos in the grid, taps, and the intent the next screen gets. */
@RunWith(RobolectricTestRunner::class)
class SelectImageActivityTest {
    private lateinit var host: AppCompatActivity
    private lateinit var photos: List<File>

    @Before
    fun setUp() {
        TestMedia.setUp()
        photos = (1..3).map { TestMedia.insertImage("DCIM/Camera", "p$it.jpg", "cam", 1000L + it) }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs what the caller started, waits for the grid and taps the given rows (0 = newest). */
    private fun pick(vararg rows: Int): SelectImageActivity {
        val picker = Robolectric.buildActivity(SelectImageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        TestMedia.waitFor { (grid.adapter?.itemCount ?: 0) >= photos.size }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        rows.forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        return picker
    }

    private fun pathsOf(intent: Intent) = intent.getStringArrayListExtra("imagePaths")!!.map { File(it).name }

    @Test
    fun gridCollagePicksSeveralPhotosAndOpensTheCollageEditorWithTheirPaths() {
        SelectImageActivity.openActivity(host, 5, "COLLAGE")
        val picker = pick(0, 2)
        picker.findViewById<View>(R.id.m_multi_select_done).performClick()
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("p3.jpg", "p1.jpg"), pathsOf(next).sorted().reversed())
    }

    @Test
    fun freeStyleCollageGetsThePickedPhotos() {
        SelectImageActivity.openActivity(host, 20, "FREE_STYLE_COLLAGE")
        val picker = pick(1)
        picker.findViewById<View>(R.id.m_multi_select_done).performClick()
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(FreeStyleCollageActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("p2.jpg"), pathsOf(next))
    }

    @Test
    fun oneTapOpensThePhotoEditorOnTheChosenTool() {
        SelectImageActivity.openActivityWithFeature(host, 5, "COLLAGE", "FILTER")
        val picker = pick(0)
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, next.component!!.className)
        assertEquals("p3.jpg", File(next.getStringExtra(EditImageActivity.KEY_IMAGE_PATH)!!).name)
        assertEquals("FILTER", next.getStringExtra("category"))
    }

    @Test
    fun replacePhotoReturnsTheChosenFileToTheCaller() {
        SelectImageActivity.launch(host, 254, true)
        val picker = pick(2)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("p1.jpg", File(shadowOf(picker).resultIntent.data!!.path!!).name)
    }

    @Test
    fun recentEditsSheetShowsTheGridAndPreviewOpensTheViewer() {
        val list = photos.mapIndexed { i, f -> MediaStoreData(i.toLong(), f.absolutePath, 16L, "image/jpeg", 0L, 0L, 0, "") }
        val sheet = GalleryBottomSheet(host) {}
        sheet.showSheet(list)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, grid.adapter!!.itemCount)
        dialog.findViewById<View>(R.id.action_button).performClick()
        assertEquals("com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }
}
