/*
 * Tests the background category image strip against a ContentServer built from the /server test
 * resources and stopped after each test. tapFirstImage builds the adapter as an open or a locked
 * category 1327 named "leaves" with a host callback that collects bitmaps. It then submits one
 * image path, waits for its row, checks the label and taps it. Two tests compare what reached the
 * host. The third sets a Firebase Remote Config default that marks the category premium and checks
 * that the category row shows its lock badge.
 */
package com.dorrelin.bg

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import background.BackgroundCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ixrovel.shop.Category
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.database.ImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import topbar.TopItem
import java.io.File

/** The image strip of a background category: a tapped image of an open category reaches the host as a bitmap; a locked one applies nothing and its row shows the lock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundCategoryItemAdapterTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown then stops.
     */
    private val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)

    @After
    fun tearDown() = server.stop()

    /**
     * Gives every bitmap the host received after one tap on the first image; unlocked picks an
     * open or a locked category.
     */
    private fun tapFirstImage(unlocked: Boolean): List<Bitmap> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val picked = ArrayList<Bitmap>()
        val adapter = BackgroundCategoryItemAdapter(object : BackgroundCallback {
            override fun onBitmapSetInBackground(bitmap: Bitmap) { picked += bitmap }
            override fun onClickTopItem(item: TopItem?) {}
        }, unlocked, "1327", "leaves")
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // One image whose path ends in image number 1, the number that appears in the row's label.
        adapter.submitList(listOf(ImageData("/bg/collage-shop/Nature/leaves/1.png")))
        // The row may be bound after submitList returns, so the holder is polled for rather than
        // read at once.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The label is the pack's name's first two letters and the image's number.
        assertEquals("LE1", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.ixrovel.themelibrary.R.id.name).text.toString())
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // A locked tap does nothing at all, so only the open one needs the load's time.
        waitFor(if (unlocked) 10_000 else 200) { picked.isNotEmpty() }
        return picked
    }

    /**
     * Polls done every 20 ms for up to timeoutMs, 10 seconds unless the caller gives less.
     */
    private fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) =
        TestMedia.waitFor(timeoutMs, java.time.Duration.ofMillis(20), done)

    @Test
    fun openCategoryImageReachesHost() {
        // singleOrNull is null both for no bitmap and for more than one, so a tap that delivered
        // twice also fails.
        assertNotNull(tapFirstImage(true).singleOrNull())
    }

    @Test
    fun lockedCategoryImageAppliesNothing() {
        assertEquals(0, tapFirstImage(false).size)
    }

    @Test
    fun lockedCategoryRowShowsItsLockBadge() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // FirebaseRemoteConfig.getInstance needs an initialised default FirebaseApp, so the app is
        // set up before the defaults are written.
        ShopContextWrapper.context = activity.application
        FirebaseApp.initializeApp(activity)
        // The default lists category 1327 with data type bg as premium, matching the categoryId of
        // the row submitted below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("premium_category_new" to
            """{"list":[{"primary_key":"1327bg","cat_id":"1327","data_type":"bg","name":"leaves","premium":true,"ad_type":1}]}"""))
        val adapter = BackgroundImageAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The images and posts lists are empty because only the category row and its badge are
        // looked at.
        adapter.submitList(listOf(Gson().fromJson("""{"categoryId":"1327","sub_cat_name":"leaves","images":[],"cat_post":[]}""", Category::class.java)))
        val badge = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(com.ixrovel.themelibrary.R.id.m_premium_ic) }
        // isShown is true only when the badge and every parent are visible, so this waits both for
        // layout and for the badge to be turned on.
        waitFor { badge()?.isShown == true }
        // A laid-out width of at least 72 px and a set drawable show the badge is really drawn,
        // not just marked visible.
        assertTrue(badge()!!.width >= 72 && badge()!!.drawable != null)
    }
}
