/*
 * Lets the user unlock one category of stickers or neons, either by watching a rewarded ad or by
 * buying premium through a billing screen. The intent extras data_type, category and ad_type are
 * read lazily; they decide which buttons show and which data the view model loads. When the ad's
 * reward is earned, or the ad fails to load, installed() sets a flag. After that, the unlock
 * button or a back press calls unlockDone, which writes a Room row and finishes with result 89. A
 * successful purchase clears cached native ads and restarts the app at the collage home screen.
 */
package com.ixrovel.api.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.api.R
import com.ixrovel.api.databinding.UnlockPremiumActivityBinding
import com.ixrovel.api.factory.PostViewModelFactory
import com.ixrovel.api.modal.Category
import com.ixrovel.api.repository.PostRepository
import com.ixrovel.api.ui.dao.UnlockRoomDatabase
import com.ixrovel.api.viewmodal.PostViewModel
import com.ixrovel.shop.UnlockDataTypeItem
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.showNetworkSheet
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AssetUtils

class UnlockPremiumActivity : ComponentActivity() {
    /**
     * Holds the ad only between loading and showing it; installed() sets it back to null.
     */
    private var rewardedAd: RewardedAd? = null
    private val mBinding: UnlockPremiumActivityBinding by lazy {
        UnlockPremiumActivityBinding.inflate(layoutInflater)
    }

    private val postViewModel: PostViewModel by viewModels {
        PostViewModelFactory(PostRepository())
    }

    /**
     * Once true, both the unlock button and back press go to unlockDone instead of loading an ad
     * or leaving plainly.
     */
    private var isInstalled: Boolean = false
    private val mUnlockPremiumAdapter by lazy { UnlockPremiumAdapter() }


