package utils

import android.content.Context

/**
 * Whether onboarding should ask the billing client to restore purchases: only while nothing
 * is saved as bought yet.
 */
object RestoreChecker {
    @JvmStatic
    fun canRestore(context: Context): Boolean = !AssetUtils.isPremium(context)
}
