package com.ixrovel.vpn.compose.com

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.LimitedTimeOfferData
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.Utils.LimitedTimeOfferUtils

/**
 * Offer data of the limited-time offer screen: the Remote Config JSON under LTO_DATA_NEW_KEY. An
 * offer without a valid end time ends 30 minutes from now; the end time is stored.
 */
class LtoViewModel : ViewModel() {
    fun getOfferData(context: Context): LimitedTimeOfferData? {
        FirebaseApp.initializeApp(context.applicationContext)
        val json = FirebaseRemoteConfig.getInstance().getString(LimitedTimeOfferUtils.LTO_DATA_KEY)
        val data = runCatching { LimitedTimeOfferUtils.parseLtoJson(json) }.getOrNull() ?: return null
        if (data.offerValidityEndTime > 0L) return data
        val endTime = LimitedTimeOfferUtils.getOfferRemainingTime(context)
        LimitedTimeOfferUtils.putOfferRemainingTime(endTime)
        return data.copy(offerValidityEndTime = endTime)
    }
}
