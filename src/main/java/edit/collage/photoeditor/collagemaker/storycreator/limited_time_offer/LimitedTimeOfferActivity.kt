/*
 * Shows a limited-time subscription offer and runs its purchase and restore flows. On creation, if
 * the network is up, offer data is fetched on an IO coroutine, and checkForRestore asks the
 * billing view model to load the offer product. The restore state then decides what happens: an
 * already premium or subscribed user gets the continue panel, and anyone else gets a
 * product-details query whose results fill the views with prices, discount, image and countdown.
 * The fields limitedTimeOfferData, productDataList and selectedProduct are written by these
 * coroutines and read by the click handlers, so Continue and Restore only toast until
 * productDataList has been filled. Leaving by close, back, continue-premium, a completed purchase
 * dialog or a successful restore result all goes through onSetResult to the home screen.
 */
package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenlalin.core_pulgin.core.listeners.ClickListener
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.LimitedTimeOfferData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingPurchaseRestoreActivity
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.PurchaseCompleteDialog
import com.ixrovel.vpn.compose.com.LtoViewModel

import dagger.hilt.android.AndroidEntryPoint

import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.PrivacyPolicy
import edit.collage.photoeditor.collagemaker.storycreator.R
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityLimitedTimeOfferScreenNewBinding
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.Utils.CountDownTimerHelper

import cf.SubscriptionManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ye.NetworkUtils
import ze.hide
import ze.show

