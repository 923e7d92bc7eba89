/*
 * Drives ShopActivity through Robolectric with intent extras for the tab, the category and no edit
 * screen, against either a ContentServer or an address with nothing behind it. setUp empties the
 * catalogue and installed sticker tables. Each test starts its own server or sets the URL
 * property, and tearDown undoes both. Screens are inspected by walking the decor view's whole
 * tree, because each ViewPager page can hold views with the same ids; filters on isShown pick the
 * ones on the visible page.
 */
package com.ixrovel.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.zenlalin.core_pulgin.goOnline
import com.ixrovel.shop.activity.ShopActivity
import com.ixrovel.shop.database.ShopDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The shop as the editors open it: a tab, a category, pack rows with the PRO badge; retry page offline. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    /**
     * Nullable because offlineShowsTheRetryPage starts no server; tearDown stops it only when one
     * was set.
     */
    private var server: ContentServer? = null

    @Before
    fun setUp() {
        runBlocking(Dispatchers.IO) { // a fresh catalogue and no installed pack
            ShopDataBase.getInstance(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
            ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
        }
    }

    @After
    fun tearDown() {
        server?.stop()
        // Cleared so the unreachable URL set by one test does not leak into the next.
        System.clearProperty(ContentServer.URL_PROPERTY)
    }

    /**
     * Builds the activity and takes it through setup, then idles the main looper for a fixed five
     * seconds of real time rather than until a condition, so background loads and the UI updates
     * they post have time to land.
     */
    private fun open(tab: String, categoryId: Int): ShopActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopActivity::class.java)
            .putExtra("Selected_Item", tab).putExtra("categoryId", categoryId).putExtra("without_edit_screen", true)
        val activity = Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * Depth-first with children listed before the view itself, so a matching root comes last. The
     * view it is called on is included when it matches the type.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } + listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))
        else listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))

    @Test
    fun stickerTabShowsTheCategoryStripAndPackRowsWithTheProBadge() {
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        // Remote Config defaults mark the 1385 sticker category as premium; the tap on m_pro below
        // only passes when that badge is shown on screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("premium_category_new" to
            """{"list":[{"primary_key":"1385sticker","cat_id":"1385","data_type":"sticker","name":"hearts","premium":true,"ad_type":1}]}"""))
        goOnline(RuntimeEnvironment.getApplication())
        val activity = open("Sticker", 138)
        val pager = activity.findViewById<ViewPager>(R.id.m_data_type_view_pager)
        // Three pages, one per tab view (stickerTxt, bgTxt, neonsTxt); the Sticker tab opens on
        // page 0.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        val root = activity.window.decorView
        // Several pages carry a category_list_rv, so isShown picks the one on the displayed page.
        val strip = root.all(RecyclerView::class.java).first { it.id == R.id.category_list_rv && it.isShown }
        assertEquals(2, strip.adapter!!.itemCount) // "All" + Love
        val row = root.all(RecyclerView::class.java).first { it.id == R.id.category_data_rv && it.isShown && it.childCount > 0 }
        assertEquals(1, row.adapter!!.itemCount)
        TestMedia.tap(row.getChildAt(0).findViewById<ImageView>(R.id.m_pro)) // the badge shows; the row opens the pack
        val next = shadowOf(activity).nextStartedActivity
        // Comparing pairs checks the started class and its category extra in one assertion.
        assertEquals(UnlockCategoryActivity::class.java.name to "1385", next.component!!.className to next.getStringExtra("category"))
    }

    @Test
    fun oneTabIsHighlightedAndATapSwitchesIt() {
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        val activity = open("Sticker", 138)
        val tabs = listOf(R.id.stickerTxt, R.id.bgTxt, R.id.neonsTxt).map { activity.findViewById<View>(it) }
        // A tab counts as highlighted when it has a background drawable, and exactly one of the
        // three should have one.
        assertEquals(listOf(true, false, false), tabs.map { it.background != null })
        TestMedia.tap(tabs[1])
        assertEquals(1, activity.findViewById<ViewPager>(R.id.m_data_type_view_pager).currentItem)
        assertEquals(listOf(false, true, false), tabs.map { it.background != null })
    }

    @Test
    fun offlineShowsTheRetryPage() {
        // Points the content server URL at a local address where no server is running, so every
        // request fails.
        System.setProperty(ContentServer.URL_PROPERTY, "http://127.0.0.1:9")
        val activity = open("Background", 132)
        val zeroPages = activity.window.decorView.all(View::class.java).filter { it.id == R.id.m_zrp }
        // Each page has its own m_zrp; the one whose parent is shown belongs to the visible page.
        assertEquals(View.VISIBLE, zeroPages.first { (it.parent as View).isShown }.visibility)
    }
}
