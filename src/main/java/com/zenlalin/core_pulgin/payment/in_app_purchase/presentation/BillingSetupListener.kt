/*
 * Handles the billing client's connection callbacks for one startConnection call. When setup
 * succeeds, it starts the in-app and then the subscription product-details queries, posts true to
 * the LiveData, and loads existing purchases if asked to. When setup fails, it only logs the debug
 * message.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import java.util.ArrayList

class BillingSetupListener(private val wrapper: IapBillingClientWrapper,
                           private val inAppTypeSkuItemList: ArrayList<String>,
                           private val subscriptionTypeSkuItemList: ArrayList<String>,
                           private val connectionState: MutableLiveData<Boolean>,
                           private val queryPurchases: Boolean)  : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingResponseCode = billingResult.responseCode
        if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(wrapper.tag, "Billing response OK")
            wrapper.queryInAppProductDetails(BillingClient.ProductType.INAPP,
                inAppTypeSkuItemList,
                subscriptionTypeSkuItemList)
            connectionState.postValue(true)
            if (queryPurchases){
                wrapper.queryPurchases()
            }
        } else {
            Log.e(wrapper.tag, billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.i(wrapper.tag, "Billing connection disconnected")
        // Reconnecting passes an empty listing list, so the wrapper's stored listing items are
        // replaced and the new listener gets empty SKU lists. connectionState is not set to false
        // here.
        wrapper.startBillingConnection(connectionState, listOf(), queryPurchases)
    }
}
