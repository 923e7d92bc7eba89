/*
 * Declares StickerHostActivity, which implements the panel's listener interfaces and records emoji
 * strings, and tests StickerFragment hosted in it. A ContentServer serves the /server test
 * resources. setUp points the global and shop context wrappers at the test application, empties
 * the installed sticker table, registers the test on EventBus to collect Event.Sticker posts, and
 * adds the panel under android.R.id.content. Tests move the panel's pager with page(), tap the
 * first cell and check the sticker event, the emoji listener or the activity started for a locked
 * category. One test seeds both shop databases and checks that loadCategory brings the 100th
 * sticker into view.
 */
package com.dorrelin.imageeditor.sticker

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.api.FetchShopDataTask
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.zenlalin.core_pulgin.goOnline
import edit.collage.photoeditor.collagemaker.storycreator.R
import emoji.EmojiAdapter
import emoji.EmojiFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** An editor hosting the sticker panel, as EditImageActivity / the collage and story editors do. */
class StickerHostActivity : FragmentActivity(), ImageStickerFragment.OnFragmentInteractionListener,
    EmojiAdapter.OnEmojiClickListener {
    /**
     * Emoji strings in the order the adapter reports them; every other callback does nothing.
     */
    val emojis = mutableListOf<String>()
    override fun onEmojisClick(emojiUnicode: String) { emojis += emojiUnicode }
    override fun onSelectImageActivity() {}
    override fun openManageActivity() {}
    override fun onRemoveConfirmed(element: Uri?) {}
    override fun onDeleteConfirmed(delete: Uri?) {}
    override fun onFragmentInteraction(bitmap: Bitmap, path: String?) {}
}

