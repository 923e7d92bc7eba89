/*
 * Shows a progress bar while the view model connects to Play, then reacts to each restore state.
 * SUCCESS shows a toast and closes the screen. FAIL leaves the screen open with a message until
 * the user taps cancel. The caller passes the pack JSON inside a Parcelable Params under the extra
 * "params", through launchForResult or start. The state is collected in lifecycleScope, so
 * collection stops when the activity is destroyed.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlalin.core_pulgin.core.listeners.ClickListener
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.LimitedTimeOfferData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import edit.collage.photoeditor.collagemaker.storycreator.R
import kotlinx.coroutines.launch
import ze.hide
import ze.show

/**
 * Restore screen: connects to Play and queries the user's purchases. Purchases found are saved by
 * the billing client; RESULT_OK is given only when the restore succeeds, otherwise the screen says
 * that nothing was found and the user leaves it with RESULT_CANCELED.
 */
class IapBillingPurchaseRestoreActivity : IapBillingPurchaseRestoreHiltActivity() {

    /**
     * Lazy, so the intent is read on first use inside onCreate. A missing extra falls back to
     * Params() with an empty pack JSON, which loadProducts turns into an empty list.
     */
    private val params: Params by lazy {
        intent.getParcelableExtra<Params>("params") ?: Params()
    }

    /**
     * viewModels() scopes the view model to this activity, so its onCleared ends the billing
     * connection when the screen finishes for good.
     */
    private val viewModel: IapBillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.iap_billing_restore_screen)
        val progress = findViewById<View>(R.id.loadingProgressbar)
        val message = findViewById<TextView>(R.id.tvMsg)
        // Cancel finishes without setResult, so the caller receives RESULT_CANCELED.
        findViewById<View>(R.id.cancel).setOnTouchListener(object : ClickListener() {
            override fun onClick() {
                finish()
            }
        })
        // true asks the wrapper to query the user's purchases after connecting; that query is what
        // moves purchaseRestoreState.
        viewModel.loadProducts(params.getDefaultLocalPackJson(), true)
        lifecycleScope.launch {
            // purchaseRestoreState is a StateFlow, so its current value arrives as soon as
            // collection starts, before Play answers.
            viewModel.purchaseRestoreState().collect { state ->
                when (state) {
                    PurchaseRestoreState.LOADING -> progress.show()
                    PurchaseRestoreState.SUCCESS -> {
                        progress.hide()
                        Toast.makeText(this@IapBillingPurchaseRestoreActivity, getString(R.string.restore_success), Toast.LENGTH_LONG).show()
                        // An empty Intent: the caller learns only that the restore succeeded.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                    PurchaseRestoreState.FAIL -> {
                        progress.hide()
                        // The message view stays hidden until a FAIL arrives.
                        message.text = getString(R.string.restore_nothing_found)
                        message.show()
                    }
                }
            }
        }
    }

    /**
     * Arguments of the screen, written in a fixed order: pack JSON, offer flag as 1 or 0, then
     * offer data as Serializable. The Parcel constructor reads them back in that same order, so
     * the two must change together.
     */
    class Params(
        private val defaultLocalPackJson: String = "",
        val isLimitedTimeOffer: Boolean = false,
        val limitedTimeOfferData: LimitedTimeOfferData? = null
    ) : Parcelable {

        fun getDefaultLocalPackJson(): String = defaultLocalPackJson

        /**
         * readSerializable gives null when null was written, so limitedTimeOfferData stays null
         * after a round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt() == 1,
            parcel.readSerializable() as LimitedTimeOfferData?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(defaultLocalPackJson)
            parcel.writeInt(if (isLimitedTimeOffer) 1 else 0)
            parcel.writeSerializable(limitedTimeOfferData)
        }

        override fun describeContents(): Int = 0

        /**
         * Android uses CREATOR to rebuild Params from the Parcel when getParcelableExtra reads the
         * extra.
         */
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params = Params(parcel)

            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }

    companion object {
        private fun createIntent(context: Context, params: Params): Intent =
            Intent(context, IapBillingPurchaseRestoreActivity::class.java).putExtra("params", params)

        fun launchForResult(activity: Activity, requestCode: Int, params: Params) {
            // runCatching swallows any exception thrown by startActivityForResult, such as
            // ActivityNotFoundException, so a failed launch is silent.
            runCatching { activity.startActivityForResult(createIntent(activity, params), requestCode) }
        }

        /**
         * Same call as launchForResult with the same arguments.
         */
        fun start(activity: Activity, requestCode: Int, params: Params) = launchForResult(activity, requestCode, params)
    }
}
