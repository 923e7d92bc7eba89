/*
 * Companion functions read and write one private preference file; each call looks up the
 * application context again, so without it reads fall back to the empty default and writes are
 * dropped.
 */
package storage

import android.content.Context
import com.ixrovel.themelibrary.GlobalContextWrapper

/**
 * Small key-value store on a preference file of the application context.
 */
class KeyValueStore {
    companion object {
        /**
         * The companion itself, so Java callers can write KeyValueStore.instance.getString(key).
         */
        @JvmField
        val instance: Companion = this

        private fun prefs() = GlobalContextWrapper.context
            ?.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

        fun getString(key: String): String = prefs()?.getString(key, "") ?: ""

        fun putString(key: String, value: String) {
            prefs()?.edit()?.putString(key, value)?.apply()
        }

        fun putLong(key: String, value: Long) {
            prefs()?.edit()?.putLong(key, value)?.apply()
        }
    }
}
