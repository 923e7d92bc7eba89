package utils

import android.content.Context
import com.ixrovel.themelibrary.GlobalContextWrapper

/**
 * Writes of the premium store (see AssetUtils): the billing code saves purchased product ids
 * (added to a string set) and the premium flag here.
 */
object PreferenceUtils {
    private fun prefs(context: Context) =
        context.getSharedPreferences(AssetUtils.prefsName(context), Context.MODE_PRIVATE)

    /** Adds value to the string set stored under key. */
    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        val set = HashSet(prefs(context).getStringSet(key, emptySet()) ?: emptySet())
        set.add(value)
        prefs(context).edit().putStringSet(key, set).apply()
    }

    /** Stores a flag; the store holds the application context. */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        val context = GlobalContextWrapper.context ?: return
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun isPurchased(context: Context): Boolean = AssetUtils.isPremium(context)
}
