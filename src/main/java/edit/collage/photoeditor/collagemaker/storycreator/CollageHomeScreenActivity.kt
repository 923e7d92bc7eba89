/*
 * Runs the app's home screen: it applies the theme, may hand off to a limited-time offer, shows
 * entry and exit ads, and builds either the old or the new home layout from remote config values.
 * Feature buttons first record a key in itemclicked and then ask for storage access through
 * allowPermission; if access is missing, onRequestPermissionsResult later calls
 * afterStoragePermission, which reads that key to finish the same navigation. Remote banner and
 * shop data replace the default category ids and card images. The activity observes the image list
 * from MediaStoreViewModel and sends each list to SortAndUpdateAction on an IO coroutine. A
 * main-thread handler advances the carousel every HANDLER_TIME milliseconds until the activity is
 * destroyed.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorrelin.RecentEditAdapter
import com.dorrelin.imageeditor.base.BaseActivity
import com.dorrelin.imageeditor.background.GalleryBottomSheet
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.google.gson.Gson
import com.zenlalin.core_pulgin.core.notification.FcmPushNotificationHandler
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.shop.activity.ShopActivity
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew
import com.ixrovel.story.RatioType
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.story.ui.TemplateDataClass
import com.ixrovel.story.viewmodel.StoryDataViewFactory
import com.ixrovel.story.viewmodel.StoryDataViewModel
import com.ixrovel.themelibrary.CarouselViewModel
import com.ixrovel.themelibrary.DELETE_MEDIA_REQUEST_CODE
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.LoadLargeNativeAd
import com.ixrovel.themelibrary.PermissionContacts
import com.ixrovel.themelibrary.RateUs
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.adapter.CarouselModel
import com.ixrovel.themelibrary.adapter.CarouselScrollAdapter
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.exitNativeAdBottomSheet
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.centerFitRoundCorner
import com.ixrovel.themelibrary.game.GameWebViewActivity
import com.ixrovel.shop.getActivityIsAlive
import com.ixrovel.themelibrary.getLimitedAccess
import com.ixrovel.themelibrary.hasPermissions
import com.ixrovel.themelibrary.inApp.InAppUpdate
import com.ixrovel.themelibrary.is33
import com.ixrovel.themelibrary.is34
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityCollageHomeScreenBinding
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.LimitedTimeOfferActivity
import edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.Utils.LimitedTimeOfferUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AssetUtils
import premium.OfferUtils
import sorting.SortingMode
import toast.CustomToast
import ze.hide
import ze.show

class CollageHomeScreenActivity : BaseActivity(), Observer<List<MediaStoreData>?> {
    /**
     * Built lazily on first use. onCreate first touches it after setContentView, so its root view
     * is the layout already on screen.
     */
    private val mInAppUpdate: InAppUpdate by lazy { InAppUpdate(this, mBinding.main) }
    /**
     * Inflated once and passed to setContentView, so every view reference in this class points at
     * the layout on screen; when onCreate returns early for the offer screen, the binding is never
     * attached.
     */
    val mBinding: ActivityCollageHomeScreenBinding by lazy { ActivityCollageHomeScreenBinding.inflate(layoutInflater) }
    private val mMediaViewModal: MediaStoreViewModel by lazy { ViewModelProvider(this)[MediaStoreViewModel::class.java] }
    /**
     * The click handler gets this activity, so taps on recent edits are handled with access to its
     * state.
     */
    val mRecentEditAdapter: RecentEditAdapter by lazy { RecentEditAdapter(RecentEditClickHandler(this)) }
    /**
     * Starts at 103; update() replaces it with the first remote banner's category id, and
     * loadDataFromRemote sets it to 0 when banner data is blank. It is passed to
     * AllTemplateActivity and to the template row.
     */
    var categoryIdForTemplateActivity = 103
    /**
     * The three shop category defaults stay in place unless setShopDataOnUI gets a matching entry
     * whose category id is not -1.
     */
    private var categoryIdForBGShopActivity = 132
    private var categoryIdForNeonShopActivity = 154
    private var categoryIdForStickerShopActivity = 138
    /**
     * This file only ever sets it to true, when the remote home shop data is blank.
     */
    var defaultShop = true
    var remoteCategoryList: List<TemplateDataClass>? = null
    /**
     * Counts denials within this activity instance: the first denial sets firstAllow and the
     * second sets secondAllow (see afterDeniedStoragePermission).
     */
    private var firstAllow = false
    private var secondAllow = false
    /**
     * The key of the action waiting for storage access; afterStoragePermission matches it against
     * its when branches.
     */
    var itemclicked = ""
    private var galleryBottomSheet: GalleryBottomSheet? = null

    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false
    var itemType: CarouselModel? = null
    private val mCarouselViewModel: CarouselViewModel by viewModels()
    /**
     * Carousel auto-scroll runs on the main looper; scrollView posts scrollRunnable again each
     * time it runs, so the loop continues until onDestroy removes it.
     */
    private var scrollHandler = Handler(Looper.getMainLooper())
    private var scrollRunnable = Runnable { scrollView() }

    /**
     * The factory gets a repository built on this activity, because the ViewModel needs a
     * constructor argument.
     */
    val mStoryDataViewModel: StoryDataViewModel by viewModels {
        StoryDataViewFactory(DatabaseViewModelRepository(this))
    }

    companion object {
        /**
         * Delay in milliseconds between two automatic carousel page moves.
         */
        private var HANDLER_TIME: Long = 3500
        /**
         * Starts the home screen with no extra flags; the caller decides whether to finish itself.
         */
        fun goToMainScreen(compatActivity: AppCompatActivity) =
            compatActivity.startActivity(Intent(compatActivity, CollageHomeScreenActivity::class.java))
    }

    /**
     * Tracks denials in two steps. The first denial in this instance only sets firstAllow. A
     * second denial sets secondAllow, saves SECOND_ALLOW so that allowPermission goes straight to
     * the settings screen in later sessions, and opens OpenSettingActivity unless limited access
     * is granted. firstAllow lives only in memory, so each new activity instance starts counting
     * again.
     */
    private fun afterDeniedStoragePermission() {
        if (firstAllow) {
            secondAllow = true
            val prefs = getSharedPreferences("APP_NAME_SPACE", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean("SECOND_ALLOW", true).apply()
            if (!getLimitedAccess(this)) {
                startActivity(Intent(this, OpenSettingActivity::class.java))
            }
        }
        firstAllow = true
    }

    /**
     * Finishes the navigation recorded in itemclicked once access is known to be there; it is
     * called from onRequestPermissionsResult and from checkLimitedAccessPermissions. Each branch
     * repeats what the matching click handler does after a direct grant. Exceptions are caught in
     * every branch, so a failed launch leaves the user on the home screen.
     */
    private fun afterStoragePermission() {
        when (itemclicked) {
            "COLLAGE_SCREEN" -> {
                try {
                    SelectImageActivity.openActivity(this, 5, "COLLAGE")
                    // The three GO_TO_COLLAGE flags are kept so that exactly one is true; here
                    // Go_Collage is the one.
                    val editor = getSharedPreferences("GO_TO_COLLAGE", 0).edit()
                    editor.putBoolean("Go_Collage", true).apply()
                    editor.putBoolean("Go_Freestyle", false).apply()
                    editor.putBoolean("Go_Edit", false).apply()
                } catch (_: Throwable) {
                }
            }

            "EDIT_SCREEN" -> {
                try {
                    SelectImageActivity.openActivityForEdit(this, 30)
                    val editor = getSharedPreferences("GO_TO_COLLAGE", 0).edit()
                    editor.putBoolean("Go_Edit", true).apply()
                    editor.putBoolean("Go_Collage", false).apply()
                    editor.putBoolean("Go_Freestyle", false).apply()
                } catch (_: Throwable) {
                }
            }

            "NEONS_SCREEN" -> {
                try {
                    SelectImageActivity.openActivityWithFeature(this, 5, "COLLAGE", "NEONS")
                } catch (_: Throwable) {
                }
            }

            "FILTER_SCREEN" -> {
                try {
                    SelectImageActivity.openActivityWithFeature(this, 5, "COLLAGE", "FILTER")
                } catch (_: Throwable) {
                }
            }

            "STICKER_SCREEN" -> {
                try {
                    SelectImageActivity.openActivityWithFeature(this, 5, "COLLAGE", "STICKER")
                } catch (_: Throwable) {
                }
            }

            "allTemplateActivity" -> {
                try {
                    // When offline, the network sheet is posted 500 ms later on the calling
                    // thread's looper instead of opening the template list.
                    if (!ThemeUtils.isDeviceOnline(this)) Handler().postDelayed({ this.showNetworkSheet() }, 500)
                    else {
                        try {
                            AllTemplateActivity.goToAllTemplate(this, 0, categoryIdForTemplateActivity)
                        } catch (_: Throwable) {
                        }
                        FirebaseAnalyticsTUtilsNew.sendEvent(this, "HOME_TEMPLATE_CLICKED", "HOME_TEMPLATE")
                    }
                } catch (_: Throwable) {
                }
            }

            "carouselScreen" -> {
                try {
                    // Chooses the target from the carousel item type: "Template" opens all
                    // templates, "Filter" opens the picker with the item's screen, url and name
                    // id, and any other type opens the shop. A null itemType takes the shop
                    // branch, and its string template turns into "null".
                    if (itemType?.type == "Template") {
                        try {
                            AllTemplateActivity.goToAllTemplate(this, 0, categoryIdForTemplateActivity)
                        } catch (_: Throwable) {
                        }
                    } else if (itemType?.type == "Filter") {
                        SelectImageActivity.openActivityWithCarouselItem(
                            this,
                            5,
                            "COLLAGE",
                            itemType?.screen,
                            itemType?.type,
                            itemType?.itemUrl,
                            itemType?.type,
                            itemType?.nameId,
                            false
                        )
                    } else {
                        val intent = Intent(this, ShopActivity::class.java)
                        intent.putExtra("Selected_Item", "${itemType?.type}")
                        intent.putExtra("Selected_Item1", true)
                        startActivity(intent)
                    }
                } catch (_: Throwable) {
                }
            }

            "FREE_STYLE_SCREEN" -> {
                try {
                    SelectImageActivity.openActivity(this, 20, "FREE_STYLE_COLLAGE")
                    val editor = getSharedPreferences("GO_TO_COLLAGE", 0).edit()
                    editor.putBoolean("Go_Freestyle", true).apply()
                    editor.putBoolean("Go_Collage", false).apply()
                    editor.putBoolean("Go_Edit", false).apply()
                } catch (_: Throwable) {
                }
            }

            "GAME_LOTTIE" -> {
                try {
                    val intent = Intent(this, ShopActivity::class.java)
                    intent.putExtra("without_edit_screen", true)
                    startActivity(intent)
                } catch (_: Throwable) {
                }
            }

            "BG_CARD" -> {
                openShopWithCard(categoryIdForBGShopActivity, "Background")
            }

            "STICKER_CARD" -> {
                openShopWithCard(categoryIdForStickerShopActivity, "Sticker")
            }

            "NEON_CARD" -> {
                openShopWithCard(categoryIdForNeonShopActivity, "Neons")
            }

            else -> {
                try {
                    // The preference write runs on a detached IO coroutine, so the picker launch
                    // below does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        val editor = getSharedPreferences("GO_TO_COLLAGE", 0).edit()
                        editor.putBoolean("Go_Collage", true)
                            .putBoolean("Go_Freestyle", false)
                            .putBoolean("Go_Edit", false)
                            .apply()
                    }
                    SelectImageActivity.openActivity(this, 5, "COLLAGE")
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Returns true only when checkPermission already passes, and callers act right away only in
     * that case. Otherwise it opens the settings screen (if SECOND_ALLOW was saved and limited
     * access is absent) or sends a runtime request with code 10 using the permission set for the
     * API level. It then returns false, and the request result comes back through
     * onRequestPermissionsResult. The settings-screen route does not come back through that
     * callback.
     */
    fun allowPermission(): Boolean {
        val sharedPreferences = getSharedPreferences("APP_NAME_SPACE", MODE_PRIVATE)
        // Read from preferences on each call, so a second denial saved in an earlier session still
        // applies.
        this.secondAllow = sharedPreferences.getBoolean("SECOND_ALLOW", false)
        if (checkPermission(this)) return true
        if (this.secondAllow && !getLimitedAccess(this)) {
            startActivity(Intent(this, OpenSettingActivity::class.java))
        } else if (is34()) {
            ActivityCompat.requestPermissions(
                this,
                PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_34,
                10
            )
        } else if (is33()) {
            ActivityCompat.requestPermissions(
                this,
                PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_33,
                10
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE,
                10
            )
        }
        return false
    }

    private fun carouselLayout() {
        // The remote flag is read on IO and applied on the main thread, because views may only
        // change there.
        lifecycleScope.launch(Dispatchers.IO) {
            val carouselEnable = RemotConfigUtils.getCarouselEnable(this@CollageHomeScreenActivity)
            withContext(Dispatchers.Main) {
                setCarouselTopVisibility(carouselEnable)
            }
        }
    }

    /**
     * Used after a partial photo grant on Android 14. It queries all external images with no
     * filter: a count of 0 means the grant exposes no photos, which is handled as a denial, and
     * any rows let the pending action go ahead. A null cursor does nothing.
     */
    private fun checkLimitedAccessPermissions() {
        val selection: String? = null
        val selectionArgs: Array<String>? = null
        val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = contentResolver.query(path, null, selection, selectionArgs, null)
        cursor?.use { c ->
            when (c.count) {
                0 -> {
                    Toast.makeText(
                        this,
                        "Oops! Can't access photos without Permission\nPlease allow app to access photos to use the functionality easily",
                        Toast.LENGTH_SHORT
                    ).show()
                    afterDeniedStoragePermission()
                }

                else -> {
                    afterStoragePermission()
                }
            }
        }
    }

    /**
     * Starts loading categories on IO and, without waiting, starts collecting the story fetch
     * status through observer(). Each call adds another collector.
     */
    private fun getDataFromRemote(remoteCategory: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            loadRemoteCategories(remoteCategory)
        }
        observer()
    }

    private fun homeLayout() {
        lifecycleScope.launch(Dispatchers.IO) {
            val layoutControl = RemotConfigUtils.homeScreenUiControl(this@CollageHomeScreenActivity)
            withContext(Dispatchers.Main) {
                applyHomeLayout(layoutControl)
            }
        }
    }

    /**
     * For non-premium users it shows the premium button and wires it to billing; premium users get
     * it hidden and no click listener.
     */
    private fun homePremium() {
        try {
            if (!AssetUtils.isPremium()) {
                mBinding.mPremiumHome.beVisible()
                mBinding.mPremiumHome.onClick {
                    launchNewIapBillingActivity()
                }
            } else {
                mBinding.mPremiumHome.beGone()
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * The "see all" buttons forward to existing views with performClick, so they run the same
     * handlers as the main buttons. Shop cards set itemclicked before opening, so a later
     * permission grant reopens the same card.
     */
    private fun initClick() {
        mBinding.inclNewHomeLayout.templateRecyclerView.callback = TempClickItemAction(this)
        mBinding.inclNewHomeLayout.tempSeeAllButton.setOnClickListener {
            mBinding.mTemplates.performClick()
        }
        mBinding.inclNewHomeLayout.tempSeeAll.setOnClickListener {
            mBinding.mTemplates.performClick()
        }
        mBinding.inclNewHomeLayout.shopSeeAllButton.setOnClickListener {
            mBinding.mGameLottie.performClick()
        }
        mBinding.inclNewHomeLayout.shopSticker.setOnClickListener {
            itemclicked = "STICKER_CARD"
            openShopWithCard(categoryIdForStickerShopActivity, "Sticker")
        }
        mBinding.inclNewHomeLayout.shopBg.setOnClickListener {
            itemclicked = "BG_CARD"
            openShopWithCard(categoryIdForBGShopActivity, "Background")
        }
        mBinding.inclNewHomeLayout.shopNeon.setOnClickListener {
            itemclicked = "NEON_CARD"
            openShopWithCard(categoryIdForNeonShopActivity, "Neons")
        }
    }

    private fun initUi() {
        mBinding.mRecentEditRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CollageHomeScreenActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mRecentEditAdapter
            // Clears any leftover selection on the adapter when the list is attached.
            mRecentEditAdapter.clearSelection()
        }
        // The sheet is kept in a field so onActivityResult can dismiss it after a delete-media
        // request returns.
        mBinding.mRecnetViewAll.onClick {
            galleryBottomSheet = GalleryBottomSheet(this, ReloadAction(this))
            galleryBottomSheet?.showSheet(mRecentEditAdapter.currentList)
        }
        // Each tool button records its key first. If access is already granted it opens at once;
        // if not, afterStoragePermission opens the same screen after the grant.
        mBinding.mGoToCollage.onClick {
            itemclicked = "COLLAGE_SCREEN"
            if (allowPermission()) {
                SelectImageActivity.openActivity(this, 5, "COLLAGE")
                CoroutineScope(Dispatchers.IO).launch {
                    saveGoToCollagePrefs()
                }
            }
        }
        // Buttons in the new layout only forward clicks to their old-layout twins, so each feature
        // keeps a single handler.
        mBinding.inclNewHomeLayout.mGoToCollageNew.onClick {
            mBinding.mGoToCollage.performClick()
        }
        mBinding.mFreeStyleToCollage.onClick {
            itemclicked = "FREE_STYLE_SCREEN"
            if (allowPermission()) {
                SelectImageActivity.openActivity(this, 20, "FREE_STYLE_COLLAGE")
                CoroutineScope(Dispatchers.IO).launch {
                    GoToFreestyleAction(this@CollageHomeScreenActivity)()
                }
            }
        }
        mBinding.inclNewHomeLayout.mFreeStyleToCollageNew.onClick {
            mBinding.mFreeStyleToCollage.performClick()
        }
        mBinding.mEdit.onClick {
            itemclicked = "EDIT_SCREEN"
            if (allowPermission()) {
                SelectImageActivity.openActivityForEdit(this, 30)
                CoroutineScope(Dispatchers.IO).launch {
                    GoToEditAction(this@CollageHomeScreenActivity)()
                }
            }
        }
        mBinding.inclNewHomeLayout.mEditNew.onClick {
            mBinding.mEdit.performClick()
        }
        mBinding.mFilterFeature.onClick {
            itemclicked = "FILTER_SCREEN"
            openSelectImageCollage("FILTER")
        }
        mBinding.mNeonsFeature.onClick {
            itemclicked = "NEONS_SCREEN"
            openSelectImageCollage("NEONS")
        }
        mBinding.mStickerFeature.onClick {
            itemclicked = "STICKER_SCREEN"
            openSelectImageCollage("STICKER")
        }
        // The returned value is used as a flag. initUi runs after onCreate has set the game banner
        // from its URLs, so the show or hide here is the visibility that remains.
        val gameBannerUrl = RemotConfigUtils.getGameBannerUrl(this)
        if (gameBannerUrl) {
            mBinding.mGameBanner.show()
        } else {
            mBinding.mGameBanner.hide()
        }
        mBinding.mFeedBack.onClick {
            try {
                if (ThemeUtils.getActivityIsAlive(this)) {
                    ThemeUtils.sendfeedbackEmail(this, "App Feedback", "Collage maker version ${ThemeUtils.getAppVersionName(this)} -> Device - ${ThemeUtils.getDeviceName()}")
                }
            } catch (_: Throwable) {}
        }
        // A non-empty list shows the carousel and indicator and attaches a new adapter on each
        // emission. The no-network image is hidden only when the first item has a banner URL. An
        // empty or null list hides the carousel and shows that image.
        mCarouselViewModel.carouselItem.observe(this) {
            if (!it.isNullOrEmpty()) {
                mBinding.mCarousel.beVisible()
                mBinding.mIndicator.beVisible()
                mBinding.mCarousel.adapter =
                    CarouselScrollAdapter(this, it, CarouselItemClickAction(this))
                mBinding.mIndicator.setViewPager(mBinding.mCarousel)
                if (!it.get(0).bannerUrl.isNullOrEmpty()) {
                    mBinding.mCarouselNoNetImg.beGone()
                }
            } else {
                mBinding.mCarousel.beGone()
                mBinding.mIndicator.beGone()
                mBinding.mCarouselNoNetImg.beVisible()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val homeCircleImageEnableValue =
                RemotConfigUtils.getHomeCircleImageEnableValue(this@CollageHomeScreenActivity)
            withContext(Dispatchers.Main) {
                updateHomeIcons(homeCircleImageEnableValue)
            }
        }
    }

    /**
     * Shows the network sheet when offline. Otherwise it reads the "DefaultPackJsonData" asset off
     * the main thread and starts billing with request code 10000; a RESULT_OK for that code makes
     * onActivityResult clear cached ads and restart.
     */
    fun launchIapBillingActivity() {
        try {
            if (!ThemeUtils.isDeviceOnline(this)) {
                showNetworkSheet()
                return
            }
            executeOnBackGroundThread {
                try {
                    val data = AssetUtils.readAsset(this, "DefaultPackJsonData")
                    IapNewBillingActivity.startForResult(this, 10000, IapNewBillingActivity.Params(data))
                } catch (_: Exception) {
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Works the same as launchIapBillingActivity but reads the "IapDefaultJsonData" asset instead.
     */
    private fun launchNewIapBillingActivity() {
        try {
            if (!ThemeUtils.isDeviceOnline(this)) {
                showNetworkSheet()
                return
            }
            executeOnBackGroundThread {
                try {
                    val data = AssetUtils.readAsset(this, "IapDefaultJsonData")
                    IapNewBillingActivity.startForResult(this, 10000, IapNewBillingActivity.Params(data))
                } catch (_: Exception) {
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * An empty URL sets the placeholder at once. Otherwise Glide loads the URL with the
     * placeholder. On failure the listener sets the placeholder itself and returns true, which
     * tells Glide the failure is handled. Returning false on success lets Glide set the loaded
     * image on the view.
     */
    private fun loadBanner(bannerUrl: String, placeholderRes: Int, imageView: ImageView) {
        try {
            if (bannerUrl.isEmpty()) {
                imageView.setImageResource(placeholderRes)
            } else {
                Glide.with(this)
                    .load(bannerUrl)
                    .placeholder(placeholderRes)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.setImageResource(placeholderRes)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(imageView)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Blank banner data resets the template category id to 0 while still on IO; the data, blank or
     * not, is then passed to RemoteCategoryLoadAction on the main thread.
     */
    private fun loadDataFromRemote() {
        lifecycleScope.launch(Dispatchers.IO) {
            var bannerdata = RemotConfigUtils.getBannerdata(this@CollageHomeScreenActivity)
            if (bannerdata == "" || bannerdata == null) {
                categoryIdForTemplateActivity = 0
            }
            withContext(Dispatchers.Main) {
                RemoteCategoryLoadAction(bannerdata, this@CollageHomeScreenActivity)()
            }
        }
    }

    /**
     * Shows the entry interstitial only when remote config enables it, an ad is already cached in
     * the singleton, and AssetUtils reports ads ready.
     */
    private fun loadFullHomeScreenAd() {
        val entryInterstitialAdConfig =
            RemotConfigUtils.getEntryInterstitialAdConfig(this@CollageHomeScreenActivity)
        if (entryInterstitialAdConfig && EntryInterstitialSingletone.mInterstitialAd != null && AssetUtils.isAdReady()) {
            Log.d("showHome", "hello home 1")
            EntryInterstitialSingletone.showInterstitialAd(this@CollageHomeScreenActivity)
        }
    }

    /**
     * Parses the JSON into a list of BannerDataClass through a Gson TypeToken, because generic
     * list types need an explicit type. Empty input is skipped, and parse errors are swallowed so
     * the defaults stay in place.
     */
    fun loadRemoteData(remoteCategory: String) {
        try {
            if (remoteCategory.isNotEmpty()) {
                val mType =
                    object : com.google.gson.reflect.TypeToken<List<BannerDataClass?>?>() {}.type
                val banners = Gson().fromJson<List<BannerDataClass>>(remoteCategory, mType)
                update(banners)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * When cached template data is blank, it starts a remote config refresh and reads the value
     * again 4000 ms later, then passes that value on. When data is present, it is used at once.
     */
    private fun loadTempData() {
        Log.d("sq_data", "here 2231")
        val templatedata = RemotConfigUtils.getTemplatedata(this)
        var remoteCategory = templatedata
        if (remoteCategory == "" || remoteCategory == null) {
            RemotConfigUtils.setFirebaseRemoteConfig()
            Handler().postDelayed({
                remoteCategory = RemotConfigUtils.getTemplatedata(this)
                getDataFromRemote(remoteCategory!!)
                Log.d("sq_data", "here 2wdqw1")
            }, 4000)
        } else {
            Log.d("sq_data", "here 2qw1")
            getDataFromRemote(remoteCategory!!)
        }
    }

    /**
     * Switches to the new layout, then starts loading shop card data, wires the new layout's
     * clicks, and loads templates, before hiding the old layout and recent list.
     */
    fun newHomeScreen() {
        mBinding.inclNewHomeLayout.newHomeLayout.beVisible()
        mBinding.oldCard.beGone()
        mBinding.oldName.beGone()
        mBinding.newName.beVisible()
        mBinding.inclNewHomeLayout.newTempLayout.visibility = View.VISIBLE
        mBinding.inclNewHomeLayout.newShopLayout.visibility = View.VISIBLE
        rcHomeShopData()
        initClick()
        loadTempData()
        mBinding.oldHomeLayout.beGone()
        mBinding.recentDataView.beGone()
    }

    /**
     * Collects the fetch status on the main dispatcher within FetchStoryDataTask.job. The
     * collection ends when that job ends, not when this activity's lifecycle ends. Each emitted
     * value goes to TemplateObserver, and any exception is only logged.
     */
    private fun observer() {
        CoroutineScope(FetchStoryDataTask.job + Dispatchers.Main).launch {
            try {
                FetchStoryDataTask._isDataFetched.collect {
                    TemplateObserver(this@CollageHomeScreenActivity).emit(it)
                }
            } catch (e: Throwable) {
                Log.d("onResumeCrash", "$e")
            }
        }
    }

    fun observerToGetTemplateFrame() {
        // The ratio is set to square before observing, so the template row is built with that
        // ratio.
        RatioType.setRatioType(RatioType.RATIO_SQUARE)
        mStoryDataViewModel.template.observe(this) { templateList ->
            if (!templateList.isNullOrEmpty()) {
                Log.d("sq_data", "here 1")
                mBinding.inclNewHomeLayout.newTempLayout.visibility = View.VISIBLE
                mBinding.inclNewHomeLayout.templateRecyclerView.visibility = View.VISIBLE
                // Items are added with the current category id, so a later remote update changes
                // only rows added after it.
                mBinding.inclNewHomeLayout.templateRecyclerView.addAllItems(templateList.toMutableList(), categoryIdForTemplateActivity)
            }
        }
    }

    fun oldHomeScreen() {
        mBinding.oldHomeLayout.beVisible()
        mBinding.oldCard.beVisible()
        mBinding.inclNewHomeLayout.newHomeLayout.beGone()
        mBinding.recentDataView.beVisible()
        mBinding.oldName.beVisible()
        mBinding.newName.beGone()
    }

    /**
     * Routes a template tap to the premium button; it has a listener only when homePremium found
     * the user non-premium.
     */
    fun onTempClickItem() {
        mBinding.mPremiumHome.performClick()
    }

    /**
     * Opens the picker with the named feature only if access is already granted; otherwise the
     * FILTER, NEONS or STICKER key recorded by the caller replays it after the grant.
     */
    private fun openSelectImageCollage(funName: String) {
        if (allowPermission()) {
            CoroutineScope(Dispatchers.IO).launch {
                val editor = getSharedPreferences("GO_TO_COLLAGE", 0).edit()
                editor.putBoolean("Go_Collage", true)
                    .putBoolean("Go_Freestyle", false)
                    .putBoolean("Go_Edit", false)
                    .apply()
            }
            SelectImageActivity.openActivityWithFeature(this, 5, "COLLAGE", funName)
        }
    }

    /**
     * Opens the shop on the given category and tab only when access is granted; the card key in
     * itemclicked replays the call after a grant.
     */
    private fun openShopWithCard(catId: Int, selected: String) {
        try {
            if (allowPermission()) {
                val intent = Intent(this, ShopActivity::class.java)
                intent.putExtra("without_edit_screen", true)
                intent.putExtra("Selected_Item", selected)
                intent.putExtra("categoryId", catId)
                startActivity(intent)
            }
        } catch (_: Throwable) {}
    }

    /**
     * Remote shop data is read on IO and passed to HomeShopDataAction on the main thread, even
     * when blank; the blank case also sets defaultShop.
     */
    private fun rcHomeShopData() {
        lifecycleScope.launch(Dispatchers.IO) {
            var homeShopData = RemotConfigUtils.getHomeShopData(this@CollageHomeScreenActivity)
            if (homeShopData == "" || homeShopData == null) {
                defaultShop = true
            }
            withContext(Dispatchers.Main) {
                HomeShopDataAction(homeShopData, this@CollageHomeScreenActivity)()
            }
        }
    }

    /**
     * Re-queries images sorted by date and observes the new LiveData, with this activity as
     * observer, but only while the activity is alive.
     */
    fun reload() {
        if (this.getActivityIsAlive()) {
            mMediaViewModal.loadAllMediaType(
                null,
                false,
                false,
                FILE_MIME_TYPE.IMAGE,
                SortingMode.DATE
            ).observe(this, this)
        }
    }

    /**
     * After 400 ms it finishes and starts a new home screen with CLEAR_TASK and NEW_TASK, so the
     * new instance is the only activity left in the task.
     */
    private fun restartApp(activity: AppCompatActivity) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (ThemeUtils.getActivityIsAlive(activity)) {
                    finish()
                    val intent = Intent(activity, CollageHomeScreenActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(intent)
                    overridePendingTransition(R.anim.scale_to_center, R.anim.scaleup)
                }
            } catch (_: Throwable) {
            }
        }, 400)
    }

    /**
     * Advances one page and wraps at the end. With 4 items, page 3 is at or past 4 - 1 = 3, so it
     * goes to 0, and page 1 goes to 2. It removes any pending post before reposting, so only one
     * callback waits at a time. With zero items it only reposts. Once the activity is not alive it
     * stops reposting, which ends the loop.
     */
    private fun scrollView() {
        if (ThemeUtils.getActivityIsAlive(this)) {
            try {
                val itemCount = mBinding.mCarousel.adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    if (mBinding.mCarousel.currentItem >= mBinding.mCarousel.adapter?.itemCount?.minus(
                            1
                        ) ?: 0
                    ) {
                        mBinding.mCarousel.setCurrentItem(0)
                    } else {
                        mBinding.mCarousel.setCurrentItem(mBinding.mCarousel.currentItem + 1)
                    }
                }
                scrollHandler.removeCallbacks(scrollRunnable)
                scrollHandler.postDelayed(scrollRunnable, HANDLER_TIME)
            } catch (_: Throwable) {
                // After an error it still resets to the first page and reposts, so auto-scroll
                // keeps running.
                mBinding.mCarousel.setCurrentItem(0)
                scrollHandler.removeCallbacks(scrollRunnable)
                scrollHandler.postDelayed(scrollRunnable, HANDLER_TIME)
            }
        }
    }

    /**
     * While offline, the no-network image is shown. Tapping it shows the network sheet if still
     * offline, or opens billing once online.
     */
    private fun setCarouselNoNetImg() {
        if (!isNetworkConnected(this)) {
            mBinding.mCarouselNoNetImg.beVisible()
            mBinding.mCarouselNoNetImg.onClick {
                if (!ThemeUtils.isDeviceOnline(this)) this.showNetworkSheet()
                else {
                    launchNewIapBillingActivity()
                }
            }
        } else {
            mBinding.mCarouselNoNetImg.beGone()
        }
    }

    /**
     * Each entry is matched to a card by type, ignoring case, and other types are ignored. A null
     * URL gives the card's placeholder, and a null category id becomes -1, which keeps the
     * default. When two entries share a type, the later one wins.
     */
    fun setShopDataOnUI(shopDataList: List<BannerDataClass>?) {
        shopDataList?.forEach { bdc ->
            var url = bdc.url ?: ""
            val categoryId = bdc.categoryid ?: -1
            val type = bdc.type ?: ""
            if (type.equals("background", true)) {
                val bgCard = mBinding.inclNewHomeLayout.shopBg
                loadBanner(url, R.drawable.bg_card_1, bgCard)
                if (categoryId != -1) {
                    categoryIdForBGShopActivity = categoryId
                }
            } else if (type.equals("sticker", true)) {
                val stickerCard = mBinding.inclNewHomeLayout.shopSticker
                loadBanner(url, R.drawable.sticker_card_1, stickerCard)
                if (categoryId != -1) {
                    categoryIdForStickerShopActivity = categoryId
                }
            } else if (type.equals("neon", true)) {
                val neonCard = mBinding.inclNewHomeLayout.shopNeon
                loadBanner(url, R.drawable.neon_card_1, neonCard)
                if (categoryId != -1) {
                    categoryIdForNeonShopActivity = categoryId
                }
            }
        }
    }

    /**
     * Uses only the first banner. If its URL starts with its type string, the prefix is removed
     * (type "T" and URL "Tabc" give "abc") and the lottie stays. If not, the lottie is hidden. An
     * empty list or a null category id throws, and the catch keeps the previous category id.
     */
    private fun update(remoteCategoryList: List<BannerDataClass>?) {
        try {
            val bdc = remoteCategoryList?.get(0)
            var url = bdc?.url ?: ""
            val type = bdc?.type ?: ""
            try {
                if (url.startsWith(type)) {
                    url = url.removePrefix(type)
                } else {
                    mBinding.mNewLottie.beGone()
                }
            } catch (_: Throwable) {
            }
            val templateImg = mBinding.mTemplates
            loadBanner(url, R.drawable.new_template_available, templateImg)
            categoryIdForTemplateActivity = bdc!!.categoryid!!
        } catch (_: Throwable) {
        }
    }

    /**
     * Wraps the base context with ViewPump, so view inflation in this activity goes through its
     * interceptors.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    /**
     * A delete-media result closes the gallery sheet, and every result is passed to the in-app
     * updater. Code 10000 or 20000 with -1 (Activity.RESULT_OK) clears the cached native and
     * interstitial ads and restarts the home screen. Any other result shows the entry interstitial
     * unless the result code is 1, then shows the edit interstitial and reloads recent images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELETE_MEDIA_REQUEST_CODE) {
            galleryBottomSheet?.dismissSheet()
        }
        mInAppUpdate.onActivityResult(requestCode, resultCode)
        if ((requestCode == 10000 && resultCode == -1) || (requestCode == 20000 && resultCode == -1)) {
            NativeAdSingleton.setNativeAd(null)
            NativeAdSingleton.setNativeAdExit(null)
            EntryInterstitialSingletone.getInstance().setInterstitial(null)
            restartApp(this)
        } else {
            if (resultCode != 1) {
                EntryInterstitialSingletone.showInterstitialAd(this)
            }
            showLoadedEditInstAd()
            reload()
        }
    }

    /**
     * If an exit native ad is cached and ads are ready, back shows the exit sheet instead of
     * leaving. Otherwise the user must press twice within 2000 ms.
     */
    override fun onBackPressed() {
        val showExitLargeNativeAd = NativeAdSingleton.getNativeAdExit()
        if (showExitLargeNativeAd != null && AssetUtils.isAdReady()) {
            exitNativeAdBottomSheet(this, showExitLargeNativeAd)
        } else {
            if (doubleBackToExitPressedOnce) {
                finish()
            } else {
                doubleBackToExitPressedOnce = true
                CustomToast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        doubleBackToExitPressedOnce = false
                    },
                    2000
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the window and to inflation.
        val themeModel = RemotConfigUtils.getThemeModel(this)
        this.setTheme(themeModel)
        super.onCreate(savedInstanceState)
        // A non-premium user with an available offer, the remote switch on, and an offer not both
        // shown and claimed is sent to the offer screen. The flag is cleared so it is not shown
        // again, and onCreate returns before any home UI is set up.
        if (!AssetUtils.isPremium()) {
            val offerAvailable = OfferUtils.checkOfferFlag(OfferUtils.readOfferFlag(), true)
            if (offerAvailable
                && LimitedTimeOfferUtils.getLtoStatusFromRc(this)
                && (!OfferUtils.isOfferShown(this) || !OfferUtils.isOfferClaimed(this))
            ) {
                val params = LimitedTimeOfferActivity.Params(offerAvailable)
                LimitedTimeOfferActivity.launch(this, params)
                OfferUtils.saveOfferFlag(OfferUtils.readOfferFlag(), false)
                return
            }
        }
        if (is33()) {
            // Request code 505 is not handled in onRequestPermissionsResult, which reacts only to
            // 10.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 505)
        }
        setContentView(mBinding.root)
        mInAppUpdate.checkUpdate()
        // The entry ad is skipped only when the NO_AD extra equals "no_ad" exactly; a missing or
        // different value shows it.
        if (!intent.hasExtra("NO_AD") || !intent.getStringExtra("NO_AD").equals("no_ad")) loadFullHomeScreenAd()
        homeLayout()
        carouselLayout()
        homePremium()
        setCarouselNoNetImg()
        loadDataFromRemote()

        mBinding.mTemplates.onClick {
            itemclicked = "allTemplateActivity"
            // Offline users get the network sheet instead of the list; a click without access
            // records allTemplateActivity, so the same check runs after the grant.
            if (allowPermission()) {
                if (!ThemeUtils.isDeviceOnline(this)) this.showNetworkSheet()
                else {
                    try {
                        AllTemplateActivity.goToAllTemplate(this, 0, categoryIdForTemplateActivity)
                    } catch (_: Throwable) {
                    }
                    FirebaseAnalyticsTUtilsNew.sendEvent(this, "HOME_TEMPLATE_CLICKED", "HOME_TEMPLATE")
                }
            }
        }
        // Coming back with from_done set marks the user happy and shows the rate-us layer.
        if (getIntent()?.getBooleanExtra("from_done", false) == true) {
            RateUs.User_IS_HAPPY_FLAG = true
            RateUs.showRateUsLayer(this)
        }

        // Both branches set the window background again; the light theme uses a white status bar,
        // the dark one uses the dark main background.
        mBinding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_w))
        if (themeModel?.isLightTheme == true) {
            mBinding.mIndicator.setPageIndicatorUnselectedColor(R.color.page_indicator_dark_color)
            mBinding.mainLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.main_bg_w)
            mBinding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_w))
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.white)
        } else {
            mBinding.mIndicator.setPageIndicatorUnselectedColor(R.color.page_indicator_light_color)
            mBinding.mainLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.main_bg_d)
            mBinding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d))
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.main_bg_d)
        }
        val bannerGameUrl = RemotConfigUtils.getBannerGameUrl(this)
        val gameUrl = RemotConfigUtils.getGameUrl(this)
        // The banner is shown only when both the banner URL and the game URL are present; initUi
        // may change its visibility afterwards.
        if (bannerGameUrl.isNullOrEmpty() || gameUrl.isNullOrEmpty()) {
            mBinding.mGameBanner.beGone()
        } else {
            mBinding.mGameBanner.beVisible()
            mBinding.mGameLottie.beVisible()
            mBinding.mGameBanner.centerFitRoundCorner(bannerGameUrl, 20)
        }
        mBinding.mGameBanner.onClick {
            GameWebViewActivity.goToGame(this, gameUrl)
        }
        mBinding.inclNewHomeLayout.filterLayout.onClick {
            mBinding.mFilterFeature.performClick()
        }
        mBinding.inclNewHomeLayout.stickerLayout.onClick {
            mBinding.mStickerFeature.performClick()
        }
        mBinding.inclNewHomeLayout.neonLayout.onClick {
            mBinding.mNeonsFeature.performClick()
        }
        mBinding.mGameLottie.onClick {
            itemclicked = "GAME_LOTTIE"
            try {
                if(allowPermission()){
                    val intent = Intent(this, ShopActivity::class.java)
                    intent.putExtra("without_edit_screen", true)
                    startActivity(intent)
                }
            } catch (_: Throwable){}
        }
        mBinding.mSsettings.onClick {
            SettingsActivity.gotToSettings(this)
        }
        // The first image load; onChanged gets every later emission.
        mMediaViewModal.loadAllMediaType(
            null,
            false,
            false,
            FILE_MIME_TYPE.IMAGE,
            SortingMode.DATE
        ).observe(
            this,
            this
        )
        initUi()

        // Exit and large native ads are loaded ahead of time, only when the remote threshold
        // allows it and ads are ready; onBackPressed uses the exit ad.
        if (RemotConfigUtils.getNativeThresholdValue(this) && AssetUtils.isAdReady()) {
            LoadLargeNativeAd(this).loadExitAd()
            LoadLargeNativeAd(this).lodNativeAd()
        }
        try {
            // Starts the auto-scroll loop that scrollView keeps going.
            scrollHandler.postDelayed(scrollRunnable, HANDLER_TIME)
        } catch (_: Throwable) {
        }
        val mFcmHandler = FcmPushNotificationHandler(this)
        mFcmHandler.setUpNotificationAudioUrl()
    }

    override fun onDestroy() {
        try {
            // Removes the pending scroll so scrollView does not run after the activity is gone.
            scrollHandler.removeCallbacks(scrollRunnable)
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 10, sent by allowPermission, is handled.
        if (requestCode == 10) {
            hasPermissions(this, PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_34)
            // A grant of the first permission resumes the recorded action. On Android 14, exactly
            // two results with only the second granted is checked by counting visible photos.
            // Everything else counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                afterStoragePermission()
            } else if (is34() && grantResults.isNotEmpty() && grantResults.size == 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Partial (selected photos) access on Android 14
                checkLimitedAccessPermissions()
            } else {
                afterDeniedStoragePermission()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mInAppUpdate.newVersionUpdate()
    }

    /**
     * A null list is treated as empty, and sorting and updating run on IO.
     */
    override fun onChanged(mediaStoreDataList: List<MediaStoreData>?) {
        lifecycleScope.launch(Dispatchers.IO) {
            SortAndUpdateAction(mediaStoreDataList ?: emptyList(), this@CollageHomeScreenActivity)()
        }
    }
}


/**
 * Keys stored in itemclicked; each matches a literal in afterStoragePermission's when branches.
 */
const val COLLAGE_SCREEN="COLLAGE_SCREEN"
const val CAROUSEL_SCREEN="carouselScreen"
const val ALL_TEMPLATE_ACTIVITY="allTemplateActivity"
const val FREE_STYLE_SCREEN="FREE_STYLE_SCREEN"
const val EDIT_SCREEN="EDIT_SCREEN"
const val BG_CARD="BG_CARD"
const val STICKER_CARD="STICKER_CARD"
const val COLLAGE_ITEM=""


const val GAME_LOTTIE="GAME_LOTTIE"
const val FILTER_SCREEN="FILTER_SCREEN"
const val STICKER_SCREEN="STICKER_SCREEN"
const val NEONS_SCREEN="NEONS_SCREEN"
const val NEON_CARD="NEON_CARD"
