/*
 * Wraps a Play Billing client: it connects, fetches product details to fill in prices on listing
 * items, handles purchase updates, and restores past purchases into a Room table and preferences.
 * startBillingConnection must be called first. Once setup succeeds, its listener triggers
 * queryInAppProductDetails, which queries in-app products and then subscriptions, and each
 * response passes through handleProductDetails. Purchases arrive through onPurchasesUpdated, which
 * acknowledges them, or through queryPurchases, which persists each purchased product and derives
 * the restore state. Callers read results through the exposed state flows.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenlalin.core_pulgin.core.base.CoreDatabase
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import com.android.billingclient.api.QueryPurchasesParams
import model.ProductDetail
import utils.AssetUtils
import utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IapBillingClientWrapper(
    private val context: Context,
    private val coreDatabase: CoreDatabase,
) : PurchasesUpdatedListener {
    /**
     * Internal so that BillingSetupListener logs under the same tag.
     */
    internal val tag = "BillingClient"
    private val _productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    private val productDetailsFlow = _productDetails.asStateFlow()
    private val _productListings = MutableStateFlow<List<ProductListingData>>(emptyList())
    private val productListingsFlow = _productListings.asStateFlow()
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    private val purchasesFlow = _purchases.asStateFlow()
    private val _isPremium = MutableStateFlow<Boolean>(false)
    private val isPremiumFlow = _isPremium.asStateFlow()
    private val _restoreState = MutableStateFlow(PurchaseRestoreState.LOADING)
    private val restoreStateFlow = _restoreState.asStateFlow()
    /**
     * The wrapper itself is the purchases listener, so every purchase result for this client lands
     * in onPurchasesUpdated.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /**
     * Holds the listing items from the latest startBillingConnection call; handleProductDetails
     * writes prices and details into these same objects.
     */
    private var rcProductItems: List<ProductListingData> = emptyList()
    /**
     * Collects listing items across both responses: the in-app pass adds non-subscription items,
     * and the subscription pass adds subscription items and publishes the whole list.
     */
    private var premiumProducts = arrayListOf<ProductListingData>()
    /**
     * Holds purchased products read back from the database, keyed by product ID.
     */
    private val _purchasedProductMap = MutableStateFlow<Map<String, ProductDetail>>(mapOf())


    /**
     * Loads owned subscriptions and one-time products in two independent async calls. Each
     * callback runs updateProductPurchaseStatus on its own list, so the restore state is set twice
     * and whichever callback finishes last decides it.
     */
    internal fun queryPurchases() {
        // Query parameter builders for both product types; the queries below take the type directly
        QueryPurchasesParams.newBuilder()
            .setProductType("subs")

        QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS) { result, list ->
            updateProductPurchaseStatus(list)
        }
        billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP) { result, list ->
            updateProductPurchaseStatus(list)
        }
    }


    /**
     * Only PURCHASED entries are handled; pending ones are skipped. Each product ID of a purchased
     * entry gets its own IO coroutine, which persists it, reloads every product row for this
     * package and republishes the purchased map.
     */
    private fun updateProductPurchaseStatus(purchasedProduct: MutableList<Purchase>) {
        val roomDao = coreDatabase.productDao()

        purchasedProduct.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
            val productId = it.products
            productId.forEach { historyProductId ->
                Log.d("PRODUCT_HISTORY", historyProductId)

                CoroutineScope(Dispatchers.IO).launch {
                    persistPurchasedProduct(historyProductId)

                    // The map is rebuilt from the database rather than from this purchase list, so
                    // it also holds products saved by earlier calls.
                    val purchased = roomDao?.getProductsByPackage(context.packageName)
                    val productDetails = purchased?.map { it.toProductDetail() } ?: emptyList()

                    val map = productDetails.associateBy { it.productId }
                    _purchasedProductMap.value = map

                    val stateValue = purchasedProductMapState().value.toString()
                    val premium = AssetUtils.isPremium()
                    val pre2 = PreferenceUtils.isPurchased(context)
                    Log.d(
                        "AutoRestore",
                        "_purchasedProductMap\t$stateValue\npremium1 $premium pre2$pre2"
                    )

                    // Only when a premium flag is set: item_purchased is written once per stored
                    // product, each time with the current history product ID.
                    if (AssetUtils.isPremium() || PreferenceUtils.isPurchased(context)) {
                        productDetails.forEachIndexed { index, productDetail ->
                            productDetail.productId
                            PreferenceUtils.putString(context, "item_purchased", historyProductId)
                        }
                        _restoreState.value = PurchaseRestoreState.SUCCESS // the check below ran before this save
                    }
                }
            }
        }

        // Runs right after the coroutines are launched, without waiting for them. An empty list,
        // or one with only pending purchases, gives FAIL unless a flag was already set.
        if (AssetUtils.isPremium() || PreferenceUtils.isPurchased(context)) {
            _restoreState.value = PurchaseRestoreState.SUCCESS
        } else {
            _restoreState.value = PurchaseRestoreState.FAIL
        }
    }


    /**
     * Handle purchase
     *
     * @param purchase [Purchase]
     */
    private fun acknowledgePurchase(purchase: Purchase?) {
        // A null purchase, or one already acknowledged, does nothing, so isPremium is raised only
        // for purchases acknowledged here.
        purchase?.run {
            if (!isAcknowledged) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgeParams) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        val purchaseState = this.purchaseState
                        // Premium is raised only when acknowledgement returned OK and the purchase
                        // is in PURCHASED state; any other response code leaves it unchanged.
                        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                            _isPremium.value = true
                        }
                    }
                }
            }
        }
    }


    private fun containsDigit(string: String): Boolean {
        return string.any { it.isDigit() }
    }

    /**
     * Returns a display price. For in-app products it is the one-time offer price; for
     * subscriptions it is the last pricing phase of the first offer. For example, phases "Free"
     * then "$4.99" give "$4.99". An empty phase list makes priceCount 0, so get(-1) throws, the
     * catch sets "", the fallback finds nothing and "" is returned.
     */
    private fun formattedPrice(productDetail: ProductDetails): String {
        var price: String? = ""
        if (productDetail.productType.equals("inapp", true)) {
            price = productDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            Log.d("PriceException", "" + price)
        } else {
            try {
                val priceCount =
                    productDetail.subscriptionOfferDetails?.get(0)
                        ?.pricingPhases
                        ?.pricingPhaseList?.size ?: 0

                price =
                    productDetail.subscriptionOfferDetails?.get(0)
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.get(priceCount - 1)
                        ?.formattedPrice ?: ""

                Log.d("PriceException", "else  1" + price)

            } catch (e: Exception) {

                price = ""

                Log.d("PriceException", "" + e.message)

            }

            // Also reached when the last phase's formatted price is empty. The first phase whose
            // text contains a digit wins, and later phases are ignored.
            if (price.isNullOrEmpty()) {
                productDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.forEach { pricingPhase ->
                    val cont = containsDigit(pricingPhase.formattedPrice)
                    if (cont && price.isNullOrEmpty()) {
                        price = pricingPhase.formattedPrice
                        Log.d("PriceException", "else  2" + price)
                    }
                }

            }
        }
        return price ?: ""
    }

    /**
     * Copies prices from a details response onto the stored listing items and stages those items
     * for publishing. A product matching an item's productIdPrice (case-insensitive) sets
     * showPrice. A product matching productIdPurchase sets price and productDetails, so one item
     * can take its display price and its purchase data from two different products. A non-OK code
     * only logs.
     */
    private fun handleProductDetails(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
        productType: String
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Log.i(tag, "Error aayi: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (productDetailsList.isEmpty()) {
                    Log.e(
                        tag, "onProductDetailsResponse: " +
                                "Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                }
                productDetailsList.forEach { d ->
                    rcProductItems.forEach { productItem ->
                        val price = formattedPrice(d!!)
                        if (d!!.productId
                                .equals(productItem.productIdPrice, true)
                        ) {
                            productItem.showPrice = price
                            productItem.isSelected = !productItem.isSelected
                        }
                        if (d!!.productId.equals(
                                productItem.productIdPurchase,
                                true
                            )
                        ) {
                            productItem.price = price
                            productItem.productDetails = d
                        }
                    }

                }
                // Only the subscription response publishes listings; the earlier in-app pass just
                // adds its items, which are sorted together with the subscription items here. With
                // an empty subscription ID list, no subscription query runs and nothing is
                // published.
                if (productType == BillingClient.ProductType.SUBS) {
                    rcProductItems.forEach { subsRCProductItem ->
                        if (subsRCProductItem.subType.equals("true", true)) {
                            premiumProducts.add(subsRCProductItem)
                        }
                    }
                    Log.e(tag, "onProductDetailsApiResponse: $premiumProducts")
                    _productListings.value =
                        premiumProducts.sortedWith(ProductListingComparator())

                    // in app
                } else {
                    rcProductItems.forEach { inAppProductItem ->
                        if (!inAppProductItem.subType.equals("true", true)) {
                            premiumProducts.add(inAppProductItem)
                        }
                    }
                }
            }
            else -> {
                Log.i(tag, "onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
    }

    /**
     * Sorts listing items into the two SKU lists by subType, where a case-insensitive "true" means
     * subscription. Items with an empty productIdPrice are skipped. Every other item adds two
     * entries, the price ID and then the purchase ID, with a null ID added as "". Example: price
     * "p1", purchase "p2", subType "TRUE" gives subscriptions [p1, p2].
     */
    private fun splitSkus(
        rcProductItemList: List<ProductListingData>,
        inAppTypeSkuItemList: ArrayList<String>,
        subscriptionTypeSkuItemList: ArrayList<String>
    ) {
        rcProductItemList.forEach { rcProductItem ->
            if (!TextUtils.isEmpty(rcProductItem.productIdPrice)) {
                if (rcProductItem.subType.equals("true", true)) {
                    subscriptionTypeSkuItemList.add(rcProductItem.productIdPrice ?: "")
                    subscriptionTypeSkuItemList.add(rcProductItem.productIdPurchase ?: "")
                } else {
                    inAppTypeSkuItemList.add(rcProductItem.productIdPrice ?: "")
                    inAppTypeSkuItemList.add(rcProductItem.productIdPurchase ?: "")
                }
            }
        }
    }

    // ---------------------------- external funcs ---------------------------------
    fun resetPremium() {
        // Clears only the in-memory flag; preferences and database rows written during restore are
        // left as they are.
        _isPremium.value = false
    }

    /**
     * Entry point. It stores the listing items for later price matching, splits their IDs and
     * starts the connection from a background coroutine. A Throwable thrown by startConnection is
     * only logged.
     */
    fun startBillingConnection(
        billingConnectionState: MutableLiveData<Boolean>,
        rcProductItemList: List<ProductListingData>,
        queryPurchases: Boolean
    ) {
        rcProductItems = rcProductItemList
        val inAppTypeSkuItemList = ArrayList<String>()
        val subscriptionTypeSkuItemList = ArrayList<String>()
        splitSkus(rcProductItemList, inAppTypeSkuItemList, subscriptionTypeSkuItemList)
        CoroutineScope(Dispatchers.Default).launch {
            try {
                billingClient.startConnection(
                    BillingSetupListener(
                        this@IapBillingClientWrapper,
                        inAppTypeSkuItemList,
                        subscriptionTypeSkuItemList,
                        billingConnectionState,
                        queryPurchases
                    )
                )
            } catch (e: Throwable) {
                Log.e(tag, "Error starting billing connection: ${e.message}")
            }
        }
    }


    /**
     * Runs the in-app query, then runs the subscription query 100 ms after handling that response,
     * so the subscription pass starts only after the in-app pass has updated the shared listing
     * state. With no in-app IDs, it goes straight to the delayed subscription query.
     */
    fun queryInAppProductDetails(
        productType: String,
        inAppSkuList: List<String>,
        subscriptionSkuList: List<String>
    ) {
        if (inAppSkuList.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                launchProductDetailsQuery("subs", subscriptionSkuList)
            }
        } else {
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
            val queryProductList = arrayListOf<QueryProductDetailsParams.Product>()
            inAppSkuList.forEach {
                queryProductList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                )
            }
            billingClient.queryProductDetailsAsync(
                productDetailsParams
                    .setProductList(queryProductList).build()
            ) { billingResult, productDetailsList ->
                handleProductDetails(billingResult, productDetailsList, productType)
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    launchProductDetailsQuery("subs", subscriptionSkuList)
                }
            }
        }
    }

    /**
     * Queries all given IDs as one product type. An empty list sends no request, so
     * handleProductDetails never runs for that type.
     */
    private fun launchProductDetailsQuery(
        productType: String,
        subscriptionTypeSkuItemList: List<String>
    ) {
        if (subscriptionTypeSkuItemList.isNotEmpty()) {
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
            val queryProductList = arrayListOf<QueryProductDetailsParams.Product>()
            subscriptionTypeSkuItemList.forEach {
                queryProductList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                )
            }

            billingClient.queryProductDetailsAsync(
                productDetailsParams
                    .setProductList(queryProductList).build()
            ) { billingResult, productDetailsList ->
                handleProductDetails(billingResult, productDetailsList, productType)
            }
        }
    }

    fun terminate() {
        Log.i(tag, "Terminating connection")
        // Ends the client connection; the flows and stored listing items keep their current
        // values.
        billingClient.endConnection()
    }


    /**
     * Only an OK result with at least one purchase publishes the list and acknowledges each entry.
     * An OK with a null or empty list, and any error other than a user cancel, is ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val purchaseResult = billingResult.responseCode
        if (purchaseResult == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            _purchases.value = purchases
            purchases.forEach { purchase ->
                acknowledgePurchase(purchase)
            }
        } else if (purchaseResult == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.e(tag, "User has cancelled")
        }
    }

    fun productDetailsState(): StateFlow<Map<String, ProductDetails>> {
        return productDetailsFlow
    }

    fun purchasesState(): StateFlow<List<Purchase>> {
        return purchasesFlow
    }

    fun productListingState(): StateFlow<List<ProductListingData>> {
        return productListingsFlow
    }

    /**
     * Returns the mutable flow itself, so holders can also write to it;
     * updateProductPurchaseStatus reads its value back through this method.
     */
    fun purchasedProductMapState(): MutableStateFlow<Map<String, ProductDetail>> {
        return _purchasedProductMap
    }

    fun isPremiumState(): StateFlow<Boolean> {
        return isPremiumFlow
    }

    fun restoreState(): StateFlow<PurchaseRestoreState> {
        return restoreStateFlow
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        if (!billingClient.isReady) {
            Log.e(tag, "launchBillingFlow: BillingClient is not ready")
        }
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Overrides item_purchased for IDs containing "lto" (case-sensitive) with a fixed ID, chosen
     * by "yearly" or "monthly" (case-insensitive) with yearly checked first. Example:
     * "x_lto_monthly" stores "monthly_ad_free_premium". Empty IDs, or IDs without "lto", leave the
     * preference alone.
     */
    fun persistLtoProduct(context: Context, purchasedProductId: String) {
        Log.d("purchasedProductId", "persisLtoProduct " + purchasedProductId)
        if (!TextUtils.isEmpty(purchasedProductId) && purchasedProductId.contains("lto")) {
            if (purchasedProductId.contains("yearly", true)) {
                PreferenceUtils.putString(
                    context, "item_purchased",
                    "yearly_ad_free_new_f"
                )

            } else if (purchasedProductId.contains("monthly", true)) {
                PreferenceUtils.putString(
                    context, "item_purchased",
                    "monthly_ad_free_premium"
                )
            } else {
                PreferenceUtils.putString(
                    context, "item_purchased",
                    "lt_all_free_pp"
                )
            }
        }
    }

    /**
     * Called once per purchased product from the IO coroutines. The raw ID is saved before
     * persistLtoProduct so that a mapped ID replaces it. If the DAO is null or has no row for this
     * package and ID, the function returns after the preference writes, leaving the database and
     * the premium key untouched.
     */
    suspend fun persistPurchasedProduct(purchasedProductId: String) {
        Log.d("PRODUCT_ID", purchasedProductId)

        val roomDao = coreDatabase.productDao()
        PreferenceUtils.putString(context, "item_purchased", purchasedProductId)


        persistLtoProduct(context, purchasedProductId)


        val productDetails = roomDao?.getProduct(context.packageName, purchasedProductId) ?: return
        productDetails.isPurchased = true
        roomDao.update(productDetails)


        // Reached only after the row has been marked purchased; the key is scoped by package name.
        PreferenceUtils.putBoolean(
            "${context.packageName}-premium_user_prefs_key",
            true
        )
    }


}