    /**
     * Marks the category as granted: it relabels the button, hides the count and ad text, and
     * grays the unlock button. Only the rewarded-ad callbacks call it.
     */
    private fun installed() {
        rewardedAd = null
        mBinding.mFreeUnlock.text = "INSTALLED"
        isInstalled = true

        beGone(mBinding.mStickerCount)
        beGone(mBinding.mAdText)

        mBinding.mUnlockCategory.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))

    }

    private val dataType: String? by lazy {
        this.intent?.getStringExtra("data_type")
    }

    private val category: String? by lazy {
        this.intent?.getStringExtra("category")
    }

    /**
     * getIntExtra returns 0 when the extra is missing, so a caller that passes no ad_type gets the
     * hidden-premium layout.
     */
    private val adType: Int? by lazy {
        this.intent?.getIntExtra("ad_type", 0)
    }


    /**
     * Checks the connection first and shows the network sheet when offline. Otherwise it loads the
     * pack JSON off the main thread and starts billing with request code 10000, which
     * onActivityResult matches. Any exception is swallowed, so a failure just leaves the screen as
     * it is.
     */
    private fun launchIapBillingActivity() {
        try {
            if (!ThemeUtils.isDeviceOnline(this)) {
                showNetworkSheet(this)
                return
            }
            executeOnBackGroundThread {
                try {
                    val data = AssetUtils.loadString(
                        this, "DefaultPackJsonData"
                    )

                    IapNewBillingActivity.startForResult(
                        this,
                        10000,
                        IapNewBillingActivity.Params(data)
                    )
                } catch (ex: Exception) {
                }

            }
        } catch (er: Exception) {

        }
    }

    /**
     * Waits 400 ms, then, if the activity is still alive, finishes it and opens the home screen.
     * The clear-task flags make the home screen the only activity in a new task.
     */
    private fun restartApp(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed({

            try {
                if (ThemeUtils.getActivityIsAlive(activity)) {
                    this.finish()
                    val intent = Intent(activity, CollageHomeScreenActivity::class.java)
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.startActivity(intent)
                    this.overridePendingTransition(R.anim.scale_to_center, R.anim.scaleup)
                }
            } catch (ex: Throwable) {
            }

        }, 400L)
    }

    /**
     * Inserts the unlock row on the IO dispatcher and then switches to Main to set result 89 and
     * finish. If the database is null, the insert is skipped but the result is still 89.
     */
    private fun unlockDone() {
        CoroutineScope(Dispatchers.IO).launch {
            val database = UnlockRoomDatabase.getDatabase(this@UnlockPremiumActivity)
            val unlockDao = database?.unlockDao()
            if (unlockDao != null) {
                // The key joins category and dataType with no separator: category "love" and
                // dataType "sticker" give "lovesticker". A null value appears as "null" in the
                // key, while the separate fields fall back to "".
                val unlock = UnlockDataTypeItem(
                    "$category${dataType}",
                    category ?: "",
                    dataType ?: "",
                    "",
                    false,
                    0
                )
                unlockDao.insert(unlock)
            }
            withContext(Dispatchers.Main) {
                if (ThemeUtils.getActivityIsAlive(this@UnlockPremiumActivity)) {
                    this@UnlockPremiumActivity.setResult(89)
                    this@UnlockPremiumActivity.finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the billing request reacts here; cancellations and other
        // request codes are ignored.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            NativeAdSingleton.setNativeAd(null)
            NativeAdSingleton.setNativeAdExit(null)
            restartApp(this)
        }
    }

    override fun onBackPressed() {
        // After an unlock, back records it so the caller receives result 89 rather than a plain
        // back.
        if (isInstalled) {
            unlockDone()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        mBinding.backButton.onClick {
            onBackPressed()
        }

        // 0 hides the premium panel, 1 shows premium plus the ad unlock, and 2 shows premium only
        // by hiding the ad button. Any other value keeps the layout defaults.
        when (adType) {
            0 -> {
                beGone(mBinding.mClPremium)
            }
            1 -> {
                beVisible(mBinding.mClPremium)
            }
            2 -> {
                beVisible(mBinding.mClPremium)
                beGone(mBinding.mUnlockCategory)
            }
        }

        mBinding.mClPremium.onClick {
            launchIapBillingActivity()
        }

        mBinding.mUnlockCategory.onClick {
            if (isInstalled) {
                unlockDone()
            } else {
                // The progress bar stays visible until one of the load callbacks hides it.
                beVisible(mBinding.mProgress)
                val adRequest = AdRequest.Builder().build()

                RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id_for_unlock), adRequest, object : RewardedAdLoadCallback() {
                    // A failed load still grants the unlock through installed().
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (ThemeUtils.getActivityIsAlive(this@UnlockPremiumActivity)) {
                            installed()
                            beGone(mBinding.mProgress)
                        }
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        if (ThemeUtils.getActivityIsAlive(this@UnlockPremiumActivity)) {
                            beGone(mBinding.mProgress)
                            this@UnlockPremiumActivity.rewardedAd = rewardedAd
                            // This reward callback is the only success path to installed();
                            // closing the ad before the reward leaves isInstalled false.
                            this@UnlockPremiumActivity.rewardedAd?.show(this@UnlockPremiumActivity) { rewardItem ->
                                if (ThemeUtils.getActivityIsAlive(this@UnlockPremiumActivity)) {
                                    installed()
                                }
                            }
                        }
                    }
                })
            }
        }

        // Each emission reattaches the layout manager and adapter before filling the list.
        postViewModel.getDataCategory(dataType, category).observe(this) { response ->
            beGone(mBinding.mProgress)
            mBinding.mRvStickerData.apply {
                layoutManager =
                    LinearLayoutManager(
                        this@UnlockPremiumActivity,
                        RecyclerView.VERTICAL,
                        false
                    )
                adapter = mUnlockPremiumAdapter
            }
            // Only "sticker" and "neons" map to a list; any other dataType gives null and the list
            // stays empty.
            val data: List<Category>? = when {

                dataType == "sticker" -> response?.data?.sticker
                dataType == "neons" -> response?.data?.neons

                else -> null
            }

            if (!data.isNullOrEmpty()) {
                // Only the first category is shown. For example, 12 images with dataType "sticker"
                // give "12 sticker" in both the adapter and the count label.
                val category = data[0]

                mUnlockPremiumAdapter.setStickerName(category?.categoryName)
                val number = category?.images?.size ?: 0
                mUnlockPremiumAdapter.setStickerSize("$number $dataType")
                beVisible(mBinding.mStickerCount)

                mBinding.mStickerCount.text = "$number $dataType"
                mUnlockPremiumAdapter.submitList(category?.images)
            }
        }

    }

    companion object {
        fun goToUnlockPremiumScreen(
            activity: Activity?,
            dataType: String?,
            category: String?,
            ad: Int
        ) {
            // The screen opens for result with request code 238 only when online. Offline with a
            // non-null activity shows the connection sheet; offline with a null activity does
            // nothing.
            if (ThemeUtils.isDeviceOnline(activity)) {
                val intent = Intent(activity, UnlockPremiumActivity::class.java)
                intent.putExtra("data_type", dataType)
                intent.putExtra("category", category)
                intent.putExtra("ad_type", ad)
                activity?.startActivityForResult(
                    intent,
                    238
                )
            } else if (activity != null) {
                ThemeUtils.showConnectionBottomSheet(activity)
            }
        }
    }
}
