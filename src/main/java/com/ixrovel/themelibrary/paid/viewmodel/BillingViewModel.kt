/*
 * Connects UI code to a shared BillingRepository. On construction it registers itself as the
 * repository's listener, starts the repository's connections and exposes the repository's
 * SKU-detail lists and event bundle. Repository callbacks become Bundles with an EVENT_NAME of
 * RETRY, DONE or PENDING, pushed into that shared bundle LiveData. onCleared ends the connections.
 */
package com.ixrovel.themelibrary.paid.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.ixrovel.themelibrary.paid.BillingUiListener
import com.ixrovel.themelibrary.paid.BillingViewmodelListener
import com.ixrovel.themelibrary.paid.billingrepo.BillingRepository
import com.ixrovel.themelibrary.paid.billingstorage.AugmentedSkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.json.JSONException

class BillingViewModel(application: Application) : AndroidViewModel(application),
    BillingViewmodelListener {

    private val LOG_TAG = "BillingViewModel"
    /**
     * Private scope on the main dispatcher, cancelled in onCleared; inside this class it shadows
     * the library's viewModelScope extension.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)
    private val repository = BillingRepository.getInstance(application, this)
    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>
    val viewmodelBundleData : MutableLiveData<Bundle>

    init{
        // The listener is registered before the connections start, so any callback raised while
        // starting already finds this model.
        repository.setViewModelBillingListener(this)
        repository.startDataSourceConnections()
        subsSkuDetailsListLiveData = repository.subsSkuDetailsListLiveData
        inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData
        // This is the repository's own LiveData object, so events set here reach everyone
        // observing the repository's bundle.
        viewmodelBundleData = repository.viewModelBundleData

    }

    override fun onGetRetryBilling() {
        val viewModelListenerData: Bundle = Bundle()
        viewModelListenerData.putString("EVENT_NAME", "RETRY")
        // setValue applies the event at once and must be called on the main thread; the UI
        // listener, if one is set, is then asked to retry.
        viewmodelBundleData.value = viewModelListenerData
        billingUiListener?.retryBilling()
    }

    override fun onGetTransactionCompleted(purchase: Purchase) {
        val viewModelListenerData: Bundle = Bundle()
        viewModelListenerData.putString("EVENT_NAME", "DONE")
        // PACK_TYPE carries only the first SKU.
        viewModelListenerData.putString("PACK_TYPE", purchase.skus[0])
        // postValue may be called from any thread and delivers later on the main thread; a second
        // post before delivery replaces this one.
        viewmodelBundleData.postValue(viewModelListenerData)
    }

    override fun onGetPendingTransaction(purchase: Purchase) {
        val viewModelListenerData: Bundle = Bundle()
        viewModelListenerData.putString("EVENT_NAME", "PENDING")
        viewmodelBundleData?.value = viewModelListenerData
    }

    /**
     * Stays null until the UI sets it, and while it is null a retry only updates the bundle.
     */
    var billingUiListener: BillingUiListener? = null


    /**
     * Unspecified purchase states produce no event.
     */
    override fun onGetUnspecified() {

    }

    fun queryPurchases() {
        repository.queryPurchasesAsync()
    }

    @Throws(JSONException::class)
    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    override fun onCleared() {
        super.onCleared()
        repository.endDataSourceConnections()
        // Cancelling the job stops any coroutines still running in the private scope.
        viewModelScope.coroutineContext.cancel()
    }

}
