/*
 * Tests the rewarded unlock flow on a plain Robolectric activity. show builds a
 * RewardedVideoAdManager with a fixed unit id and the given premium flag, calls showRewardedVideo
 * with a first callback and a result lambda that both append to events, then idles the main
 * looper. A premium user must leave events empty. A non-premium user must see the callback
 * followed by a false result, with neither the pack key nor setChangedSet written to
 * APP_COLLAGE_MAKER preferences.
 */
package com.zenlalin.monetization

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.AssetUtils

/** Rewarded unlock: premium users get nothing; otherwise the ad load fails and no unlock is recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedVideoAdManagerTest {
    private lateinit var activity: Activity
    /**
     * Each test instance starts with an empty list, so order checks see only that test's calls.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This is set before each show() so that code reading GlobalContextWrapper.context gets
        // this test's application.
        GlobalContextWrapper.context = activity.applicationContext
    }

    private fun show(premiumUser: Boolean) {
        RewardedVideoAdManager(activity, "rewarded-unit", premiumUser)
            .showRewardedVideo({ events += "callback" }, "pack_42") { events += "call:$it" }
        // The idle lets the ad load fail and its callbacks run before events is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun premiumUserGetsNoAdAndNoCallback() {
        show(premiumUser = true)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun failedLoadReportsFalseAndWritesNoUnlock() {
        // As StoryHomeActivity passes it: a fresh install is not premium.
        show(premiumUser = AssetUtils.instance.isPremiumUser())
        // Order matters here: the first lambda fires, then the result lambda receives false.
        assertEquals(listOf("callback", "call:false"), events)
        val prefs = activity.getSharedPreferences("APP_COLLAGE_MAKER", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("pack_42"))
        // Both keys are absent, so a failed load records neither the pack unlock nor the
        // changed-set entry.
        assertFalse(prefs.contains("setChangedSet"))
    }
}
