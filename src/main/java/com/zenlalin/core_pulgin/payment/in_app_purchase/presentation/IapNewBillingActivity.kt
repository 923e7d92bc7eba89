/*
 * Shows a premium purchase screen with up to three product cards, a looping promo video and a
 * summary of the selected product, and starts purchase or restore flows. onCreate builds the
 * views, starts the video and asks the view model for products. Each emitted product list is
 * stored in productList and passed to loadPurchaseState, which marks owned items from a stored
 * set, fills the cards and wires the buttons. The card bind methods share one selection, held in
 * productDetails and selectedProduct, which the continue button buys and the purchase-result
 * collector saves. A successful purchase opens a completion dialog whose close returns RESULT_OK,
 * and a successful restore restarts at the home screen.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import cf.Loutre
import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlalin.core_pulgin.core.listeners.ClickListener
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.LimitedTimeOfferActivity
import com.google.firebase.FirebaseApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import edit.collage.photoeditor.collagemaker.storycreator.R
import ye.NetworkUtils
import ze.hide
import ze.show

class IapNewBillingActivity : IapNewBillingHiltActivity() {

    /**
     * All lateinit views are assigned in initUi, which onCreate runs before setupVideo and
     * setupDataList; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoView: VideoView
    private lateinit var bestsellerCard: LinearLayout
    private lateinit var thirtyPerCard: LinearLayout
    private lateinit var fiftyPerCard: LinearLayout
    /**
     * Order matters: index 0 fills the bestseller views with lifetime ids, index 1 the yearly ids
     * and index 2 the monthly ids, and the card click handlers use the same indices.
     */
    private var productList: List<ProductListingData> = listOf()
    private lateinit var btnContinue: TextView
    private lateinit var freeTrialText: TextView
    private lateinit var restorePackView: TextView
    /**
     * Replaced in loadPurchaseState by the stored "item_purchased" set; the continue button
     * refuses to buy any product whose ProductDetails.productId is in it.
     */
    var purchasedProductIds: Set<String> = HashSet()
    /**
     * Current selection, set by whichever bind card method ran last; the continue button buys it
     * and the purchase-result collector saves its productId, so both act on the card selected at
     * that moment.
     */
    private var productDetails: ProductDetails? = null
    private var selectedProduct: ProductListingData? = null
    /**
     * Created on the first successful purchase and kept afterwards; once non-null, onBackPressed
     * finishes with RESULT_OK instead of the default back handling.
     */
    private var purchaseCompleteDialog: PurchaseCompleteDialog? = null

    /**
     * Read lazily from the "params" extra that createIntent puts; requireNotNull throws
     * IllegalArgumentException when the extra is missing, and the first read happens in
     * setupDataList during onCreate.
     */
    private val params: Params by lazy {
        requireNotNull(intent.getParcelableExtra<Params>("params"))
    }

    private val viewModel: IapBillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only for the log line below.
        val backPressed = intent.getParcelableExtra<Params>("params")
        Log.d("openPremiumScreen","on create $backPressed")
        // initUi must precede setupVideo and setupDataList, since both use the views it looks up.
        setFullScreenMode()
        initUi()
        setupVideo()
        setupDataList()
    }

     private fun hideLoading() {
        findViewById<View>(R.id.loadingProgressbar).visibility = View.GONE
    }

    /**
     * Request code 20000 is the one this screen passes to the restore activity; on RESULT_OK from
     * it, or from a launch with 10000, restartApp reopens the home screen after a short delay. Any
     * other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            restartApp(this)
        } else if (requestCode == 20000 && resultCode == Activity.RESULT_OK){
            restartApp(this)
        }
    }

    private fun initUi() {
        setContentView(R.layout.premium_screen_updated)

        btnContinue = findViewById(R.id.continue_btn)
        restorePackView = findViewById(R.id.restore_pack)
        bestsellerCard = findViewById(R.id.bestseller)
        fiftyPerCard = findViewById(R.id.fifty_per)
        thirtyPerCard = findViewById(R.id.thirty_per)
        freeTrialText = findViewById(R.id.freeTrial)
        videoView = findViewById(R.id.video1)

   // The banner is hidden when both Loutre checks return true; otherwise it is shown only if the
   // remote config flag is on.
   val limitedTimeOffer = findViewById<LinearLayout>(R.id.limitedTimeOffer)

        if (Loutre.removeWaterMarkPro(this) && Loutre.removeWaterMark(this)) {
            limitedTimeOffer.visibility = View.GONE
        } else if (isLimitedTimeOfferEnabled(this)) {
            // Limited-time offer is enabled
            limitedTimeOffer.visibility = View.VISIBLE
        } else {
            limitedTimeOffer.visibility = View.GONE
        }
        // Opens the offer screen and finishes this one without calling setResult, so a caller
        // waiting for a result gets RESULT_CANCELED.
        limitedTimeOffer.setOnClickListener {
            val intent = Intent(this, LimitedTimeOfferActivity::class.java)
            startActivity(intent)
            finish ()
        }
        val returnBtn: View = findViewById(R.id.cancel)

        // The cancel button reports RESULT_FIRST_USER, which callers can tell apart from RESULT_OK
        // after a purchase and from RESULT_CANCELED.
        returnBtn.setOnTouchListener(object : ClickListener() {
            override fun onClick() {
                val intent = Intent()
                setResult(Activity.RESULT_FIRST_USER, intent)
                finish()
            }
        })

        // runCatching swallows the exception thrown when no app can handle the VIEW intent, so the
        // tap then does nothing; the privacy link below behaves the same.
        findViewById<TextView>(R.id.tvServiceTerms).setOnClickListener {
            runCatching {
                ContextCompat.startActivity(
                    this,
                    Intent(
                        Intent.ACTION_VIEW, "https://pp.studio.example/".toUri()
                    ),
                    null
                )
            }
        }


        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            runCatching {
                ContextCompat.startActivity(
                    this,
                    Intent(
                        Intent.ACTION_VIEW, "https://www.studio.example/privacy".toUri()
                    ),
                    null
                )
            }
        }
    }

    /**
     * Returns at once for an empty list. Otherwise the work runs on a new IO coroutine scope not
     * tied to the activity lifecycle, and hideLoading runs right after the launch, before the
     * cards are filled.
     */
    private fun loadPurchaseState() {
        if (productList.isEmpty())
            return
        val activity = this
        CoroutineScope(Dispatchers.IO).launch {
            // Firebase is initialized before remote config is read; getLong returns 0 when the key
            // has no value, which hides the free-trial text below.
            FirebaseApp.initializeApp(activity)
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val freeTrialValidity =
                mFirebaseRemoteConfig.getLong("free_trial_pack_validity")

            val set = Loutre.getStringSet(activity,"item_purchased")
            purchasedProductIds = set
            Log.d("Purchasedataset", "$purchasedProductIds")
            // Each call recomputes every purchaseStatus from the stored set, matching on
            // productIdPurchase; applyPurchaseStatus may later set more flags to true on top of
            // this.
            productList.forEach {
                it.purchaseStatus =
                    purchasedProductIds.contains(it.productIdPurchase)
            }
            withContext(Dispatchers.Main) {
                val threeCards = findViewById<View>(
                    R.id.threeCards
                )
                threeCards.show()
                // Example: a value of 3 gives "Monthly/Yearly pack has 3 days free trial", 1 gives
                // "1 day", and 0 or less hides the text.
                if (freeTrialValidity > 0) {
                    val string = if (freeTrialValidity > 1) {
                        "$freeTrialValidity days"
                    } else {
                        "$freeTrialValidity day"
                    }
                    freeTrialText.text = "Monthly/Yearly pack has $string free trial"
                    freeTrialText.show()
                } else {
                    freeTrialText.hide()
                }
                // Selects index 0 and moves the indicator to the dimen_6_dp offset; the try block
                // swallows any exception, such as an index error if productList has become empty
                // by the time of the tap.
                bestsellerCard.setOnClickListener {
                    try {
                        bindBestsellerCard(bestsellerCard, !productList[0].purchaseStatus, "Bestseller")
                        val width = resources.getDimension(R.dimen.dimen_6_dp).toInt()
                        findViewById<View>(R.id.selectedCard).animate().x(width.toFloat()).setDuration(100).start()
                    }catch (e:Exception){

                    }

                }
                // The second and third cards check the list size first, so a tap does nothing when
                // too few products were loaded. The indicator x is one card width for the second
                // card and two for the third, e.g. 300 and 600 px for 300 px cards, which assumes
                // equal-width cards side by side.
                fiftyPerCard.setOnClickListener {
                    if (productList.size > 1) {
                        bindSecondProductCard(fiftyPerCard, !productList[1].purchaseStatus)
                        val width = fiftyPerCard.width
                        findViewById<View>(R.id.selectedCard).animate().x(width.toFloat()).setDuration(100).start()
                    }

                }
                thirtyPerCard.setOnClickListener {
                    if (productList.size > 2) {
                        bindThirdProductCard(thirtyPerCard, !productList[2].purchaseStatus)
                        val width = fiftyPerCard.width * 2
                        findViewById<View>(R.id.selectedCard).animate().x(width.toFloat()).setDuration(100).start()
                    }

                }
                // Only indices 0 to 2 have views, so any later products are not shown. Index 0
                // also gets bindBestsellerCard, making it the initial selection with the title
                // "Bestseller" unless already purchased.
                productList.forEachIndexed { index, item ->
                    when (index) {
                        0 -> {
                            val tvOfferPrice = findViewById<TextView>(
                                R.id.tvTitleLifeTime
                            )
                            bindProductTitle(tvOfferPrice, item, "Bestseller")
                            val textView =
                                findViewById<TextView>(R.id.lifetimePrice)
                            textView.text =
                                getFormattedPrice(item.price ?: "")

                            val lifeTime =
                                findViewById<TextView>(R.id.lifetime)
                            lifeTime.text =
                                getFormattedPrice(item.packName ?: "")
                            bindBestsellerCard(
                                bestsellerCard,
                                !productList[0].purchaseStatus,
                                "Bestseller"
                            )
                        }

                        1 -> {

                            val tvOfferPrice = findViewById<TextView>(
                                R.id.tvTitleYearSubs
                            )
                            bindProductTitle(tvOfferPrice, item, "")
                            val textView =
                                findViewById<TextView>(R.id.yearlyPrice)
                            textView.text =
                                getFormattedPrice(item.price ?: "")
                            val oneYear = findViewById<TextView>(R.id.oneYear)
                            oneYear.text =
                                getFormattedPrice(item.packName ?: "")
                        }

                        2 -> {

                            val tvOfferPrice = findViewById<TextView>(
                                R.id.tvTitleMonthSubs
                            )
                            bindProductTitle(tvOfferPrice, item, "")
                            val textView =
                                findViewById<TextView>(R.id.monthlyPrice)
                            textView.text =
                                getFormattedPrice(item.price ?: "")
                            val oneMonth =
                                findViewById<TextView>(R.id.oneMonth)
                            oneMonth.text = getFormattedPrice(item.packName ?: "")


                        }
                    }
                }
                // Installed again on each loadPurchaseState call, replacing the previous listener.
                // The button text decides the action: once applyPurchaseStatus has set it to the
                // restore_pack string, a tap starts a restore instead of a purchase.
                btnContinue.setOnClickListener {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // Uses request code 20000, whose RESULT_OK onActivityResult turns into
                        // restartApp.
                        if (btnContinue.text.toString() == activity.getString(R.string.restore_pack)) {
                            IapBillingPurchaseRestoreActivity.launchForResult(
                                activity,
                                20000,
                                IapBillingPurchaseRestoreActivity.Params(
                                    defaultLocalPackJson = activity.params.getDefaultLocalPackJson()
                                )
                            )
                        } else if (productDetails != null) {
                            // With no selection the tap does nothing. The owned check uses
                            // ProductDetails.productId, while purchaseStatus above is built from
                            // productIdPurchase.
                            productDetails?.let {
                                if (purchasedProductIds.contains(it.productId)) {
                                    Toast.makeText(
                                        activity,
                                        "Product already purchased. Try another product",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    // The last argument is true only when the selected product's
                                    // subType equals "true" ignoring case; a null subType gives
                                    // false.
                                    viewModel.launchPurchaseFlow(
                                        productDetail = it,
                                        offerId = null,
                                        activity
                                        , type = "",
                                        selectedProduct?.subType.equals("true",true)
                                    )
                                }
                            }
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            "No Internet Access! Please check your network settings and try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                btnContinue.visibility = View.VISIBLE

                // Same restore launch as the continue button, under request code 20000.
                findViewById<TextView>(R.id.restore_pack).setOnClickListener {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        IapBillingPurchaseRestoreActivity.launchForResult(
                            activity,
                            20000,
                            IapBillingPurchaseRestoreActivity.Params(
                                defaultLocalPackJson = activity.params.getDefaultLocalPackJson()
                            )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            "No Internet Access! Please check your network settings and try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Runs after all cards are bound, so it can override their selection, dimming and
                // click handlers for owned products.
                applyPurchaseStatus()
            }

        }
        hideLoading()

    }
    /**
     * Parcelable carrier for one string, handed to loadProducts and forwarded unchanged to the
     * restore screen; equals and hashCode compare only that string.
     */
    class Params(private val defaultLocalPackJson: String = "") : Parcelable {

        fun getDefaultLocalPackJson(): String {
            return defaultLocalPackJson
        }

        /**
         * readString()!! throws NullPointerException if the parcel holds null; writeToParcel
         * always writes the non-null field, so its own round trips succeed.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (defaultLocalPackJson != other.defaultLocalPackJson) return false

            return true
        }

        override fun hashCode(): Int {
            return defaultLocalPackJson.hashCode()
        }

        override fun toString(): String {
            return "Params(defaultLocalPackJson=$defaultLocalPackJson)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(defaultLocalPackJson)
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Makes index 0 the selection for the continue button, dims the card to 0.6 alpha when owned,
     * optionally slides the indicator to the dimen_6_dp offset and copies title, price and pack
     * name into the shared tvSelected views. Does nothing on an empty list.
     */
    private fun bindBestsellerCard(
        bestsellerCard: LinearLayout,
        isShowActiveCard: Boolean,
        defaultTag: String
    ) {
        if(productList.isNotEmpty()) {
            val data = productList[0]
            productDetails = data.productDetails
            selectedProduct = data
            bestsellerCard.alpha = if (data.purchaseStatus) 0.6f else 1f
            if (isShowActiveCard) {
                findViewById<View>(R.id.selectedCard).show()
                val width = resources.getDimension(R.dimen.dimen_6_dp).toInt()
                findViewById<View>(R.id.selectedCard).animate().x(width.toFloat())
                    .setDuration(100).start()
            }
            val tvTitle = findViewById<TextView>(R.id.tvSelectedTitle)
            bindProductTitle(tvTitle, productList[0], defaultTag)
            val textView =
                findViewById<TextView>(R.id.tvSelectedPrice)
            textView.text =
                getFormattedPrice(productList[0].price ?: "")
            val textView2 = findViewById<TextView>(R.id.tvSelectedValidity)
            textView2.text =
                getFormattedPrice(productList[0].packName ?: "")
        }
    }

    // Drops a trailing ".00" or ".0" from the price text
    private fun getFormattedPrice(productPrice: String): String {
        // replace removes every occurrence, not just the ending: "10.00" becomes "10" and "9.0"
        // becomes "9". The second test restarts from productPrice, but an input ending ".00" never
        // ends ".0", so only one branch applies. Pack names pass through here too, so a name
        // ending ".0" is trimmed as well.
        var price = productPrice
        if (price.endsWith(".00"))
            price = price.replace(".00","")
        if (productPrice.endsWith(".0"))
            price = productPrice.replace(".0","")
        return price
    }

    /**
     * Purchased products show "Active". Otherwise a non-empty defaultTag is shown as is, and an
     * empty tag shows "<save> off", e.g. save "30%" gives "30% off". With no save value the view
     * is hidden and still gets " off"; nothing here shows it again, so later text on the same view
     * stays invisible.
     */
    private fun bindProductTitle(
        tvOfferPrice: TextView,
        productListingData: ProductListingData,
        defaultTag: String
    ) {
        if (productListingData.purchaseStatus) {
            tvOfferPrice.text = "Active"
        } else {
            var offerValue = defaultTag
            if (offerValue.isEmpty()) {
                val save = productListingData.save ?: ""
                if (save.isEmpty()) {
                    tvOfferPrice.hide()
                }
                offerValue = "$save off"
            }
            tvOfferPrice.text = offerValue

        }
    }

    /**
     * Same steps as bindBestsellerCard for index 1, with the indicator at x equal to the given
     * card's width; needs at least two products.
     */
    private fun bindSecondProductCard(
        fiftyPerCard: View,
        isShowActiveCard: Boolean
    ) {
        if(productList.isNotEmpty() && 1 < productList.size) {
            val data = productList[1]
            productDetails = productList[1].productDetails
            selectedProduct = productList[1]
            fiftyPerCard.alpha = if (data.purchaseStatus) 0.6f else 1f
            if (isShowActiveCard) {
                findViewById<View>(R.id.selectedCard).show()
                val width = fiftyPerCard.width
                findViewById<View>(R.id.selectedCard).animate().x(width.toFloat())
                    .setDuration(100).start()
            }
            val tvTitle = findViewById<TextView>(R.id.tvSelectedTitle)
            bindProductTitle(tvTitle, productList[1], "")
            val textView =
                findViewById<TextView>(R.id.tvSelectedPrice)
            textView.text =
                getFormattedPrice(productList[1].price ?: "")
            val textView2 = findViewById<TextView>(R.id.tvSelectedValidity)
            textView2.text =
                getFormattedPrice(productList[1].packName ?: "")
        }
    }

    /**
     * Index 2 version; the indicator offset is twice fiftyPerCard's width, not the passed card's.
     * Needs three products.
     */
    private fun bindThirdProductCard(
        thirtyPerCard: View,
        isShowActiveCard: Boolean
    ) {

        if(productList.isNotEmpty() && 2 < productList.size) {
            val data = productList[2]
            productDetails = productList[2].productDetails
            selectedProduct = productList[2]
            thirtyPerCard.alpha = if (data.purchaseStatus) 0.6f else 1f

            val width = fiftyPerCard.width
            if (isShowActiveCard) {
                findViewById<View>(R.id.selectedCard).show()
                findViewById<View>(R.id.selectedCard).animate().x((width * 2).toFloat())
                    .setDuration(100).start()
            }
            val tvTitle = findViewById<TextView>(R.id.tvSelectedTitle)
            bindProductTitle(tvTitle, productList[2], "")
            val textView =
                findViewById<TextView>(R.id.tvSelectedPrice)
            textView.text =
                getFormattedPrice(productList[2].price?:"")
            val textView2 = findViewById<TextView>(R.id.tvSelectedValidity)
            textView2.text =
                getFormattedPrice(productList[2].packName?:"")
        }
    }



    /**
     * Loads products from the params string with false as the second argument. The three
     * collectors run in lifecycleScope, so they stop when the activity is destroyed.
     */
    private fun setupDataList() {
        viewModel.loadProducts(params.getDefaultLocalPackJson(), false)

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.productListFlow().collect {
                    productList = it
                    // loadPurchaseState runs before the view model is told the list was collected.
                    loadPurchaseState()
                    viewModel.onProductListCollected()
                }
            }
        }


        lifecycleScope.launch {
            // On success, saves the id of whichever product is selected at that moment, or "" when
            // none, then shows the completion dialog.
            viewModel.purchaseResultFlow().collect { purchaseResult ->
                if (purchaseResult) {
                    viewModel.savePurchase(
                        this@IapNewBillingActivity,
                        productDetails?.productId ?: ""
                    )
                    showPurchaseCompleteDialog()

                }
            }
        }
        lifecycleScope.launch {
            // Any change in the purchase map re-runs loadPurchaseState, re-deriving statuses and
            // re-binding all cards and buttons.
            viewModel.purchaseMapFlow().collect {
                if (productList.isNotEmpty()) {
                    loadPurchaseState()
                }
            }
        }
    }

    /**
     * Reuses one dialog instance; its callback is onSetResult, so closing it returns RESULT_OK and
     * finishes.
     */
    private fun showPurchaseCompleteDialog() {
        if (purchaseCompleteDialog == null) {
            purchaseCompleteDialog = PurchaseCompleteDialog(this, ::onSetResult)
        }
        purchaseCompleteDialog?.show()
    }

    /**
     * Posts the switch to the main looper after the delay below, then finishes this screen and
     * opens the home screen in a fresh task.
     */
    private fun restartApp(activity: AppCompatActivity) {
        Handler(Looper.getMainLooper()).postDelayed({
            launchHomeScreen(this, activity)
        }, 400L) // 400 milliseconds delay
    }
    /**
     * Owning a card also marks every later card as owned: index 0 owned marks 1 and 2, and index 1
     * owned marks 2. Owned cards lose their click handlers, and with index 0 owned the continue
     * button switches to the restore label while the separate restore link and bar line are
     * hidden. Indexing 1 and 2 throws with fewer than three products; the catch swallows it,
     * keeping only the steps already done.
     */
    private fun applyPurchaseStatus() {
        try {
            if(productList.isNotEmpty()) {
                if (productList[0].purchaseStatus) {
                    productList[1].purchaseStatus = true
                    productList[2].purchaseStatus = true
                    bindSecondProductCard(fiftyPerCard, false)
                    bindThirdProductCard(thirtyPerCard, false)
                    bindBestsellerCard(
                        bestsellerCard,
                        productList[0].purchaseStatus,
                        ""
                    )
                    bestsellerCard.setOnClickListener(null)
                    thirtyPerCard.setOnClickListener(null)
                    fiftyPerCard.setOnClickListener(null)
                    btnContinue.text = getString(R.string.restore_pack)
                    restorePackView.hide()
                    val barLine = findViewById<View>(R.id.bar_line)
                    barLine.hide()

                } else if (productList[1].purchaseStatus) {
                    productList[2].purchaseStatus = true
                    bindBestsellerCard(
                        bestsellerCard,
                        false,
                        ""
                    )
                    bindThirdProductCard(thirtyPerCard, false)
                    bindSecondProductCard(
                        fiftyPerCard,
                        false
                    )
                    thirtyPerCard.setOnClickListener(null)
                    fiftyPerCard.setOnClickListener(null)
                } else if (productList[2].purchaseStatus) {
                    bindBestsellerCard(
                        bestsellerCard,
                        false,
                        ""
                    )
                    bindSecondProductCard(
                        fiftyPerCard,
                        false
                    )
                    bindThirdProductCard(thirtyPerCard, false)
                    thirtyPerCard.setOnClickListener(null)
                }
            }

        } catch (e:Exception){}

        // Ends by selecting the first card: in branches that bound the second or third card last,
        // this click rebinds index 0 as the selection. When index 0 is owned its listener was
        // cleared, so the click does nothing and the selection from bindBestsellerCard above
        // stands.
        bestsellerCard.performClick()
    }
    /**
     * Plays the bundled raw video through an android.resource URI and loops it. Exceptions during
     * setup are swallowed, leaving the view without video.
     */
    private fun setupVideo() {
        try {
            val path = "android.resource://" + packageName + "/" + R.raw.collage_video_pro
            videoView.setVideoURI(Uri.parse(path))
            val isError = Ref.BooleanRef()
            // Restarts playback on completion unless an error was flagged, clearing the background
            // before each restart.
            videoView.setOnCompletionListener {
                if (!isError.element) {
                    videoView.setBackgroundResource(0)
                    videoView.start()
                }
            }
            // The info listener clears the background once the first frame renders, so the
            // background shows only until video appears. The error listener returns false, which
            // lets the player go on to report completion; the flag then keeps the completion
            // listener from restarting a failing video.
            videoView.setOnPreparedListener {
                it.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView.setBackgroundResource(0)
                    }
                    false
                }
                it.setOnErrorListener { _, _, _ ->
                    isError.element = true
                    false
                }
            }
            videoView.requestFocus()
            videoView.start()
        } catch (_: Exception) {

        }
    }

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen in the task,
         * clearing anything above it, instead of stacking a new one.
         */
        private fun createIntent(context: Context, params: Params): Intent {
            return Intent(context, IapNewBillingActivity::class.java)
                .putExtra("params", params)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * runCatching swallows any failure to start, so the caller then gets neither a result nor
         * an error. launchForResult, launch and start all do the same.
         */
        fun startForResult(activity: Activity, requestCode: Int, params: Params) {
            runCatching {
                activity.startActivityForResult(
                    createIntent(
                        activity, params
                    ), requestCode
                )
            }
        }
        fun launchForResult(activity: Activity, requestCode: Int, params: Params) = startForResult(activity, requestCode, params)
        fun launch(activity: Activity, requestCode: Int, params: Params) = startForResult(activity, requestCode, params)
        fun start(activity: Activity, requestCode: Int, params: Params) = startForResult(activity, requestCode, params)
        /**
         * Finishes the purchase screen, then starts the home screen with CLEAR_TASK and NEW_TASK,
         * which removes every other activity from the task.
         */
        private fun launchHomeScreen(iapActivity: IapNewBillingActivity, previousActivity: AppCompatActivity) {
            runCatching {
                iapActivity.finish()
                Intent(previousActivity, CollageHomeScreenActivity::class.java).let {
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    iapActivity.startActivity(it)
                }
            }
        }

    }


    /**
     * Once the completion dialog exists, back ends the screen with RESULT_OK just like closing the
     * dialog; before that the default back handling applies.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (purchaseCompleteDialog == null) {
            super.onBackPressed()
        } else {
            onSetResult()
        }
    }

    private fun onSetResult() {

            setResult(Activity.RESULT_OK, Intent())
            finish()

    }

    /**
     * Video resumes on every onResume and pauses in onStop.
     */
    override fun onResume() {
        super.onResume()
        videoView.start()
    }

    override fun onStop() {
        super.onStop()
        videoView.pause()
    }
    /**
     * Returns the flag from the currently active remote config values; getBoolean gives false when
     * no value is set. Initializing Firebase first keeps getInstance from failing when no default
     * app exists yet.
     */
    fun isLimitedTimeOfferEnabled(context: Context): Boolean {
        FirebaseApp.initializeApp(context.applicationContext)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val isLtoEnabled = firebaseRemoteConfig.getBoolean("IS_LTO_ENABLED_KEY")
        Log.d("isLtoEnabled","$isLtoEnabled")
        return isLtoEnabled
    }
}
