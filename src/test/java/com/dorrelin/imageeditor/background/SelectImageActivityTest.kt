/*
 * Exercises SelectImageActivity through its static entry points against a MediaStore filled by
 * TestMedia, and also covers GalleryBottomSheet and RecentEditAdapter as the recent-edits views
 * use them. setUp resets the media store, inserts three camera photos and builds a host activity.
 * Each picker test calls an entry point on that host, and pick() builds the picker from the intent
 * the host started, waits for the grid, and taps cells. Assertions read either the picker's own
 * result or the next activity it starts. The nested DeleteRequestStore stands in for the
 * MediaStore provider in the delete test, so the sheet's delete request gets a pending intent
 * back.
 */
package com.dorrelin.imageeditor.background

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.collagecreator.collagenewfeatures.CollageActivity
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import com.dorrelin.imageeditor.EditImageActivity
import com.dorrelin.RecentEditAdapter
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.datalibrary.TestMediaStoreProvider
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The picker as its callers start it: MediaStore photos in the grid, taps, and the intent the next screen gets. */
@RunWith(RobolectricTestRunner::class)
class SelectImageActivityTest {
    /**
     * The activity the picker's entry points are called on; its shadow holds the intent they
     * start.
     */
    private lateinit var host: AppCompatActivity
    /**
     * The files for p1..p3 in insertion order; later inserts in a test are not added here.
     */
    private lateinit var photos: List<File>

