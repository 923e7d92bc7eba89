/*
 * Drives the screen that copies or moves a photo into another folder. start seeds a.jpg in
 * DCIM/Camera and p.jpg in Pictures, opens the activity with the TYPE and FILE extras, and waits
 * for its folder adapter. clickRow selects a row and ok runs the copy or move. The screen finishes
 * with result 20 after a copy and 10 after a move. The last row opens a name dialog that adds an
 * album to AppDataBaseFolder. When the file already exists in the target, a dialog offers choices,
 * and keep both writes a numbered copy.
 */
package com.ixrovel.datalibrary

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.Activicty.MoveToAndCopyToActivity
import com.ixrovel.datalibrary.roomdatabase.AppDataBaseFolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoveToAndCopyToActivityTest {

    private lateinit var source: File
    private lateinit var pictures: File
    /**
     * Kept so a test can recreate the activity, as a rotation does.
     */
    private lateinit var controller: ActivityController<MoveToAndCopyToActivity>

    /** The database instance outlives a test: created albums are removed after each one. */
    @After
    fun tearDown() = AppDataBaseFolder.getAppDataBase(TestMedia.app)!!.albumDao().let { dao -> dao.getAll().forEach(dao::delete) }

    /**
     * more runs after the base images are inserted and before the activity starts, so its extra
     * files are there for the first folder scan.
     */
    private fun start(type: Int, more: () -> Unit = {}): MoveToAndCopyToActivity {
        TestMedia.setUp()
        source = TestMedia.insertImage("DCIM/Camera", "a.jpg", "11", 100)
        // The folder of p.jpg, Pictures, which copies target.
        pictures = TestMedia.insertImage("Pictures", "p.jpg", "22", 200).parentFile!!
        more()
        val intent = Intent(TestMedia.app, MoveToAndCopyToActivity::class.java)
            .putExtra(MoveToAndCopyToActivity.TYPE, type).putExtra(MoveToAndCopyToActivity.FILE, source.absolutePath)
        controller = Robolectric.buildActivity(MoveToAndCopyToActivity::class.java, intent).setup()
        val activity = controller.get()
        // Tests wait for the adapter before counting rows, since it is set only after the folders
        // load.
        TestMedia.waitFor { activity.folderAdapter != null }
        return activity
    }

    /** A video file on storage; with the cursor mode off, video folders come from a directory scan. */
    private fun video(path: String) = File(Environment.getExternalStorageDirectory(), path).run { parentFile!!.mkdirs(); writeText("v") }

    private fun clickRow(activity: MoveToAndCopyToActivity, position: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.rvAlbums)!!
        // A row's holder exists only after the list has laid it out.
        TestMedia.waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        TestMedia.tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun pressOk(activity: MoveToAndCopyToActivity) {
        TestMedia.tap(activity.findViewById(R.id.ok))
        // Returns only once the screen is finishing and a.jpg is in Pictures, within waitFor's
        // limit.
        TestMedia.waitFor { activity.isFinishing && File(pictures, "a.jpg").exists() }
    }

    @Test
    fun listsOtherFoldersAndCopiesIntoChosenOne() {
        val activity = start(MoveToAndCopyToActivity.COPY_FILE)
        // The file's own folder (Camera) is hidden: Pictures, then the create row.
        assertEquals(2, activity.folderAdapter!!.itemCount)
        // Row 0 is Pictures, and the ok button then names the target folder.
        clickRow(activity, 0)
        assertEquals("Copy in Pictures", activity.findViewById<TextView>(R.id.ok)!!.text.toString())
        pressOk(activity)
        assertEquals(20, shadowOf(activity).resultCode)
        assertTrue(File(pictures, "a.jpg").exists())
        // A copy leaves the source file in place.
        assertTrue(source.exists())
    }

    @Test
    fun imageAndVideoFoldersOfOneNameShowOnceAlsoAfterRotation() {
        // Adds an image in Movies and video files in Movies and Pictures, so both folder names
        // exist as image and as video folders.
        val activity = start(MoveToAndCopyToActivity.COPY_FILE) {
            TestMedia.insertImage("Movies", "m.jpg", "33", 50)
            video("Movies/v.mp4")
            video("Pictures/v.mp4")
        }
        // Movies and Pictures, each merged from its image and video folder, then the create row.
        assertEquals(3, activity.folderAdapter!!.itemCount)
        // recreate builds a new activity instance, so its adapter is awaited again before
        // counting.
        val rotated = controller.recreate().get()
        TestMedia.waitFor { rotated.folderAdapter != null }
        assertEquals(3, rotated.folderAdapter!!.itemCount)
    }

    @Test
    fun movesIntoChosenFolder() {
        val activity = start(MoveToAndCopyToActivity.MOVE_FILE)
        clickRow(activity, 0)
        pressOk(activity)
        assertEquals(10, shadowOf(activity).resultCode)
        assertTrue(File(pictures, "a.jpg").exists())
        // A move removes the source file.
        assertFalse(source.exists())
    }

    @Test
    fun lastRowCreatesAlbumRow() {
        val activity = start(MoveToAndCopyToActivity.COPY_FILE)
        // Row 1 is the create row while Pictures is the only folder listed.
        clickRow(activity, 1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("Trips")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so work the positive button posted has run before the database is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val albums = AppDataBaseFolder.getAppDataBase(activity)!!.albumDao().getAll()
        assertEquals(listOf("Trips"), albums.map { it.folderName })
        // Trips now sits between Pictures and the create row, which is why row 1 is clicked next.
        assertEquals(3, activity.folderAdapter!!.itemCount)
        // Copying into the new album: the screen ends only after the copy and its album row removal.
        clickRow(activity, 1)
        TestMedia.tap(activity.findViewById(R.id.ok))
        TestMedia.waitFor { activity.isFinishing }
        assertTrue(File(albums[0].folderPath, "a.jpg").exists())
        // The album row is gone once the copy into it is done.
        assertEquals(emptyList<Any>(), AppDataBaseFolder.getAppDataBase(activity)!!.albumDao().getAll())
    }

    @Test
    fun existingFileDialogKeepBoth() {
        val activity = start(MoveToAndCopyToActivity.COPY_FILE)
        // An a.jpg already in Pictures makes the screen ask what to do.
        File(pictures, "a.jpg").writeText("old")
        clickRow(activity, 0)
        TestMedia.tap(activity.findViewById(R.id.ok))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 1, 1) // keep both
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With keep both, the copy is named a (1).jpg and the old file keeps its text.
        TestMedia.waitFor { activity.isFinishing && File(pictures, "a (1).jpg").exists() }
        assertEquals(20, shadowOf(activity).resultCode)
        assertEquals("old", File(pictures, "a.jpg").readText())
        // Equal lengths show that a (1).jpg holds the source's content.
        assertEquals(source.length(), File(pictures, "a (1).jpg").length())
    }
}
