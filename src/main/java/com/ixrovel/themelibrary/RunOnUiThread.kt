package com.ixrovel.themelibrary

import android.app.Activity

/**
 * Runs a block on the activity's UI thread, only while the activity is alive; errors in the block
 * are logged, not thrown.
 */
class RunOnUiThread(private val activity: Activity?) {
    fun safely(block: () -> Unit) {
        val activity = activity ?: return
        if (!ThemeUtils.getActivityIsAlive(activity)) return
        activity.runOnUiThread {
            try {
                block()
            } catch (e: Exception) {
                logException(e)
            }
        }
    }
}