/** The stickers and emoji panel: built-in stickers and emoji reach the editor; a locked category opens the unlock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerFragmentTest {
    /**
     * Started when each test instance is built and stopped in tearDown.
     */
    private val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
    private val stickers = mutableListOf<Event.Sticker>()
    private lateinit var host: StickerHostActivity
    private lateinit var panel: StickerFragment

    /**
     * EventBus delivers each Event.Sticker here while the test is registered, from setUp until
     * tearDown.
     */
    @Subscribe
    fun onSticker(event: Event.Sticker) {
        stickers += event
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = app // the Application sets both in the app
        ShopContextWrapper.context = app
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { // no pack installed by an earlier test
            com.ixrovel.shop.database.ShopDataBase.getInstanceInstalled(app).stickerDao.deleteAll()
        }
        // Registered before the panel exists, so no sticker event posted while it starts is
        // missed.
        EventBus.getDefault().register(this)
        host = Robolectric.buildActivity(StickerHostActivity::class.java).setup().visible().get()
        panel = StickerFragment.newInstance().apply {
            // Both listeners are set before commitNow, so the fragment has them from the moment
            // its views are built.
            onFragmentInteractionListener = this@StickerFragmentTest.host
            onClickEmoji = this@StickerFragmentTest.host
        }
        // commitNow runs synchronously, so the panel's view exists when setUp returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /**
     * Gives every wait a 30 s limit.
     */
    private fun waitFor(done: () -> Boolean) = TestMedia.waitFor(30_000, cond = done)

    private fun clickFirst(list: RecyclerView) {
        // Waits until the cell is actually shown, not merely bound, since pager pages can have
        // bound holders while not on screen.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** Opens page [position] of the panel and gives the view of its fragment. */
    private fun page(position: Int, isPage: (androidx.fragment.app.Fragment) -> Boolean): View {
        panel.setCurrentPage(position)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the pager slides to it,
        panel.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.rvCategoryViewPager).computeScroll() // ended by hand (no frames drawn)
        // Page fragments are created by the pager, so the wait ends once one matching the
        // predicate exists.
        waitFor { panel.childFragmentManager.fragments.any(isPage) }
        return panel.childFragmentManager.fragments.first(isPage).requireView()
    }

    /** The shop catalogue sync the splash runs (FetchShopDataTask), which the panels' category lists read. */
    private fun syncShopCatalogue() {
        // execute returns a job; the catalogue counts as synced only once that job completes.
        val job = FetchShopDataTask().execute()
        waitFor { job.isCompleted }
    }

    @Test
    fun builtInStickerReachesTheEditor() {
        // The page at position 2 whose CategoryFragment has positionOfCategory -1 holds the
        // built-in stickers.
        clickFirst(page(2) { it is CategoryFragment && it.positionOfCategory == -1 }.findViewById(R.id.rvSticker))
        waitFor { stickers.isNotEmpty() }
        // single() also checks that one tap posted exactly one event.
        assertNotNull(stickers.single().bitmap)
    }

    @Test
    fun emojiReachesTheListener() {
        // On the emoji page the fragment's view is itself the RecyclerView.
        clickFirst(page(1) { it is EmojiFragment } as RecyclerView)
        assertEquals(listOf("\uD83D\uDE00"), host.emojis)
    }

    @Test
    fun lockedCategoryOpensTheUnlockScreen() {
        // The catalogue sync runs only after the host is set online.
        goOnline(host)
        syncShopCatalogue()
        // The panel rereads its categories only when asked, so it can pick up the synced shop
        // entries.
        panel.refreshCategories()
        val tabs = panel.requireView().findViewById<RecyclerView>(R.id.rvHorizontal)
        waitFor { (tabs.adapter?.itemCount ?: 0) > 3 } // EDIT, EMOJI, STICKER, then the shop's Love category
        // Page 3 is the first shop category, matched by positionOfCategory 0.
        val unlock = page(3) { it is CategoryFragment && it.positionOfCategory == 0 }.findViewById<View>(R.id.downloadStickers)
        val answered = System.currentTimeMillis() + 1000 // the premium answer comes from the installed-packs database
        waitFor { System.currentTimeMillis() > answered }
        assertEquals(View.VISIBLE, unlock.visibility)

        TestMedia.tap(unlock)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(UnlockCategoryActivity::class.java.name, started.intent.component!!.className)
        // The unlock screen gets the category id under "category", started for a result with
        // request code 238.
        assertEquals("1385", started.intent.getStringExtra("category"))
        assertEquals(238, started.requestCode)
    }

    @Test
    fun stickerOpenedFromALinkScrollsItsPageToIt() {
        // The Love pack, in the catalogue and installed unlocked, with 100 stickers: the last is rows below the first.
        val urls = (1..100).map { "/sticker/collage-shop/Love/hearts/$it.png" }
        // The pack goes into both the catalogue and the installed database, so the panel lists it
        // and treats it as installed.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            val app = RuntimeEnvironment.getApplication()
            listOf(ShopDataBase.getInstance(app), ShopDataBase.getInstanceInstalled(app)).forEach {
                it.stickerDao.insert(CategoryEntry("sticker", "Love", "1385", 5, null, -1, emptyList(), urls.map(::ImageData), 5, "", "hearts", ""))
            }
        }
        panel.refreshCategories()
        val tabs = panel.requireView().findViewById<RecyclerView>(R.id.rvHorizontal)
        waitFor { (tabs.adapter?.itemCount ?: 0) > 3 }
        val grid = page(3) { it is CategoryFragment && it.positionOfCategory == 0 }.findViewById<RecyclerView>(R.id.rvSticker)
        // All 100 stickers must be in the adapter, and the first bound, before the jump.
        waitFor { grid.adapter?.itemCount == 100 && grid.findViewHolderForAdapterPosition(0) != null }

        panel.loadCategory(urls.last(), "1385") // as the editors do for a sticker opened from the shop or a link

        // Polls every 20 ms for up to 10 s; position 99 only gets a holder once the grid has
        // scrolled to it.
        TestMedia.waitFor(10_000, java.time.Duration.ofMillis(20)) { grid.findViewHolderForAdapterPosition(99) != null }
        assertNotNull(grid.findViewHolderForAdapterPosition(99))
    }
}
