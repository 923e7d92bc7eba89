/*
 * Logs a Firebase Analytics event whose bundle carries paramName under the key click_event. Calls
 * with a null context or an empty event or paramName are dropped, and any exception thrown while
 * logging is swallowed.
 */
package com.ixrovel.story

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTUtilsNew {
    object FirebaseAnalyticsTUtilsNew {
        fun sendEvent(context: Context?,
                      event: String, paramName: String?)
        {
            if (context == null || TextUtils.isEmpty(paramName) || TextUtils.isEmpty(event)) {
                return
            }
            try {
                val mInstance = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                bundle.putString("click_event", paramName)
                mInstance.logEvent(event, bundle)
            } catch (e: Exception) {
            }
        }
    }
}
