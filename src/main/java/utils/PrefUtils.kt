package utils

import android.content.Context
import com.ixrovel.themelibrary.GlobalContextWrapper

/**
 * Small app settings store (the shop keeps its last opened tab here), in a preferences file
 * of its own.
 */
class PrefUtils private constructor() {
    private fun prefs() = GlobalContextWrapper.context
        ?.getSharedPreferences("app_pref_utils", Context.MODE_PRIVATE)

    fun getLong(key: String, default: Long): Long? = prefs()?.getLong(key, default)

    fun saveValue(key: String, value: Int) {
        prefs()?.edit()?.putLong(key, value.toLong())?.apply()
    }

    companion object {
        val instance by lazy { PrefUtils() }
    }
}
