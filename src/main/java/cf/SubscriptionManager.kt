package cf

import android.content.Context
import com.ixrovel.themelibrary.GlobalContextWrapper
import utils.AssetUtils

/**
 * Subscription state for the limited-time offer screen. Premium reads go to the premium store
 * (utils.AssetUtils); the offer state is a flag of the same store.
 */
object SubscriptionManager {
    private const val OFFER_PENDING_KEY = "LTO_OFFER_PENDING"

    @JvmStatic
    fun getStateKey(): String = OFFER_PENDING_KEY

    @JvmStatic
    fun saveState(key: String, value: Boolean) {
        val context = GlobalContextWrapper.context ?: return
        context.getSharedPreferences(AssetUtils.prefsName(context), Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getState(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(AssetUtils.prefsName(context), Context.MODE_PRIVATE)
            .getBoolean(key, default)

    @JvmStatic
    fun isPremiumUser(context: Context): Boolean = AssetUtils.isPremium(context)

    @JvmStatic
    fun isSubscribed(context: Context): Boolean = AssetUtils.isPremium(context)
}
