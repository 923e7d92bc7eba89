/*
 * Serves the premium screens through one IapBillingClientWrapper, built with the app's
 * CoreDatabase and terminated in onCleared. Packs arrive as JSON or as lists, and every load
 * method ends in startBillingConnection, with or without a purchase query. Screens observe the
 * wrapper's state flows through pairs of accessors that return the same flow. Purchases start with
 * launchPurchaseFlow, and a bought product id is persisted on the IO dispatcher.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlalin.core_pulgin.core.base.CoreDatabase
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.ProductDetail

/**
 * View model of the premium screens (premium screen, restore screen, limited-time offer,
 * onboarding's silent restore). It drives IapBillingClientWrapper: connect and query the packs of
 * the pack JSON, query purchases, launch the Play purchase flow, and save a purchase only after
 * the wrapper reports it acknowledged.
 */
class IapBillingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the Application, not an activity, so it lives as long as the view model and
     * survives configuration changes.
     */
    private val billingClient =
        IapBillingClientWrapper(application, CoreDatabase.getInstance(application))
    private val billingConnectionState = MutableLiveData<Boolean>()
    /**
     * Pack chosen by setProduct. notifyPurchase falls back to its productIdPurchase when given an
     * empty id.
     */
    private var product: ProductListingData? = null

    /** Parses the pack JSON (an array of packs) and loads those packs. */
    fun loadProducts(json: String, queryPurchases: Boolean) {
        // The TypeToken keeps the List<ProductListingData> element type that erasure would lose,
        // so Gson builds ProductListingData objects and not maps.
        val type = object : TypeToken<List<ProductListingData>>() {}.type
        // Malformed JSON and a null result (empty input) both become an empty list, so the
        // connection still starts, with no packs.
        val list = runCatching { Gson().fromJson<List<ProductListingData>>(json, type) }.getOrNull()
        loadProducts(queryPurchases, productDataList = list ?: emptyList())
    }

    fun loadProducts(queryPurchases: Boolean, productDataList: List<ProductListingData>) {
        billingClient.startBillingConnection(billingConnectionState, productDataList, queryPurchases)
    }

    /**
     * Loads product details only; purchases are not queried.
     */
    fun queryProducts(productDataList: List<ProductListingData>) {
        loadProducts(false, productDataList = productDataList)
    }

    fun restorePurchases(queryPurchases: Boolean, productDataList: List<ProductListingData>) {
        loadProducts(queryPurchases, productDataList = productDataList)
    }

    /**
     * productListFlow and productDetailsFlow return the same wrapper flow.
     */
    fun productListFlow(): Flow<List<ProductListingData>> = billingClient.productListingState()

    fun productDetailsFlow(): Flow<List<ProductListingData>> = billingClient.productListingState()

    fun onProductListCollected() {
        Log.d(billingClient.tag, "product list shown")
    }

    fun setProduct(productListingData: ProductListingData) {
        product = productListingData
    }

    /** True once a purchase of the flow is acknowledged as PURCHASED. */
    fun purchaseResultFlow(): StateFlow<Boolean> = billingClient.isPremiumState()

    /**
     * Same flow as purchaseResultFlow. Likewise, restoreStateFlow and purchaseRestoreState return
     * one flow.
     */
    fun purchaseSuccessFlow(): StateFlow<Boolean> = billingClient.isPremiumState()

    fun purchaseMapFlow(): StateFlow<Map<String, ProductDetail>> = billingClient.purchasedProductMapState()

    fun restoreStateFlow(): StateFlow<PurchaseRestoreState> = billingClient.restoreState()

    fun purchaseRestoreState(): StateFlow<PurchaseRestoreState> = billingClient.restoreState()

    fun resetState() {
        billingClient.resetPremium()
    }

    fun launchPurchaseFlow(
        productDetail: ProductDetails,
        offerId: String?,
        activity: Activity,
        type: String,
        isSubs: Boolean
    ) {
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail)
        // For subscriptions, Play needs an offer token. offerId is used as the token when it is
        // not null; otherwise the token of the first subscription offer is used. For example, with
        // isSubs true, offerId null and two offers, the first offer's token is sent. One-time
        // products get no token.
        if (isSubs) {
            val offerToken = offerId
                ?: productDetail.subscriptionOfferDetails?.firstOrNull()?.offerToken
            // With no offers and a null offerId, no token is set.
            if (offerToken != null) detailsParams.setOfferToken(offerToken)
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsParams.build()))
            .build()
        // type appears only in this log line.
        Log.d(billingClient.tag, "launchPurchaseFlow ${productDetail.productId} $type")
        billingClient.launchBillingFlow(activity, params)
    }

    fun purchase(
        productDetails: ProductDetails?,
        upgradeProductId: String?,
        activity: Activity,
        isSubs: Boolean
    ) {
        // A null productDetails, for example details not yet loaded, ends the call with only a log
        // entry.
        if (productDetails == null) {
            Log.e(billingClient.tag, "purchase: no product details")
            return
        }
        // upgradeProductId is passed as offerId, so for subscriptions it becomes the offer token.
        // type is empty.
        launchPurchaseFlow(productDetails, upgradeProductId, activity, "", isSubs)
    }

    /** Stores a purchase that the billing flow reported (purchaseResultFlow gave true). */
    fun savePurchase(context: Context, productId: String) {
        // An empty id stores nothing.
        if (productId.isEmpty()) return
        // The database write runs on the IO dispatcher, off the main thread, and is cancelled with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            billingClient.persistPurchasedProduct(productId)
        }
    }

    fun notifyPurchase(activity: Activity, productId: String) {
        // An empty productId is replaced by the selected pack's productIdPurchase. With no pack
        // set that is "", so savePurchase stores nothing.
        savePurchase(activity, productId.ifEmpty { product?.productIdPurchase.orEmpty() })
    }

    override fun onCleared() {
        // Ends the billing connection before the view model goes away.
        billingClient.terminate()
        super.onCleared()
    }
}
