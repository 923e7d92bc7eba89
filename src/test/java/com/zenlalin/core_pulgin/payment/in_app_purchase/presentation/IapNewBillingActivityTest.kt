/*
 * Tests the premium purchase screen as another screen would open it. openPremiumScreen starts it
 * from a bare host activity with request code 10000 and the default pack JSON from assets,
 * rebuilds the recorded intent into a running activity, and pumps the main looper until the
 * lifetime label has text. Each test then drives that screen. The first checks the pack labels and
 * that Continue leaves the user unpaid. The second checks that restore starts a screen for result
 * 20000 and that a RESULT_OK answer leads to the home screen. The third checks that cancel
 * finishes with RESULT_FIRST_USER.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zenlalin.core_pulgin.goOnline
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.AssetUtils

/**
 * The premium screen as the done, shop and settings screens open it: startForResult(act, 10000,
 * Params(asset DefaultPackJsonData)). The billing stand-in has no product on sale, so the three
 * packs of the JSON show without prices, Continue starts no purchase and the user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class IapNewBillingActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host; the init block
     * runs after this initializer, so goOnline receives the built host.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    init { goOnline(host) }

    private fun openPremiumScreen(): IapNewBillingActivity {
        IapNewBillingActivity.startForResult(
            host, 10000, IapNewBillingActivity.Params(AssetUtils.getJsonData(host, "DefaultPackJsonData"))
        )
        // Reading the shadow's for-result entry removes it from the queue, so it can be read only
        // once.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(10000, started.requestCode)
        // Robolectric records a for-result start in its plain started list too; popping it here
        // leaves the host's plain queue empty.
        shadowOf(host).nextStartedActivity // the same start, from the plain list
        // Robolectric does not launch started activities itself, so the screen is built from the
        // recorded intent and receives the Params extras it carries.
        val screen = Robolectric.buildActivity(IapNewBillingActivity::class.java, started.intent).setup().get()
        val end = System.currentTimeMillis() + 5000
        // The labels fill asynchronously, so each round advances 50 ms of looper time and sleeps
        // 20 ms of real time. After 5 s of real time the loop gives up, and the asserts run on
        // whatever is shown.
        while (screen.findViewById<TextView>(R.id.lifetime).text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return screen
    }

    private fun tap(view: View) {
        // Down time and event time are both now, and the event is a lone ACTION_UP at the view's
        // top-left with no ACTION_DOWN before it.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun showsTheThreePacksAndContinueLeavesTheUserUnpaid() {
        val screen = openPremiumScreen()
        assertEquals("Lifetime", screen.findViewById<TextView>(R.id.lifetime).text.toString())
        assertEquals("Yearly", screen.findViewById<TextView>(R.id.oneYear).text.toString())
        assertEquals("Monthly", screen.findViewById<TextView>(R.id.oneMonth).text.toString())
        assertEquals("Bestseller", screen.findViewById<TextView>(R.id.tvSelectedTitle).text.toString())
        // Remote Config's IS_LTO_ENABLED_KEY default is false: no limited-time offer row.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.limitedTimeOffer).visibility)

        // The click is followed by a full idle so that any posted work runs before the three
        // checks that nothing came of it.
        screen.findViewById<View>(R.id.continue_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AssetUtils.isPremium())
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun restoreLinkOpensTheRestoreScreen() {
        val screen = openPremiumScreen()
        screen.findViewById<View>(R.id.restore_pack).performClick()
        val restore = shadowOf(screen).nextStartedActivityForResult
        assertEquals(20000, restore.requestCode)
        assertEquals(IapBillingPurchaseRestoreActivity::class.java.name, restore.intent.component?.className)
        // The screen waits for the restore's answer: a restored purchase restarts into the home screen.
        assertFalse(screen.isFinishing)
        // Feeding RESULT_OK back under the restore intent reaches the screen's result handling for
        // request 20000. The 400 ms idle lets delayed posts run before the home start is read.
        shadowOf(screen).receiveResult(restore.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(CollageHomeScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun cancelReturnsFirstUser() {
        val screen = openPremiumScreen()
        tap(screen.findViewById(R.id.cancel))
        // RESULT_FIRST_USER is 1, which is distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
