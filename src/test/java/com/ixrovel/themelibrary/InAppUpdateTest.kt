/*
 * Checks the time gate of InAppUpdate.checkUpdate through the IN_APP_UPDATE_TIME preference. A
 * stamp 35 hours old is left untouched, meaning no check ran, while a stamp 37 hours old is
 * replaced by roughly the current time. Together the two cases bracket the 36-hour interval from
 * both sides.
 */
package com.ixrovel.themelibrary

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.themelibrary.inApp.InAppUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In-app update: a check runs (and is stamped) at most once every 36 h; the update stand-in finds nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppUpdateTest {
    @Test
    fun checksAtMostOnceEvery36Hours() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val update = InAppUpdate(activity, activity.window.decorView)
        // 60 × 60 × 1000 = 3,600,000 ms.
        val hour = 60 * 60 * 1000L

        val recent = System.currentTimeMillis() - 35 * hour
        AppThemePrefrences.SetLongSharedPreference(activity, "IN_APP_UPDATE_TIME", recent)
        update.checkUpdate()
        // An unchanged stamp means the call returned without running a check.
        assertEquals(recent, AppThemePrefrences.GetLongSharedPreference(activity, "IN_APP_UPDATE_TIME"))

        AppThemePrefrences.SetLongSharedPreference(activity, "IN_APP_UPDATE_TIME", System.currentTimeMillis() - 37 * hour)
        update.checkUpdate()
        // A fresh stamp lies within an hour of now. What the check found is not asserted.
        assertTrue(System.currentTimeMillis() - AppThemePrefrences.GetLongSharedPreference(activity, "IN_APP_UPDATE_TIME") < hour)
    }
}
