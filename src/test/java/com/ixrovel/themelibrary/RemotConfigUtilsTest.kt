/*
 * Reads RemotConfigUtils getters after setFirebaseRemoteConfig has installed the app's defaults,
 * with nothing fetched. Each getter therefore returns its default: the theme model, rate-us
 * indexes equal to Constants.RATE_US_SHOWING_INDEXS, a template grid value of 3, and the native ad
 * threshold on. A purchase saved under item_purchased turns that threshold off.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.app.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import utils.PreferenceUtils

/** Remote Config getters on the app's own defaults (nothing fetched); ad thresholds off once premium is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemotConfigUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app
        FirebaseApp.initializeApp(app)
        // This must run before any getter, because it installs the defaults they read.
        RemotConfigUtils.setFirebaseRemoteConfig()
    }

    @Test
    fun gettersGiveTheAppDefaults() {
        // getRateUsValue takes an activity rather than the application, so one is built for it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(ThemeModel(true, "ffffff"), RemotConfigUtils.getThemeModel(app))
        assertArrayEquals(Constants.RATE_US_SHOWING_INDEXS, RemotConfigUtils.getRateUsValue(activity))
        assertEquals(3, RemotConfigUtils.templateGridUiControl(app))
        assertTrue(RemotConfigUtils.getNativeThresholdValue(app))
    }

    @Test
    fun savedPurchaseTurnsNativeAdsOff() {
        PreferenceUtils.putString(app, "item_purchased", "lt_all_free_pp")
        assertFalse(RemotConfigUtils.getNativeThresholdValue(app))
    }
}
