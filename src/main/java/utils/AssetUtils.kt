package utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.themelibrary.GlobalContextWrapper

/**
 * The premium store and the asset reader, under every name the callers use.
 *
 * Premium is what the billing code saved after a real purchase (PreferenceUtils): a non-empty
 * "item_purchased" set or the "<package>-premium_user_prefs_key" flag. Both are absent on a fresh
 * install, so every read here is false (and ads are allowed) until a purchase is saved.
 */
class AssetUtils {
    companion object {
        /** Java callers: AssetUtils.INSTANCE.isPremium(). */
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val helper: Companion = this

        private const val ITEM_PURCHASED = "item_purchased"

        /** Name of the preference file the purchases are saved in. */
        fun prefsName(context: Context): String = context.packageName + "_premium_store"

        fun premiumKey(context: Context): String = context.packageName + "-premium_user_prefs_key"

        fun isPremium(context: Context?): Boolean {
            val ctx = context ?: return false
            val prefs = ctx.getSharedPreferences(prefsName(ctx), Context.MODE_PRIVATE)
            val items = prefs.getStringSet(ITEM_PURCHASED, null)
            return !items.isNullOrEmpty() || prefs.getBoolean(premiumKey(ctx), false)
        }

        fun isPremium(): Boolean = isPremium(GlobalContextWrapper.context)
        fun isPremiumUser(): Boolean = isPremium()
        fun isProUser(): Boolean = isPremium()
        fun hasUnlockedAll(): Boolean = isPremium()
        fun isAdFree(): Boolean = isPremium()

        /** The rewarded-ad manager's premiumUser argument. */
        fun getRewardedAdFlag(): Boolean = isPremium()

        fun canShowAds(): Boolean = !isPremium()
        fun isAdEnabled(): Boolean = !isPremium()
        fun isAdReady(): Boolean = !isPremium()
        fun shouldShowAds(): Boolean = !isPremium()
        fun canLoadAd(): Boolean = !isPremium()
        fun isShowAd(): Boolean = !isPremium()
        fun isInterstitialEnabled(): Boolean = !isPremium()

        /** Text of an asset file, "" when it can't be read. */
        fun readAsset(context: Context?, name: String): String = try {
            context!!.assets.open(name).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }

        fun readAssetFile(context: Context?, name: String): String = readAsset(context, name)
        fun getJsonData(context: Context?, name: String): String = readAsset(context, name)
        fun loadString(context: Context?, name: String): String = readAsset(context, name)
        fun loadJsonFromAssets(context: Context?, name: String): String = readAsset(context, name)
        fun getString(context: Context?, name: String): String = readAsset(context, name)
        fun getJson(context: Context?, name: String): String = readAsset(context, name)
        fun getRemoteConfigString(context: Context?, name: String): String = readAsset(context, name)

        /** Remote Config key of the category lock list, JSON [{"cat_ID":..,"isLocked":..}]. */
        private const val CATEGORY_LOCK_KEY = "category_lock_unlock"

        /** The category lock list from Remote Config ("" when none is set). */
        fun getLocked(context: Context?): String = try {
            FirebaseApp.initializeApp(context ?: GlobalContextWrapper.context)
            FirebaseRemoteConfig.getInstance().getString(CATEGORY_LOCK_KEY)
        } catch (e: Exception) {
            ""
        }

        fun getLockedCategoriesJson(context: Context?): String? = getLocked(context)
        fun readCategoriesJson(context: Context?): String = getLocked(context)
    }
}
