/*
 * Keeps long values in one private preference file. With a null context, a read returns
 * defaultValue and a write does nothing.
 */
package com.ixrovel.themelibrary.crosspromotion

import android.content.Context

/**
 * Long values (last fetch times) on the app's shared preference file.
 */
object SharedPreferenceHelper {
    private const val PREFS = "cross_promotion_prefs"

    @JvmStatic
    fun getLongSharedPreference(context: Context?, key: String, defaultValue: Long): Long =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getLong(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun setLongSharedPreference(context: Context?, key: String, value: Long) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putLong(key, value)?.apply()
    }
}
