/*
 * Starts the sticker and neons download services with a pack index. It checks that they fetch only
 * the files the pack lacks locally, then broadcast completion. FirebaseStorage.setLocalRoot makes
 * storage read from a temporary folder. remote writes a.png and b.png in the bucket subfolder and
 * a different a.png locally. After the service runs, b.png holds the remote text and a.png keeps
 * the local text. With no root set, the sticker service must report failure. tearDown clears the
 * root so no later test reads a removed folder.
 */
package com.ixrovel.datalibrary

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.firebase.storage.FirebaseStorage
import com.ixrovel.datalibrary.utils.StorageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadServicesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = FirebaseStorage.setLocalRoot(null)

    /** Puts a.png and b.png in the bucket folder; a.png is already in the local folder. */
    private fun remote(bucketFolder: String, local: File) {
        // Written under tmp.root at the bucket path the service uses for that pack index.
        val remote = File(tmp.root, bucketFolder).apply { mkdirs() }
        File(remote, "a.png").writeText("remote-a")
        File(remote, "b.png").writeText("remote-b")
        File(local, "a.png").writeText("local-a")
        // Set last, after both folders are written.
        FirebaseStorage.setLocalRoot(tmp.root)
    }

    /**
     * last picks the newest broadcast with that action, so an earlier one cannot satisfy the
     * check.
     */
    private fun completeBroadcast(action: String) =
        shadowOf(TestMedia.app).broadcastIntents.last { it.action == action }

    @Test
    fun stickerServiceDownloadsMissingFilesOfOnePack() {
        val local = StorageUtils.getAllStickerFilePath(TestMedia.app, "3")
        remote("sticker-storage.example/stickers/3", local)
        // The action and extra names are the ones the service reads, and index 3 matches the
        // stickers/3 folder. create and startCommand drive the service lifecycle by hand.
        Robolectric.buildService(StickerService::class.java,
            Intent("ST_START_WITH_INDEX").putExtra("ST_PROGRESS_ACTIONST_INDEX", 3)).create().startCommand(0, 1)
        TestMedia.waitFor { File(local, "b.png").exists() }
        // Idles the main looper before the broadcasts are read, so work posted there during the
        // download has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("remote-b", File(local, "b.png").readText())
        assertEquals("local-a", File(local, "a.png").readText())
        val done = completeBroadcast("ST_COMPLETE_ACTION")
        // The default false makes the check fail if the success extra is absent.
        assertTrue(done.getBooleanExtra("ST_COMPLETE_ACTIONST_SUCCESS", false))
        // The completion broadcast repeats the pack index that was started.
        assertEquals(3, done.getIntExtra("ST_PROGRESS_ACTIONST_INDEX", -1))
    }

    @Test
    fun neonsServiceDownloadsMissingFilesOfOnePack() {
        val local = StorageUtils.getAllNeonsFilePath(TestMedia.app, "2")
        remote("sticker-store.example/Neons/2", local)
        Robolectric.buildService(NeonsService::class.java,
            Intent("NS_START_WITH_INDEX").putExtra("NS_PROGRESS_ACTIONNS_INDEX", 2)).create().startCommand(0, 1)
        TestMedia.waitFor { File(local, "b.png").exists() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("remote-b", File(local, "b.png").readText())
        assertEquals("local-a", File(local, "a.png").readText())
        assertTrue(completeBroadcast("NS_COMPLETE_ACTION").getBooleanExtra("NS_COMPLETE_ACTIONNS_SUCCESS", false))
    }

    @Test
    fun unreachableStorageReportsFailure() {
        // No local root: the storage stand-in fails as the SDK does offline.
        Robolectric.buildService(StickerService::class.java,
            Intent("ST_START_WITH_INDEX").putExtra("ST_PROGRESS_ACTIONST_INDEX", 5)).create().startCommand(0, 1)
        // Waits for any completion broadcast, since no file is written on failure.
        TestMedia.waitFor { shadowOf(TestMedia.app).broadcastIntents.any { it.action == "ST_COMPLETE_ACTION" } }
        // The default true makes the check fail if the extra is absent, so only an explicit false
        // passes.
        assertEquals(false, completeBroadcast("ST_COMPLETE_ACTION").getBooleanExtra("ST_COMPLETE_ACTIONST_SUCCESS", true))
    }
}
