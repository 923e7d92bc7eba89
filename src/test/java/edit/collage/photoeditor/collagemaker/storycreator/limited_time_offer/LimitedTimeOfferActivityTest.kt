package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import com.ixrovel.datalibrary.TestMedia
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zenlalin.core_pulgin.goOnline
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The limited-time offer as the premium screen and onboarding open it (LimitedTimeOfferActivity.launch).
 * Its gate: after the silent restore an unpaid user gets the offer (not the "continue premium"
 * panel), which the billing stand-in cannot price (the screen's own "went wrong" path); Close
 * leads home.
 */
@RunWith(RobolectricTestRunner::class)
class LimitedTimeOfferActivityTest {
    private fun openOffer(until: (LimitedTimeOfferActivity) -> Boolean): LimitedTimeOfferActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        goOnline(host)
        LimitedTimeOfferActivity.launch(host)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(LimitedTimeOfferActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!until(screen) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return screen
    }

    @Test
    fun unpaidUserGetsTheOfferAndCloseGoesHome() {
        val screen = openOffer { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something Went wrong.Please try again later", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.scrlView).visibility)

        TestMedia.tap(screen.findViewById(R.id.ivClose))
        assertEquals("edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity",
            shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
