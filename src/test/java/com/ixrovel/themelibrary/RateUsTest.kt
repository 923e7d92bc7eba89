/*
 * Exercises RateUs through its static entry points on a fresh AppCompat activity per test.
 * showRateUsLayer returns whether it showed the layer, and the result depends on the network, the
 * static User_IS_HAPPY_FLAG and a call count kept between calls. showRateUsBottomSheet opens a
 * star dialog whose positive button leads to a feedback mail for three stars and to the store page
 * for five.
 */
package com.ixrovel.themelibrary

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zenlalin.core_pulgin.goOnline
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rating prompt: showRateUsLayer as the home and editor screens call it (after setting
 * User_IS_HAPPY_FLAG), and the stars of the dialog that showRateUsBottomSheet opens from settings.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // The flag is static and outlives the test, so it is reset to keep later tests from
        // starting happy.
        RateUs.User_IS_HAPPY_FLAG = false
    }

    @Test
    fun layerShowsOnlyOnlineForAHappyUserOnItsSlot() {
        RateUs.User_IS_HAPPY_FLAG = true
        assertFalse(RateUs.showRateUsLayer(activity)) // offline
        goOnline(activity)
        RateUs.User_IS_HAPPY_FLAG = false
        // Being online without the happy flag also returns false.
        assertFalse(RateUs.showRateUsLayer(activity))
        RateUs.User_IS_HAPPY_FLAG = true
        assertFalse(RateUs.showRateUsLayer(activity)) // call 1: no slot (rateus_interval_new 2,5,10,15,20)
        // The second happy call lands on a slot, returns true and leaves a dialog showing.
        assertTrue(RateUs.showRateUsLayer(activity)) // call 2
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerOpenTheFeedbackMail() {
        RateUs.showRateUsBottomSheet(activity)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.star_3).performClick()
        dialog.findViewById<View>(R.id.rating_positive_button).performClick()
        // Three stars plus the positive button reveal the second feedback layer instead of leaving
        // the app.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.secondfeedbackLayer).visibility)
        dialog.findViewById<EditText>(R.id.feedbackEditText).setText("crops too tight")
        dialog.findViewById<View>(R.id.feedback_button).performClick()
        // The mail is wrapped in a chooser, and its EXTRA_INTENT is a SENDTO intent whose first
        // recipient is the feedback address.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        // A new sheet is opened rather than reusing the first one. Picking five stars there starts
        // a view of the store page for this package name.
        RateUs.showRateUsBottomSheet(activity)
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.star_5).performClick()
        second.findViewById<View>(R.id.rating_positive_button).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}",
            shadowOf(activity).nextStartedActivity.dataString)
    }
}
