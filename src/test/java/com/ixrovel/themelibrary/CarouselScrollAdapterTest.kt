/*
 * Builds a CarouselScrollAdapter over three WEB items inside a real activity, then reads back the
 * same list the test passed in, because the adapter is expected to insert the banner entry into
 * that caller-owned list rather than a copy. The banner URL comes from the Remote Config default
 * set before each test. The tap callback collects models, so a click is checked by the bannerUrl
 * it reports. The paid case stores its purchase before calling carousel(), so the purchase is
 * already saved when the adapter is built.
 */
package com.ixrovel.themelibrary

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.themelibrary.adapter.CarouselModel
import com.ixrovel.themelibrary.adapter.CarouselScrollAdapter
import com.ixrovel.themelibrary.adapter.CarouselScrollHolder
import com.ixrovel.themelibrary.databinding.CarouselItemBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.PreferenceUtils
import java.time.Duration

/** Home carousel: the premium banner goes in at index 2 only while the user is unpaid, and a tap reports the item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselScrollAdapterTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val banner = "https://example.com/premium.png"

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app
        FirebaseApp.initializeApp(app)
        // Remote Config defaults are what the getters return when nothing has been fetched, so
        // this string is the bannerUrl the first test expects to see on tap.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("home_carousel_premium_url" to banner))
    }

    private fun carousel(): Triple<CarouselScrollAdapter, MutableList<CarouselModel>, MutableList<CarouselModel>> {
        // The theme is applied to the built but not yet created activity, before setup() runs
        // create, start and resume, so AppCompat views can inflate in it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // Three distinct WEB items, item0 to item2, so any inserted entry stands out by its type.
        val items = MutableList(3) { CarouselModel("", "item$it", "WEB", "", "", "", 0) }
        val tapped = mutableListOf<CarouselModel>()
        val adapter = CarouselScrollAdapter(activity, items, { tapped.add(it) })
        // This runs 40 rounds of a 10 ms real sleep plus 50 ms of idle main looper, about 0.4 s of
        // wall time and 2 s of looper time. That gives work posted back to the main thread time to
        // land. There is no early exit.
        repeat(40) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return Triple(adapter, items, tapped)
    }

    @Test
    fun unpaidUserGetsPremiumBannerThatOpensOnTap() {
        val (adapter, items, tapped) = carousel()
        // Three items plus the one banner give four.
        assertEquals(4, adapter.itemCount)
        assertEquals("PER", items[2].type)
        // The binding is built directly: the app-wide data-binding mapper is not in the build yet.
        val view = LayoutInflater.from(app).inflate(R.layout.carousel_item, FrameLayout(app), false)
        // Wrapping the inflated view in a holder lets position 2, the banner, be bound and clicked
        // like a recycled row.
        val holder = CarouselScrollHolder(CarouselItemBindingImpl(null, view))
        adapter.onBindViewHolder(holder, 2)
        holder.mBinding.mCarousel.performClick()
        assertEquals(listOf(banner), tapped.map { it.bannerUrl })
    }

    @Test
    fun paidUserGetsNoBanner() {
        // The purchase is saved before carousel() builds the adapter.
        PreferenceUtils.putString(app, "item_purchased", "lt_all_free_pp")
        val (adapter, items, _) = carousel()
        // The count stays at three and the caller's list is left untouched.
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf("WEB", "WEB", "WEB"), items.map { it.type })
    }
}
