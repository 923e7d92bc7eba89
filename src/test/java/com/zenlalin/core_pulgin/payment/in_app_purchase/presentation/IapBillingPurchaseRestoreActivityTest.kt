/*
 * Opens IapBillingPurchaseRestoreActivity through launchForResult from a plain host, passing the
 * default pack JSON read from assets. The screen is then built from the recorded intent, and the
 * test waits for the status message to appear. With no owned purchase, the message must be the
 * nothing-found string, the result must not be RESULT_OK, the screen must stay open and the user
 * must remain non-premium.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import com.zenlalin.core_pulgin.goOnline
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.AssetUtils

/**
 * The restore screen as the premium and settings screens open it (launchForResult with request
 * 20000 and the pack JSON): the stand-in owns nothing, so the screen says so and never gives
 * RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class IapBillingPurchaseRestoreActivityTest {
    @Test
    fun nothingOwnedSaysSoAndGivesNoOkResult() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host's network is marked online before the restore screen is launched.
        goOnline(host)
        IapBillingPurchaseRestoreActivity.launchForResult(
            host, 20000,
            IapBillingPurchaseRestoreActivity.Params(defaultLocalPackJson = AssetUtils.getJsonData(host, "DefaultPackJsonData"))
        )
        val started = shadowOf(host).nextStartedActivityForResult
        // Robolectric does not create the started activity, so the screen is built from the
        // recorded intent.
        val screen = Robolectric.buildActivity(IapBillingPurchaseRestoreActivity::class.java, started.intent).setup().get()
        val message = screen.findViewById<TextView>(R.id.tvMsg)
        // The message appears only after posted billing callbacks. The loop idles the main looper
        // in 50 ms steps with short real sleeps for up to 5 s of wall time. If the message never
        // shows, the text assertion below fails.
        val end = System.currentTimeMillis() + 5000
        while (message.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(screen.getString(R.string.restore_nothing_found), message.text.toString())
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertFalse(screen.isFinishing)
        assertFalse(AssetUtils.isPremium())
    }
}
