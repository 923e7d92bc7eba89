package com.zenlalin.core_pulgin.payment.in_app_purchase.data.model

import com.android.billingclient.api.ProductDetails

/**
 * One pack of the premium screens. The list comes from the pack JSON (asset DefaultPackJsonData,
 * parsed with Gson by field name); price, showPrice and productDetails are filled in by the billing
 * client once Play answers. subType "true" marks a subscription, anything else a one-time product.
 */
data class ProductListingData(
    val enabled: String?,
    val offerId: String?,
    val productIdPrice: String?,
    val productIdPurchase: String?,
    val subType: String?,
    val packName: String?,
    var price: String?,
    var showPrice: String?,
    val save: String?,
    val offerName: String?,
    val trialText: String?,
    val validity: String?,
    val description: String?,
    val order: Int,
    var productDetails: ProductDetails?
) {
    var purchaseStatus: Boolean = false
    var isSelected: Boolean = false
}