@AndroidEntryPoint
class LimitedTimeOfferActivity: Hilt_LimitedTimeOfferActivity(), CountDownTimerHelper.TimerFinishListener{
    /**
     * Read lazily from the launch intent; requireNotNull throws if the activity was started
     * without the extra, which launch and launchForResult always add.
     */
    private val params by lazy { requireNotNull(intent.getParcelableExtra<Params>(PARAMS)) }
    private val binding by lazy { ActivityLimitedTimeOfferScreenNewBinding.inflate(layoutInflater) }
    private val ltoViewModel : LtoViewModel by viewModels()
    private val iapBillingViewModel : IapBillingViewModel by viewModels()
    /**
     * Set in onClickContinue and read when the purchase flow reports success, so the purchase is
     * notified with that product's id, or an empty string if none was chosen.
     */
    private var selectedProduct: ProductListingData? = null
    private var limitedTimeOfferData: LimitedTimeOfferData? = null
    /**
     * Replaced by each emission of productDetailsFlow; while empty, Continue and Restore only show
     * a toast.
     */
    private var productDataList: List<ProductListingData> = listOf()
    /**
     * Created on the first successful purchase and reused afterwards.
     */
    private var purchaseCompleteDialog : PurchaseCompleteDialog?= null
    /**
     * Holds the timer returned by CountDownTimerHelper for the current offer.
     */
    private var countDownTimer : CountDownTimer?= null
    @Parcelize data class Params(
        val isFirstTimeUser : Boolean = false
    ): Parcelable
    companion object {
        const val RequestCode = 10000
        private const val PARAMS = "params"
        /**
         * Packs Params under the PARAMS key, where the lazy params property reads it back.
         */
        private fun getLaunchIntent(context: Context, params: Params) =
            Intent(context, LimitedTimeOfferActivity::class.java). also {
                it.putExtra(PARAMS, params)
            }
        fun launch(context: Activity, params: Params = Params()) {
            context.startActivity(getLaunchIntent(context, params))
        }
        /**
         * The caller gets a result through its own onActivityResult using the given request code.
         */
        fun launchForResult(context: Activity,requestCode: Int, params: Params = Params()) {
            context.startActivityForResult(getLaunchIntent(context, params),requestCode)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the binding is first touched; binding is lazy, so inflation
        // happens only at setContentView and the inflated views pick up this theme.
        setTheme(R.style.CollageMakerLightTheme)
        window.statusBarColor = Color.parseColor("#FFFFFF")
        setContentView(binding.root)
        // Offline users get the no-network screen, but listeners are still attached so close and
        // the policy links respond.
        if(NetworkUtils.isConnected(this@LimitedTimeOfferActivity)){
            fetchLimitedTimerOfferData()
        }else setupNoNetworkConnectScreen()
        setListeners()
        SubscriptionManager.saveState(SubscriptionManager.getStateKey(), false)
    }
    private fun fetchLimitedTimerOfferData(){
        binding.loadingProgressbar.show()
        // Offer data is loaded off the main thread, then checkForRestore runs on Main because it
        // starts lifecycleScope collectors and may touch views.
        CoroutineScope(Dispatchers.IO).launch {
            limitedTimeOfferData =  ltoViewModel.getOfferData(this@LimitedTimeOfferActivity)
            withContext(Dispatchers.Main){
                binding.loadingProgressbar.show()
                checkForRestore()
            }
        }
        // Collected in lifecycleScope alongside the fetch, so the collector stops when the
        // activity is destroyed; on true it shows the dialog and reports the purchase with the
        // selected product's id.
        lifecycleScope.launch {
            iapBillingViewModel.purchaseSuccessFlow().collect { isPurchased ->
                if(isPurchased){
                    showPurchaseCompleteDialog()
                    iapBillingViewModel.notifyPurchase(this@LimitedTimeOfferActivity,
                        selectedProduct?.productIdPurchase.orEmpty()
                    )
                }
            }
        }
    }
    /**
     * Strips every non-digit from both prices and compares the integers with integer division.
     * Example: "$4.99" and "$9.99" give 499 and 999, (999 − 499) × 100 / 999 = 50, so the result
     * is "50%". Returns "" when either value is null or not positive, or when toInt throws, for
     * example on a string with no digits or a number too large for Int.
     */
    private fun calculatePercentage(planPrice: String?, originalPrice: String?): String {
        try {
            val planPriceLong = planPrice?.replace("[^0-9]".toRegex(), "")?.toInt()
            val originalPriceLong = originalPrice?.replace("[^0-9]".toRegex(), "")?.toInt()
            if (planPriceLong != null && originalPriceLong != null  && planPriceLong > 0 && originalPriceLong > 0) {
                val difference = originalPriceLong - planPriceLong
                val percentage = (difference * 100) / originalPriceLong
                return "$percentage%"
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }
    /**
     * At most one branch applies, because a ".00" suffix never ends in ".0". Example: "$10.00"
     * becomes "$10" and "10.0" becomes "10". Both branches test the original argument, and replace
     * removes every occurrence, not only the suffix.
     */
    private fun getFormattedPrice(productPrice: String): String {
        var price:String = productPrice
        if (productPrice.endsWith(".00")) {
            price = productPrice.replace(".00","")
        }
        if (productPrice.endsWith(".0")) {
            price = productPrice.replace(".0","")
        }
        return price
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        // Pads the scroll content down to 56% of the display height, for example 1120 px on a 2000
        // px tall display.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        binding.scrlView.setPadding(0, (metrics.heightPixels * 0.56).toInt(), 0, 0)
        // ClickListener is attached as a touch listener and calls onClick. Terms opens an external
        // ACTION_VIEW intent while the privacy link opens the in-app PrivacyPolicy screen; both
        // need network.
        binding.tvTermsAndUse.setOnTouchListener(object : ClickListener() {
            override fun onClick() {
                if(!NetworkUtils.isConnected(this@LimitedTimeOfferActivity)) Toast.makeText(this@LimitedTimeOfferActivity, "No Internet Access! Please check your network settings and try again.", Toast.LENGTH_LONG).show()
                else ContextCompat.startActivity(this@LimitedTimeOfferActivity, Intent(Intent.ACTION_VIEW, Uri.parse("https://pp.vendor.example/")), null)
            }
        })
        binding.tvPrivacyPolicy.setOnTouchListener(object : ClickListener() {
            override fun onClick() {
                if (!NetworkUtils.isConnected(this@LimitedTimeOfferActivity)) Toast.makeText(this@LimitedTimeOfferActivity, "No Internet Access! Please check your network settings and try again.", Toast.LENGTH_LONG).show()
                else PrivacyPolicy.launch(
                    this@LimitedTimeOfferActivity,
                    PrivacyPolicy.Params(
                        "Privacy Policy",
                        "https://www.vendor.example/privacy"
                    )
                )
            }
        })
        // runCatching drops any exception thrown while starting the purchase, so the tap cannot
        // crash the screen.
        binding.tvContinue.setOnTouchListener(object : ClickListener() {
            override fun onClick() { runCatching { onClickContinue() } }
        })
        // Close goes through onBackPressed, which leads to the home screen.
        binding.ivClose.setOnTouchListener(object : ClickListener() { override fun onClick() { onBackPressed() } })
        binding.tvRestorePurchase.setOnTouchListener(object : ClickListener() {
            override fun onClick() { runCatching { onClickRestorePurchase() } }
        })
        binding.tvContinuePremium.setOnTouchListener(object : ClickListener() {
            override fun onClick() { onSetResult() }
        })
    }
    /**
     * Needs both a non-empty product list and offer data; otherwise it only shows a toast. The
     * first product supplies the prices, while the offer data supplies the image, texts, period
     * and countdown end time.
     */
    private fun setDataToViews() {
        if (productDataList.isNotEmpty() && limitedTimeOfferData != null) {
            // limitedTimeOfferData is a mutable property, so it cannot be smart-cast and is
            // unwrapped with let.
            limitedTimeOfferData.let {
                it?.let { it1 ->
                    Log.d("OFFER_SCREEN",it1.imageUrl.toString())
                    // Glide rejects loads for a destroyed activity, so the load is skipped once
                    // the screen is finishing. Both caches are off, so the image is fetched anew
                    // each time.
                    if (!isFinishing && !isDestroyed) {
                        Glide
                            .with(this)
                            .load(it1.imageUrl)
                            .placeholder(R.drawable.offer_fallback)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.ivOffer)
                    }
                    binding.tvMsg.text = it1.message
                    binding.tvOfferValidityMsg.text = it1.validityMessage

                    // price is the amount charged and showPrice the struck-through amount, so the
                    // discount is measured against showPrice.
                    val productData = productDataList[0]
                    binding.tvOff.text = calculatePercentage(
                        productData.price,
                        productData.showPrice
                    ) + " Off"
                    // remainingTime is treated as an absolute end time in epoch milliseconds;
                    // startTimer subtracts the current time from it.
                    startTimer(it1.remainingTime)
                    binding.tvStrikeThroughPrice.text = getFormattedPrice(productData.showPrice ?: "")
                    binding.tvActualPrice.text = "${getFormattedPrice(productData.price ?: "")} /${it1.period}"
                    binding.llNoNetwork.hide()
                }
                // Reveals the offer content and hides the continue panel that
                // onSuccessPurchaseRestore shows.
                runOnUiThread {
                    binding.loadingProgressbar.hide()
                    binding.scrlView.show()
                    binding.llContinueParent.hide()
                }
            }
        } else {
            Toast.makeText(this, "Something Went wrong.Please try again later", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Builds a one-item list from the offer data. The first argument "true" is read back as
     * subType in onClickContinue to pick a subscription purchase. The local list is returned to
     * loadProducts and does not change the productDataList field.
     */
    private fun prepareProductList() : ArrayList<ProductListingData>{
        val productDataList: ArrayList<ProductListingData> = arrayListOf()
        val itemObj = ProductListingData(
            "true",
            "",
            limitedTimeOfferData?.productId,
            limitedTimeOfferData?.price,
            limitedTimeOfferData?.showPrice,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0,
            null)
        iapBillingViewModel.setProduct(itemObj)
        productDataList.add(itemObj)
        return productDataList
    }
    /**
     * Registers the same one-item product, queries its details on IO, and handles every emission
     * of productDetailsFlow. Each emission replaces productDataList and is then handled on Main.
     */
    private fun queryInAppProductDetails(offerData : LimitedTimeOfferData?) {
        val productList = arrayListOf<ProductListingData>()
        val productData = ProductListingData(
            "true",
            "",
            offerData?.productId,
            offerData?.price,
            offerData?.showPrice,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0,
            null)
        productList.add(productData)
        CoroutineScope(Dispatchers.IO).launch {
            iapBillingViewModel.setProduct(productData)
            iapBillingViewModel.queryProducts(productDataList = productList)
            iapBillingViewModel.productDetailsFlow().collect { products ->
                productDataList = products
                withContext(Dispatchers.Main) {
                    if (productDataList.isNotEmpty()) setDataToViews()
                    else {
                        // With an empty result and no offer price, the loader is hidden and an
                        // error toast is shown. With an empty result but a price, the loader
                        // started by onFailurePurchaseRestore stays visible.
                        if (offerData?.price.isNullOrEmpty()) {
                            binding.loadingProgressbar.hide()
                            Toast.makeText(
                                this@LimitedTimeOfferActivity,
                                "Something Went wrong.Please try again later",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows only the no-network message; the loader and the offer content are hidden.
     */
    private fun setupNoNetworkConnectScreen() {
        binding.llNoNetwork.show()
        binding.loadingProgressbar.hide()
        binding.scrlView.hide()
    }
    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task with the home screen, so back cannot return
     * here. Any exception is only logged.
     */
    private fun onSetResult() {
        try{
            startActivity(Intent(this,CollageHomeScreenActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            finish()
        }catch (e:Exception){
            Log.d("Exception_heelo", e.toString())
        }
    }
    /**
     * An already premium or subscribed user sees the continue panel instead of the offer.
     */
    private fun onSuccessPurchaseRestore() {
        binding.loadingProgressbar.hide()
        binding.llContinueParent.show()
        binding.scrlView.hide()
    }
    /**
     * A user without a subscription gets the offer: the loader stays visible until product details
     * arrive.
     */
    private fun onFailurePurchaseRestore() {
        binding.loadingProgressbar.show()
        queryInAppProductDetails(limitedTimeOfferData)
    }
    /**
     * Buys the first product. isSubs is true when subType equals "true" ignoring case, and the
     * view model state is reset right after the purchase is started. Success is reported through
     * purchaseSuccessFlow.
     */
    private fun onClickContinue() {
        if(NetworkUtils.isConnected(this@LimitedTimeOfferActivity)){
            if (productDataList.isNotEmpty()) {
                selectedProduct = productDataList[0]
                if (selectedProduct != null) {
                    iapBillingViewModel.purchase(
                        productDetails = selectedProduct?.productDetails,
                        upgradeProductId = null,
                        activity = this,
                        isSubs = selectedProduct?.subType.equals("true", true)
                    )
                }
                iapBillingViewModel.resetState()
            } else Toast.makeText(this@LimitedTimeOfferActivity, "Something went wrong.Please try again later", Toast.LENGTH_LONG).show()
        }else Toast.makeText(this@LimitedTimeOfferActivity, "No Internet Access! Please check your network settings and try again.", Toast.LENGTH_LONG).show()
    }
    /**
     * Opens the restore screen with request code 20000; a RESULT_OK reply is handled in
     * onActivityResult. The IO coroutine only checks that the activity is still alive, then
     * switches to Main to start it.
     */
    private fun onClickRestorePurchase() {
        if(NetworkUtils.isConnected(this@LimitedTimeOfferActivity)){
            if (productDataList.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (!this@LimitedTimeOfferActivity.isFinishing && !this@LimitedTimeOfferActivity.isDestroyed) {
                        val params = IapBillingPurchaseRestoreActivity.Params(
                            isLimitedTimeOffer = true,
                            limitedTimeOfferData = limitedTimeOfferData)
                        withContext(Dispatchers.Main) {IapBillingPurchaseRestoreActivity.start(this@LimitedTimeOfferActivity,
                                20000, params)
                        }
                    }
                }
            } else Toast.makeText(this@LimitedTimeOfferActivity, "Something went wrong.Please try again later", Toast.LENGTH_LONG).show()
        }else Toast.makeText(this@LimitedTimeOfferActivity, "No Internet Access! Please check your network settings and try again.", Toast.LENGTH_LONG).show()
    }
    private fun setFullScreenMode() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
    /**
     * Sets or clears the given bits, then reassigns the attributes so the window applies them.
     * Example: flags 0b1010 with bits 0b0010 and on = false gives 0b1000.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = getWindow()
        val winParams: WindowManager.LayoutParams = win.getAttributes()
        if (on) winParams.flags = winParams.flags or bits
        else winParams.flags = winParams.flags and bits.inv()
        win.attributes = winParams
    }
    /**
     * onSetResult starts the home screen and finishes this activity before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        try {
            this.onSetResult()
            super.onBackPressed()
        } catch (e: Exception) {
            Log.d("Exception_heelo0", e.toString())
        }
    }
    /**
     * When offline it returns before the restore collector is registered, so only the toast
     * appears.
     */
    private fun checkForRestore() {
        if (NetworkUtils.isConnected(this)) {
            iapBillingViewModel.loadProducts(
                true,
                productDataList = prepareProductList()
            )
        } else{
            runOnUiThread { Toast.makeText(this, "No Internet Access! Please check your network settings and try again.", Toast.LENGTH_LONG).show() }
            return
        }
        lifecycleScope.launch{
            // SUCCESS and FAIL are handled the same way: the choice rests only on
            // SubscriptionManager's premium or subscribed check, not on which state arrived. All
            // other states are ignored.
            iapBillingViewModel.restoreStateFlow().collect { restoreState ->
                when(restoreState) {
                    PurchaseRestoreState.SUCCESS -> {
                        if(SubscriptionManager.isPremiumUser(this@LimitedTimeOfferActivity) || SubscriptionManager.isSubscribed(this@LimitedTimeOfferActivity)){
                            onSuccessPurchaseRestore()}else{
                            onFailurePurchaseRestore()
                        }
                    }
                    PurchaseRestoreState.FAIL -> {
                        if(SubscriptionManager.isPremiumUser(this@LimitedTimeOfferActivity) || SubscriptionManager.isSubscribed(this@LimitedTimeOfferActivity)){
                            onSuccessPurchaseRestore()}else{
                            onFailurePurchaseRestore()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
    /**
     * The argument is an end time in epoch milliseconds. Example: an end time of now + 3,600,000
     * leaves 3,600,000 ms, one hour, for the helper to count down. A value of 0 or less shows
     * zeros without starting a timer.
     */
    @SuppressLint("SetTextI18n")
    private fun startTimer(offerRemainingTime: Long = 0) {
        if(offerRemainingTime > 0){
            val countDownTimerHelper = CountDownTimerHelper(this)
            countDownTimerHelper.setStartTimer(this@LimitedTimeOfferActivity)
            val timeInMilisLeft = offerRemainingTime - Date().time
            countDownTimer = countDownTimerHelper.setDoubleDigitTimerForTextView(timeInMilisLeft, binding.tvTimer, true)
        }
        else binding.tvTimer.text = "00 : 00 : 00"
    }
    /**
     * Called through TimerFinishListener when the countdown ends, and posted to the UI thread
     * before touching the view.
     */
    override fun onFinishTimer() {
        runOnUiThread {binding.tvTimer.text = "00 : 00 : 00"}
    }
    /**
     * The dialog gets onSetResult as its callback and is created at most once, so repeated success
     * emissions reuse the same instance.
     */
    private fun showPurchaseCompleteDialog(){
        if (purchaseCompleteDialog == null) purchaseCompleteDialog = PurchaseCompleteDialog(this, this::onSetResult)
        purchaseCompleteDialog?.show()
    }
    /**
     * Only a successful result from the restore screen, request code 20000, leads to the home
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20000 && resultCode == RESULT_OK) {
            onSetResult()
        }
    }
}
