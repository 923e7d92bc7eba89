package premium

import android.content.Context
import cf.SubscriptionManager
import com.ixrovel.themelibrary.GlobalContextWrapper
import utils.AssetUtils

/**
 * Limited-time offer flags of the home screen, kept in the premium store's file.
 */
object OfferUtils {
    private const val OFFER_FLAG_KEY = "LTO_OFFER_FLAG"

    @JvmStatic
    fun readOfferFlag(): String = OFFER_FLAG_KEY

    @JvmStatic
    fun checkOfferFlag(key: String, default: Boolean): Boolean {
        val context = GlobalContextWrapper.context ?: return default
        return SubscriptionManager.getState(context, key, default)
    }

    @JvmStatic
    fun saveOfferFlag(key: String, value: Boolean) = SubscriptionManager.saveState(key, value)

    /** Shown once the offer screen has cleared its pending state. */
    @JvmStatic
    fun isOfferShown(context: Context): Boolean =
        !SubscriptionManager.getState(context, SubscriptionManager.getStateKey(), true)

    /** Claimed when a purchase is saved. */
    @JvmStatic
    fun isOfferClaimed(context: Context): Boolean = AssetUtils.isPremium(context)
}
