/*
 * Logs analytics events through Firebase Analytics, storing the value in the bundle under the
 * event name itself. Screen views take the same path as an event named SCREEN_VIEW.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events and screens, sent through Firebase Analytics.
 */
object FirebaseAnalyticsUtils {
    @JvmStatic
    fun sendEvent(context: Context?, eventName: String?, value: String?) {
        // A null context or event name sends nothing; failures are logged, not thrown.
        if (context == null || eventName == null) return
        try {
            val bundle = Bundle()
            bundle.putString(eventName, value)
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun sendScreen(activity: Activity?, screenName: String?) {
        sendEvent(activity, "SCREEN_VIEW", screenName)
    }
}
