package cf

import android.content.Context
import utils.AssetUtils

/**
 * Premium reads of the purchase screen, from the premium store (utils.AssetUtils).
 */
object Loutre {
    @JvmStatic
    fun removeWaterMarkPro(context: Context): Boolean = AssetUtils.isPremium(context)

    @JvmStatic
    fun removeWaterMark(context: Context): Boolean = AssetUtils.isPremium(context)

    /** The stored string set (for example "item_purchased"), empty when none. */
    @JvmStatic
    fun getStringSet(context: Context, key: String): Set<String> =
        context.getSharedPreferences(AssetUtils.prefsName(context), Context.MODE_PRIVATE)
            .getStringSet(key, null) ?: emptySet()
}
