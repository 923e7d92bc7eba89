/*
 * Tests the home hub. Each test builds a fresh CollageHomeScreenActivity, taps or calls into it,
 * and reads the next started intent through started, which skips the permission-request entries.
 * The tap helper polls for up to 3 s because some buttons start their screen off the main thread.
 * Some tests grant storage and go online first. Others leave storage ungranted to test the request
 * and denial paths, or set Remote Config defaults to turn on the offer or the carousel.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import com.zenlalin.core_pulgin.goOnline
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.shop.activity.ShopActivity
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.themelibrary.game.GameWebViewActivity
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.LimitedTimeOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home hub as goToMainScreen opens it. */
@RunWith(RobolectricTestRunner::class)
class CollageHomeScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both storage permissions are granted together, so the home passes its storage check on any
     * SDK level; READ_MEDIA_IMAGES comes first, which the request test relies on.
     */
    private val storage = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Robolectric's default network has no capabilities; the app asks for INTERNET. */
    private fun online() = goOnline(app)

    /** The next screen started, past the permission dialogs (the home asks for notifications on create). */
    private fun started(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /**
     * Every call builds a new home activity through create, start and resume.
     */
    private fun home(): CollageHomeScreenActivity =
        Robolectric.buildActivity(CollageHomeScreenActivity::class.java, Intent(app, CollageHomeScreenActivity::class.java)).setup().get()

    /** Taps a view and returns the screen started (the premium button starts it from a background thread). */
    private fun tap(activity: Activity, id: Int): Intent? {
        TestMedia.tap(activity.findViewById(id))
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started(activity)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun buttonsRouteToTheirScreens() {
        shadowOf(app).grantPermissions(*storage)
        online()
        val home = home()
        assertEquals(SelectImageActivity::class.java.name, tap(home, R.id.m_go_to_collage)?.component?.className)
        val flow = app.getSharedPreferences("GO_TO_COLLAGE", 0)
        val end = System.currentTimeMillis() + 3000 // written on the IO dispatcher
        // This polls for up to 3 s until the flag is set, and the next line fails if it never
        // appears.
        while (!flow.getBoolean("Go_Collage", false) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(flow.getBoolean("Go_Collage", false))
        assertEquals(SelectImageActivity::class.java.name, tap(home, R.id.m_edit)?.component?.className)
        assertEquals(AllTemplateActivity::class.java.name, tap(home, R.id.m_templates)?.component?.className)
        // The !! is deliberate: the shop must start here, and its extra is checked next.
        val shop = tap(home, R.id.m_game_lottie)!!
        assertEquals(ShopActivity::class.java.name, shop.component?.className)
        assertTrue(shop.getBooleanExtra("without_edit_screen", false))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.m_premium_home).visibility)
        assertEquals(IapNewBillingActivity::class.java.name, tap(home, R.id.m_premium_home)?.component?.className)
        assertEquals(SettingsActivity::class.java.name, tap(home, R.id.m_ssettings)?.component?.className)
    }

    @Test
    fun withoutStorageTheTapAsksAndTheGrantResumesIt() {
        val home = home()
        // Without storage the tap starts nothing within the 3 s wait and leaves a permission
        // request instead.
        assertEquals(null, tap(home, R.id.m_free_style_to_collage))
        assertEquals(storage[0], shadowOf(home).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(*storage)
        // Granting in the shadow first and then answering request 10 lets the home resume the
        // pending collage action.
        home.onRequestPermissionsResult(10, storage, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(SelectImageActivity::class.java.name, started(home)?.component?.className)
    }

    @Test
    fun secondDenialSendsToTheSettingsRedirect() {
        val home = home()
        // Two denials in a row on request 10, each with a single DENIED entry, must route to the
        // settings redirect.
        repeat(2) { home.onRequestPermissionsResult(10, storage, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        assertEquals(OpenSettingActivity::class.java.name, started(home)?.component?.className)
    }

    @Test
    fun enabledOfferOpensOnceBeforeTheHome() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("IS_LTO_ENABLED_KEY" to "true"))
        // The first home opens the offer; a second home in the same test starts nothing, so the
        // once-only state outlives the first activity.
        assertEquals(LimitedTimeOfferActivity::class.java.name, started(home())?.component?.className)
        assertEquals(null, started(home()))
    }

    @Test
    fun carouselWithAnItemShowsItsPageAndATapOpensIt() {
        TestMedia.freshViewModelFactory() // the carousel's view model must read this test's Remote Config
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("home_carousel_flag" to "true", "category_lock_unlock" to "[]",
            "carousel_data_key_new_data" to """[{"title":"Game","type":"WEB","itemUrl":"https://example.com/","srcId":${R.drawable.home_carousel_img}}]"""))
        val home = home()
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        val pages = home.findViewById<ViewPager2>(R.id.m_carousel).getChildAt(0) as RecyclerView
        // This waits until the first page is laid out, because a page with zero width cannot
        // receive the tap.
        TestMedia.waitFor(tick = Duration.ofMillis(50)) { (pages.getChildAt(0)?.width ?: 0) > 0 }
        TestMedia.tap(pages.getChildAt(0).findViewById(R.id.m_carousel))
        assertEquals(GameWebViewActivity::class.java.name, started(home)?.component?.className)
    }

    @Test
    fun backTwiceExits() {
        val home = home()
        // The first back press only keeps the home open; the second one finishes it.
        home.onBackPressed()
        assertTrue(!home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
