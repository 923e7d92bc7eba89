/*
 * Exercises the neons panel against a local content server that serves the /server test resources.
 * Both tests go online, sync the shop catalogue, add the panel to a FragmentActivity and read its
 * Glow page. One test first writes an unlocked Glow row and the pack's first image, then taps the
 * first grid cell and expects one Event.Neons with a bitmap. That event is caught by this class's
 * EventBus subscriber. The other test installs nothing and expects the unlock layout to start
 * UnlockCategoryActivity for category 1549. setUp must set both context wrappers before any panel
 * or sync code runs.
 */
package com.dorrelin.neons

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.api.FetchShopDataTask
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.zenlalin.core_pulgin.goOnline
import edit.collage.photoeditor.collagemaker.storycreator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The neons panel with the shop's Glow category: a neon of an installed pack reaches the editor; a locked one opens the unlock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NeonsPagerFragmentTest {
    /**
     * Resolved from the test classpath. The same folder is served and is also the source of the
     * pack image copied into app storage.
     */
    private val serverRoot = File(javaClass.getResource("/server")!!.toURI())
    /**
     * Port 0 lets the system pick a free port. JUnit makes a new instance for each test, so each
     * test gets its own server, which tearDown stops.
     */
    private val server = ContentServer.start(serverRoot, 0)
    private val app = RuntimeEnvironment.getApplication()
    private val neons = mutableListOf<Event.Neons>()

    @Subscribe
    fun onNeon(event: Event.Neons) {
        neons += event
    }

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app // the Application sets both in the app
        ShopContextWrapper.context = app
        // Registering needs at least one @Subscribe method, here onNeon. tearDown unregisters, so
        // the default bus drops this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Clears the installed-packs rows, so the row inserted by one test cannot unlock the Glow
        // pack in another.
        runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(app).stickerDao.deleteAll() }
        server.stop()
    }

    /**
     * Polls done for up to 30 s.
     */
    private fun waitFor(done: () -> Boolean) = TestMedia.waitFor(30_000, cond = done)

    /** Opens the panel in an editor and gives the view of the Glow page once its premium answer is in. */
    private fun openGlowPage(host: FragmentActivity): ViewGroup {
        val panel = NeonsPagerFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        // Child page fragments are created after the panel's own view, so the wait lasts until a
        // NeonsFragment has a view.
        waitFor { panel.childFragmentManager.fragments.any { it is NeonsFragment && it.view != null } }
        val page = panel.childFragmentManager.fragments.first { it is NeonsFragment }.requireView() as ViewGroup
        // No callback signals the premium answer, so the helper lets one second of wall-clock time
        // pass before it returns the page.
        val answered = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > answered }
        return page
    }

    /** The shop catalogue sync the splash runs (FetchShopDataTask), which the panels' category lists read. */
    private fun syncShopCatalogue() {
        // The catalogue must be in the database before the panel reads its category list, so this
        // waits for the job to complete.
        val job = FetchShopDataTask().execute()
        waitFor { job.isCompleted }
    }

    @Test
    fun neonOfAnInstalledPackReachesTheEditor() {
        // The shop installed the pack: its row is unlocked in the installed-packs database and its files are downloaded.
        runBlocking(Dispatchers.IO) {
            // Id 1549, type neons and name Glow match the Glow category the server's catalogue
            // gives.
            ShopDataBase.getInstanceInstalled(app).stickerDao.insert(CategoryEntry("neons", "Glow", "1549", 9, null, -1,
                emptyList(), emptyList(), 9, "", "rings", ""))
        }
        // The local path is built from the catalogue's image url, so the pack counts as
        // downloaded. The picture itself is copied from the served tree.
        val file = File(FileDownloader.getPath(app, "/neon/collage-shop/Glow/rings/1.png"))
        File(serverRoot, "shop/neon/154_Glow/9_rings/1.png").copyTo(file, overwrite = true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the sync and before the panel opens, both of which run after it.
        goOnline(host)
        syncShopCatalogue()
        val grid = openGlowPage(host).getChildAt(0) as RecyclerView
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout pass no view holders exist. An exact 1080x1080 size gives
        // the grid real cells.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        grid.measure(spec, spec)
        grid.layout(0, 0, 1080, 1080)
        assertTrue(grid.findViewHolderForAdapterPosition(0)!!.itemView.height < 1080 / 2) // a cell is a row's height, not the grid's

        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { neons.isNotEmpty() }

        // single fails unless the tap posted exactly one event.
        assertNotNull(neons.single().bitmap)
    }

    @Test
    fun lockedCategoryOpensTheUnlockScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        goOnline(host)
        syncShopCatalogue()
        // With no installed row for the pack, the Glow page shows its unlock layout.
        val unlock = openGlowPage(host).findViewById<View>(R.id.unlockLayout)
        assertEquals(View.VISIBLE, unlock.visibility)

        TestMedia.tap(unlock)

        // Robolectric records the started intent without launching it. The assertions check the
        // target class and the category and data_type extras.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(UnlockCategoryActivity::class.java.name, started.intent.component!!.className)
        assertEquals("1549", started.intent.getStringExtra("category"))
        assertEquals("neons", started.intent.getStringExtra("data_type"))
    }
}
