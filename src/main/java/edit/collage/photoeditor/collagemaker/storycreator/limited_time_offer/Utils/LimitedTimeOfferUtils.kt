/*
 * Reads limited-time-offer settings. A Remote Config flag tells whether the offer is on. A JSON
 * string, either flat or wrapped under "lto_data", is turned into a LimitedTimeOfferData whose end
 * time comes from parsing the "offer_validity" date text. Missing fields fall back to empty
 * strings and an unparseable date to 0, so parseLtoJson returns an object, not null, unless the
 * JSON text itself is malformed. Offer timing is handled apart from this: one method gives a
 * deadline 30 minutes ahead and another saves a millisecond value in KeyValueStore.
 */
package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.Utils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.LimitedTimeOfferData

import com.google.firebase.FirebaseApp

import storage.KeyValueStore

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import org.json.JSONObject

object LimitedTimeOfferUtils {

    val LTO_DATA_KEY = "LTO_DATA_NEW_KEY"
    /**
     * Remote Config key read by getLtoStatusFromRc.
     */
    val IS_LTO_ENABLED_KEY = "IS_LTO_ENABLED_KEY"
    /**
     * KeyValueStore key under which putOfferRemainingTime saves its value.
     */
    private val OfferRemainingTime = "OfferRemainingTime"

    /**
     * Parses in the device's default time zone and returns epoch milliseconds. An empty or
     * non-matching string makes parse throw; the exception is caught and 0 is returned.
     */
    private fun formatTime(
        strDate: String = "",
        dateFormat: String = DateFormat.yyyyMMdd_HHmmss
    ): Long {
        val sdf = SimpleDateFormat(dateFormat)
        try {
            val myDate = sdf.parse(strDate)
            myDate?.let {
                return it.time
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return 0L
    }

    /**
     * optString yields "" for any missing key, so absent fields become empty strings and an absent
     * or unparseable offer_validity gives an end time of 0. The first six values are passed by
     * position, so their order must match the constructor.
     */
    private fun parseJsonData(dataJsonObject: JSONObject): LimitedTimeOfferData {
        val packName = dataJsonObject.optString("Pack Name")
        val offerBgImg = dataJsonObject.optString("offer_bg_img")
        val offerMsg = dataJsonObject.optString("offer_msg")
        val productIdPrice = dataJsonObject.optString("ProductID_Price")
        val productIdPurchase = dataJsonObject.optString("ProductID_Purchase")
        val subType = dataJsonObject.optString("SUB_TYPE")
        val validityStr = dataJsonObject.optString("offer_validity")
        val offerValidityMsg = dataJsonObject.optString("offer_validity_msg")
        val validityInMillis = formatTime(validityStr)
        return LimitedTimeOfferData(
            packName,
            offerBgImg,
            offerMsg,
            productIdPrice,
            productIdPurchase,
            subType,
            offerValidityMsg = offerValidityMsg,
            offerValidityEndTime = validityInMillis
        )
    }

    fun getLtoStatusFromRc(context: Context): Boolean {
        // Firebase is initialized before getInstance, which needs a default app. getBoolean gives
        // false when the key has neither a fetched nor a default value.
        FirebaseApp.initializeApp(context.applicationContext)
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val isLtoEnabled = firebaseRemoteConfig.getBoolean(IS_LTO_ENABLED_KEY)
        Log.d("isLtoEnabled", "$isLtoEnabled")
        return isLtoEnabled
    }

    // The offer always ends 30 minutes from now.
    fun getOfferRemainingTime(context: Context): Long {
        val currTimePlus30 = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
        return currTimePlus30
    }

    /**
     * An empty string returns a default object. Otherwise the JSONObject constructor throws on
     * malformed text, and an "lto_data" entry that is not an object also gives the default.
     */
    fun parseLtoJson(json: String = ""): LimitedTimeOfferData {

        if (TextUtils.isEmpty(json)) {
            return LimitedTimeOfferData()
        }
        var jsonObject = JSONObject(json)
        if (jsonObject.has("lto_data")) {
            val dataJsonObject = jsonObject.optJSONObject("lto_data")
            if (dataJsonObject != null)
                return parseJsonData(dataJsonObject)
            else
                return LimitedTimeOfferData()
        } else {
            return parseJsonData(jsonObject)
        }
    }

    fun putOfferRemainingTime(validityInMillis: Long) {
        KeyValueStore.instance.putLong(OfferRemainingTime, validityInMillis)
    }

    /**
     * SimpleDateFormat patterns; the last one is the default that formatTime uses.
     */
    interface DateFormat {
        companion object {
            const val ddMMyyyy = "dd-MM-yyyy"
            const val yyyyMMdd = "yyyy-MM-dd"
            const val yyyyMMdd_HHmmss = "yyyy-MM-dd HH:mm:ss"
        }
    }
}
