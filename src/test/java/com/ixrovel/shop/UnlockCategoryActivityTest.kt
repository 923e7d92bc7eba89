/*
 * Opens UnlockCategoryActivity for sticker pack 1385 against a ContentServer. Before each test
 * both sticker tables are emptied and the device is marked online. Taps go through TestMedia.tap,
 * so only views actually on screen can be pressed, and TestMedia.waitFor pumps the main looper
 * while downloads run in the background. The download test follows one button through two states:
 * the first tap downloads and waits for the label to read Use, and the second returns the result.
 * Downloaded files land under the app's external Pictures directory, by data type and pack path.
 */
package com.ixrovel.shop

import com.ixrovel.datalibrary.TestMedia
import android.app.Activity
import com.zenlalin.core_pulgin.goOnline
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.ShopDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Unlock screen from a shop row: a free pack downloads its files, is recorded as installed, and "Use" answers. */
@RunWith(RobolectricTestRunner::class)
class UnlockCategoryActivityTest {
    /**
     * lateinit var, so aFileTheServerLacksIsNotLeftEmpty can swap in a server over a temporary
     * copy; tearDown stops whichever server is current.
     */
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        runBlocking(Dispatchers.IO) { // a fresh catalogue and no installed pack
            ShopDataBase.getInstance(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
            ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
        }
        // the device is online
        goOnline(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() { // the database instances outlive the test: leave no installed pack behind
        server.stop()
        runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao.deleteAll() }
    }

    /**
     * Waits up to TestMedia.waitFor's default ten seconds of real time and returns silently if the
     * condition never holds, so callers assert afterwards.
     */
    private fun idle(until: () -> Boolean) = TestMedia.waitFor(cond = until)

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when no view has the id.
     */
    private fun View.find(id: Int): View? =
        if (this.id == id) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(id) } }

    /** Opens the free "Hearts" sticker pack's screen and lets it settle. */
    private fun openHearts(): UnlockCategoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnlockCategoryActivity::class.java).putExtra("data_type", "sticker").putExtra("category", "1385")
        val activity = Robolectric.buildActivity(UnlockCategoryActivity::class.java, intent).setup().get()
        // Waits for the download button to be inflated, then idles a further 1.5 s of real time so
        // that work started while opening can finish.
        idle { activity.window.decorView.find(R.id.constraintLayout) != null }
        val settle = System.currentTimeMillis() + 1500
        idle { System.currentTimeMillis() > settle }
        return activity
    }

    @Test
    fun downloadRecordsThePackAndUseReturnsIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openHearts()
        val root = activity.window.decorView
        assertEquals("Hearts", (root.find(R.id.m_sticker_name) as TextView).text.toString())
        assertEquals(View.GONE, root.find(R.id.constraintLayout2)!!.visibility) // a free pack offers Download alone

        // constraintLayout acts as the Download button and, once m_text reads Use, as the Use
        // button.
        TestMedia.tap(root.find(R.id.constraintLayout)!!)
        idle { (root.find(R.id.m_text) as TextView).text == "Use" }
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        assertTrue(File(pictures, "sticker/collage-shop/Love/hearts/1.png").length() > 0)
        assertTrue(File(pictures, "sticker/collage-shop/Love/hearts/2.png").length() > 0)
        // The installed record may be written after the label changes, so this waits for it before
        // the hard assertion.
        idle { runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(app).stickerDao.hasItem("1385") } }
        assertTrue(runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(app).stickerDao.hasItem("1385") })

        TestMedia.tap(root.find(R.id.constraintLayout)!!)
        // The second tap on the same button now hands the pack back to the caller instead of
        // downloading again.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("sticker", shadowOf(activity).resultIntent.getStringExtra("data_type"))
        assertEquals("1385", shadowOf(activity).resultIntent.getStringExtra("category_id"))
    }

    @Test
    fun aFileTheServerLacksIsNotLeftEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // The original server is stopped here, and the field is then set to the copy's server so
        // tearDown stops that one.
        server.stop() // a copy of the server folder, so one image can go missing
        val root = Files.createTempDirectory("server").toFile()
        File(javaClass.getResource("/server")!!.toURI()).copyRecursively(root)
        server = ContentServer.start(root, 0)
        val rootView = openHearts().window.decorView
        // Deleted only after the screen has settled, so the pack's listing still names this file
        // when the download begins.
        File(root, "shop/sticker/138_Love/5_hearts/2.png").delete() // listed in the pack, now answered 404

        TestMedia.tap(rootView.find(R.id.constraintLayout)!!)
        idle { (rootView.find(R.id.m_text) as TextView).text == "Use" }
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        assertTrue(File(pictures, "sticker/collage-shop/Love/hearts/1.png").length() > 0)
        // The file whose request failed must be absent, not present as an empty file, while its
        // sibling still downloads.
        assertFalse(File(pictures, "sticker/collage-shop/Love/hearts/2.png").exists())
        root.deleteRecursively()
    }

    @Test
    fun backButtonClosesTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnlockCategoryActivity::class.java).putExtra("data_type", "sticker").putExtra("category", "1385")
        val activity = Robolectric.buildActivity(UnlockCategoryActivity::class.java, intent).setup().get()
        // Only waits for the back button to exist; nothing waits for pack data before the tap.
        idle { activity.window.decorView.find(R.id.m_back_button) != null }
        TestMedia.tap(activity.window.decorView.find(R.id.m_back_button)!!)
        // The check is on the finishing flag set by finish(), not on the activity being destroyed.
        assertTrue(activity.isFinishing)
    }
}
