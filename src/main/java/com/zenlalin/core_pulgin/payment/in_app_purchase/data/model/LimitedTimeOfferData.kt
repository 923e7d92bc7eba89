package com.zenlalin.core_pulgin.payment.in_app_purchase.data.model

import java.io.Serializable

/**
 * The limited-time offer as Remote Config describes it (LimitedTimeOfferUtils.parseLtoJson).
 * offerValidityEndTime is an end time in epoch milliseconds, 0 when unknown. The offer screen reads
 * it under its own names (the getters below), in the order it hands them to ProductListingData.
 */
data class LimitedTimeOfferData(
    val packName: String = "",
    val offerBgImg: String = "",
    val offerMsg: String = "",
    val productIdPrice: String = "",
    val productIdPurchase: String = "",
    val subType: String = "",
    val offerValidityMsg: String = "",
    val offerValidityEndTime: Long = 0L
) : Serializable {
    val imageUrl: String get() = offerBgImg
    val message: String get() = offerMsg
    val validityMessage: String get() = offerValidityMsg
    val remainingTime: Long get() = offerValidityEndTime
    val period: String get() = packName
    val productId: String get() = productIdPrice
    val price: String get() = productIdPurchase
    val showPrice: String get() = subType
}