    @Before
    fun setUp() {
        TestMedia.setUp()
        // p1..p3 get 1001..1003 as their last argument. The tests expect cell 0 to be p3 and cell
        // 2 to be p1, so this value orders the grid with the newest first.
        photos = (1..3).map { TestMedia.insertImage("DCIM/Camera", "p$it.jpg", "cam", 1000L + it) }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs what the caller started, waits for the grid and taps the given cells (0 = newest) through the window. */
    private fun pick(vararg rows: Int): SelectImageActivity {
        // nextStartedActivity hands over the intent the entry point started and consumes it, so
        // each entry-point call supports one pick().
        val picker = Robolectric.buildActivity(SelectImageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        // Waits only until position photos.size - 1 (2) is bound, since photos holds the three
        // setUp files even when a test inserts more.
        TestMedia.waitFor { grid.findViewHolderForAdapterPosition(photos.size - 1) != null }
        // Cells are tapped in the given order; for multi-select that order is what the next screen
        // receives.
        rows.forEach { TestMedia.tap(grid.findViewHolderForAdapterPosition(it)!!.itemView) }
        return picker
    }

    /**
     * Compares bare file names so the test does not depend on where TestMedia stores the files.
     */
    private fun pathsOf(intent: Intent) = intent.getStringArrayListExtra("imagePaths")!!.map { File(it).name }

    @Test
    fun gridCollageGetsThePickedPhotosInTheOrderTapped() {
        (4..5).forEach { TestMedia.insertImage("DCIM/Camera", "p$it.jpg", "cam", 1000L + it) }
        SelectImageActivity.openActivity(host, 5, "COLLAGE")
        val picker = pick(3, 0, 4, 1, 2) // p2, p5, p1, p4, p3; the strip's remove takes p5 out again
        val strip = picker.findViewById<RecyclerView>(R.id.rv_selected_photos)
        // Position 1 in the selected strip holds p5, the second photo tapped. Removing it leaves
        // p2, p1, p4, p3, and the assertion expects that tap order to be kept.
        TestMedia.tap(strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.remove))
        TestMedia.tap(picker.findViewById(R.id.m_multi_select_done))
        val next = shadowOf(picker).nextStartedActivity
        // Done on the COLLAGE route must start CollageActivity with the paths under "imagePaths".
        assertEquals(CollageActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("p2.jpg", "p1.jpg", "p4.jpg", "p3.jpg"), pathsOf(next))
    }

    @Test
    fun anAlbumChosenFromTheListFillsTheGrid() {
        // A photo in a second folder, so the album list holds Recent, Camera and Trips.
        TestMedia.insertImage("Pictures/Trips", "t.jpg", "trips", 1L)
        SelectImageActivity.launch(host, 57, true)
        val picker = pick()
        // The recent album header opens the album list in place of the grid.
        TestMedia.tap(picker.findViewById(R.id.recent_album))
        val albums = picker.findViewById<RecyclerView>(R.id.rv_albums)
        TestMedia.waitFor { albums.findViewHolderForAdapterPosition(2) != null } // Recent, Camera, Trips
        // Trips holds exactly one photo, so its count label reads 1.
        assertEquals("1", albums.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.count).text.toString())
        TestMedia.tap(albums.findViewHolderForAdapterPosition(2)!!.itemView)
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        // The grid must reload to only Trips' single photo before the tap; otherwise cell 0 would
        // still be p3 from Recent.
        TestMedia.waitFor { grid.adapter?.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // This launch returns the chosen photo as the result intent's data URI instead of starting
        // another screen.
        assertEquals("t.jpg", File(shadowOf(picker).resultIntent.data!!.path!!).name)
    }

    @Test
    fun withoutAccessAllowAsksForIt() {
        // With read access denied, the picker shows its allow button instead of the grid.
        shadowOf(TestMedia.app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        SelectImageActivity.openActivityForEdit(host, 30)
        val picker = Robolectric.buildActivity(SelectImageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestMedia.tap(picker.findViewById(R.id.allow_button))
        // Tapping allow must request the image permission from the picker itself.
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in shadowOf(picker).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun freeStyleCollageGetsThePickedPhotos() {
        SelectImageActivity.openActivity(host, 20, "FREE_STYLE_COLLAGE")
        // Cell 1 is p2, the middle of the three photos.
        val picker = pick(1)
        TestMedia.tap(picker.findViewById(R.id.m_multi_select_done))
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(FreeStyleCollageActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("p2.jpg"), pathsOf(next))
    }

    @Test
    fun oneTapOpensThePhotoEditorOnTheChosenTool() {
        // With a feature given, a single tap goes straight to the editor rather than through
        // multi-select.
        SelectImageActivity.openActivityWithFeature(host, 5, "COLLAGE", "FILTER")
        val picker = pick(0)
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, next.component!!.className)
        // Cell 0 is the newest photo, p3; the feature comes through as the "category" extra.
        assertEquals("p3.jpg", File(next.getStringExtra(EditImageActivity.KEY_IMAGE_PATH)!!).name)
        assertEquals("FILTER", next.getStringExtra("category"))
    }

    @Test
    fun replacePhotoReturnsTheChosenFileToTheCaller() {
        // Opened for replacing a photo, one tap finishes the picker with its result instead of
        // starting a screen.
        SelectImageActivity.launch(host, 254, true)
        val picker = pick(2)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("p1.jpg", File(shadowOf(picker).resultIntent.data!!.path!!).name)
    }

    @Test
    fun recentEditsSheetShowsTheGridAndPreviewOpensTheViewer() {
        // Rows are built straight from the setUp files with ids 0..2 by index, bypassing the
        // picker.
        val list = photos.mapIndexed { i, f -> MediaStoreData(i.toLong(), f.absolutePath, 16L, "image/jpeg", 0L, 0L, 0, "") }
        val sheet = GalleryBottomSheet(host) {}
        sheet.showSheet(list)
        // The sheet is a dialog, so its views are reached through the latest dialog shown.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, grid.adapter!!.itemCount)
        // Runs the sheet's posted work before the action button is tapped.
        ShadowLooper.idleMainLooper()
        TestMedia.tap(dialog.findViewById(R.id.action_button))
        // Outside delete mode, the action button opens the full-screen viewer named here by its
        // class name.
        assertEquals("com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun recentEditsRowMovedByANewEditGivesItsNewPositionOnATap() {
        // a is the row for p1 and n the row for p2; both are built as in the sheet test above.
        val (a, n) = photos.take(2).mapIndexed { i, f -> MediaStoreData(i.toLong(), f.absolutePath, 16L, "image/jpeg", 0L, 0L, 0, "") }
        var tapped = -1
        // The callback stores the position reported at tap time.
        val rows = RecentEditAdapter { _, position -> tapped = position } // as the home screen's recent-edits row
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false); adapter = rows }
        host.setContentView(list)
        rows.submitList(listOf(a))
        TestMedia.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // After n is put in front, a's holder moves to position 1. The tap must report 1, not the
        // 0 it had when first bound.
        rows.submitList(listOf(n, a)) // a new edit goes in front
        TestMedia.waitFor { rows.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        TestMedia.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, tapped)
    }

    /** The test MediaStore, answering also the system delete request that MediaStore.createDeleteRequest asks it for. */
    class DeleteRequestStore : ContentProvider() {
        /**
         * query and insert go to the usual test provider, so inserted photos can still be listed.
         */
        private val store = TestMediaStoreProvider()
        override fun onCreate() = store.onCreate()
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = store.query(uri, p, s, a, o)
        override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values)
        /**
         * update and delete report 0 rows changed.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
        /**
         * Whatever method is called, it returns a Bundle with an immutable PendingIntent under
         * "result", built on an Intent whose action is the method name. The caller thus gets
         * something to send as its delete request.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) =
            Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE)) }
    }

    @Test
    fun recentEditsSheetDeleteAsksUnderTheCodeTheHomeClosesTheSheetOn() {
        // Registered under MediaStore.AUTHORITY, it takes the place of TestMedia's provider for
        // this test.
        Robolectric.setupContentProvider(DeleteRequestStore::class.java, MediaStore.AUTHORITY)
        val photos = listOf("d.jpg", "e.jpg").map { TestMedia.insertImage("DCIM/Camera", it, "cam", 1L) }
        // Ids start at 1 here, unlike the other sheet tests.
        GalleryBottomSheet(host) {}.showSheet(photos.mapIndexed { i, photo -> MediaStoreData(i + 1L, photo.absolutePath, 16L, "image/jpeg", 0L, 0L, 0, "") })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ShadowLooper.idleMainLooper()
        // The delete tab switches the sheet's list into selection mode.
        TestMedia.tap(dialog.findViewById(R.id.delete_tab))
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = list.adapter as RecentEditAdapter
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView) // ticked first, then select all
        // Select all after one row is already ticked must select both rows rather than toggle them
        // off.
        TestMedia.tap(dialog.findViewById(R.id.select_all_check_box))
        // Waits a fixed 500 ms for the selection to settle before it is read.
        val settle = System.currentTimeMillis() + 500
        TestMedia.waitFor { System.currentTimeMillis() > settle }
        assertEquals(2, rows.getSelectedUris().size)
        TestMedia.tap(dialog.findViewById(R.id.action_button))
        // Waits until the host records an intent sender launched for a result, that is, the delete
        // request.
        TestMedia.waitFor { shadowOf(host).lastIntentSenderRequest != null }
        // CollageHomeScreenActivity.onActivityResult closes the sheet on 1876.
        assertEquals(1876, shadowOf(host).lastIntentSenderRequest.requestCode)
    }
}
