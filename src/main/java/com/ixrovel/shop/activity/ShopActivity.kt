/*
 * Shows a three-page shop pager for stickers, backgrounds and neons. It opens on the tab named in
 * the intent, or else on the last tab saved in preferences, and keeps the tab labels and the
 * stored tab index in step as pages change. Users who are not premium see a button that starts the
 * billing screen for a result. An OK result with either handled request code clears the cached ads
 * and restarts the home screen after a delay. The activity is registered with EventBus only
 * between onStart and onStop, and while registered, update events make it collect the view model
 * flows again.
 */
package com.ixrovel.shop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.shop.R
import com.ixrovel.shop.ShopEvent
import com.ixrovel.shop.adapter.DataTypeViewPagerAdapter
import com.ixrovel.shop.databinding.ActivityShopBinding
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.loadInterstitialAd
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.ui.AppProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import utils.AssetUtils
import utils.PrefUtils
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ShopActivity : Hilt_ShopActivity() {
    /**
     * Inflated on first access. onCreate reaches it first through setContentView, so the root view
     * exists before any listener is attached.
     */
    private val binding by lazy {
        ActivityShopBinding.inflate(layoutInflater)
    }

    /**
     * Created on the first showLoader call and then reused. hideLoader only dismisses it, so the
     * next show reuses the same dialog.
     */
    private var appProgressDialog: AppProgressDialog? = null

    /**
     * ViewModelProvider scopes the instance to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: ShopViewModel by lazy {
        ViewModelProvider(this)[ShopViewModel::class.java]
    }

    val withoutEditScreen by lazy {
        intent?.getBooleanExtra("without_edit_screen", false) ?: false
    }
    val selectedItem by lazy {
        intent?.getBooleanExtra("Selected_Item1", false) ?: false
    }
    /**
     * Becomes -1 when the intent or the extra is missing. It is handed to the adapter's
     * setCategory only when a named tab was requested.
     */
    val categoryId by lazy {
        intent?.getIntExtra("categoryId", -1) ?: -1
    }

    /**
     * newBase is asserted non-null. The wrapped context reaches super before any view is inflated.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    /**
     * Makes setCategory run at most once for this instance. A recreated activity starts again at
     * true.
     */
    var firstTime = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: request code 10000 with RESULT_OK clears the ads and restarts the app. The same
        // code with RESULT_CANCELED skips this block and shows the interstitial. The return keeps
        // the two outcomes apart.
        if ((requestCode == 10000 && resultCode == RESULT_OK) || (requestCode == 20000 && resultCode == RESULT_OK)) {
            // The cached native and interstitial ads are dropped before the restart.
            NativeAdSingleton.setNativeAd(null)
            NativeAdSingleton.setNativeAdExit(null)
            EntryInterstitialSingletone.getInstance().setInterstitial(null)
            restartApp(this)
            return
        }
        if (resultCode != RESULT_OK) {
            EntryInterstitialSingletone.showInterstitialAd(this@ShopActivity)
        }
    }

    fun showLoader() {
        // Any failure while building or showing the dialog is caught, so a call on a finishing
        // activity does nothing.
        try {
            if (appProgressDialog == null) {
                appProgressDialog = AppProgressDialog(this)
            }
            appProgressDialog?.show()
        } catch (_: Throwable) {
        }
    }

    private fun hideLoader() {
        try {
            appProgressDialog?.dismiss()
        } catch (_: Throwable) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial is
        // requested, and only if ads are enabled.
        super.onBackPressed()
        if (!AssetUtils.instance.isAdEnabled()) return
        EntryInterstitialSingletone.showInterstitialAd(this@ShopActivity)
    }

    private fun interstitialAdShow() {
        // Loads only when no interstitial is cached and ads are enabled. The loaded ad goes into
        // the singleton, which onBackPressed and onActivityResult later show from.
        if (EntryInterstitialSingletone.mInterstitialAd == null && AssetUtils.instance.isAdEnabled()) {
            loadInterstitialAd(
                this,
                adUnitId = getString(R.string.template_back_id),
                callback = {
                    EntryInterstitialSingletone.getInstance().setInterstitial(it)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The premium check runs on IO. The button's visibility then changes on Main, because
        // views are touched only on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val isNotPremiumUser = !AssetUtils.instance.isPremiumUser()

            withContext(Dispatchers.Main) {
                if (isNotPremiumUser) {
                    beVisible(binding.btnGoPremium)
                } else {
                    beGone(binding.btnGoPremium)
                }
            }
        }

        binding.btnGoPremium.setOnClickListener {
            launchIapBillingActivity()
        }

        val mDataTypeViewPagerAdapter = DataTypeViewPagerAdapter(supportFragmentManager)
        binding.mDataTypeViewPager.adapter = mDataTypeViewPagerAdapter

        // A null value or an unknown value falls through to the else branch, which restores the
        // saved tab.
        val selectedTab = intent.getStringExtra("Selected_Item")
        try {
            when (selectedTab) {
                "Sticker" -> {
                    // Passes the label's id to binding.setId, the same call onPageSelected makes
                    // for page 0.
                    binding.setId(binding.stickerTxt.id)
                    try {
                        binding.mDataTypeViewPager.currentItem = 0
                        if (firstTime) {
                            // Example: "Background" with categoryId 5 selects page 1 and calls
                            // setCategory(5) once.
                            mDataTypeViewPagerAdapter.setCategory(categoryId)
                            firstTime = false
                        }
                    } catch (_: Exception) {
                    }
                }

                "Background" -> {
                    binding.setId(binding.bgTxt.id)
                    try {
                        binding.mDataTypeViewPager.currentItem = 1
                        Log.d("intIndex_catId", "shop act $categoryId")
                        if (firstTime) {
                            mDataTypeViewPagerAdapter.setCategory(categoryId)
                            firstTime = false
                        }
                    } catch (_: Exception) {
                    }
                }

                "Neons" -> {
                    binding.setId(binding.neonsTxt.id)
                    try {
                        binding.mDataTypeViewPager.currentItem = 2
                        if (firstTime) {
                            mDataTypeViewPagerAdapter.setCategory(categoryId)
                            firstTime = false
                        }
                    } catch (_: Exception) {
                    }
                }

                else -> {
                    // No tab requested: reopen the last selected tab
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The default of 0 makes a first-ever visit open the sticker page.
                        val index: Long? = PrefUtils.instance.getLong("LAST_SHOP_TAB_NEW", 0L)
                        withContext(Dispatchers.Main) {
                            // The sticker label is set before the saved page index is applied to
                            // the pager.
                            binding.setId(binding.stickerTxt.id)
                            try {
                                index?.let {
                                    binding.mDataTypeViewPager.currentItem = it.toInt()
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }

        interstitialAdShow()

        // Collects getAll with an empty collector. Collection lasts as long as lifecycleScope
        // does, or until the flow completes.
        lifecycleScope.launch {
            viewModel.getAll().collect { }
        }

        // The label-to-page mapping 0, 1, 2 matches the mapping in onPageSelected.
        binding.stickerTxt.setOnClickListener {
            binding.setId(it.id)
            binding.mDataTypeViewPager.currentItem = 0
        }

        binding.bgTxt.setOnClickListener {
            binding.setId(it.id)
            binding.mDataTypeViewPager.currentItem = 1
        }
        binding.neonsTxt.setOnClickListener {
            binding.setId(it.id)
            binding.mDataTypeViewPager.currentItem = 2
        }

        binding.mDataTypeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Mirrors the selected page back onto its label, so swipes and label taps stay in
            // step. The index is saved on IO under the same key the else branch reads.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.setId(binding.stickerTxt.id)
                    1 -> binding.setId(binding.bgTxt.id)
                    2 -> binding.setId(binding.neonsTxt.id)
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        PrefUtils.instance.saveValue("LAST_SHOP_TAB_NEW", position)
                    } catch (_: Throwable) {
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun launchIapBillingActivity() {
        try {
            // When offline, the network sheet appears and billing never starts.
            if (!ThemeUtils.isDeviceOnline(this)) {
                this.showNetworkSheet()
                return
            }
            // The default pack JSON is read off the main thread. Billing then starts with request
            // code 10000, whose OK result onActivityResult turns into a restart.
            executeOnBackGroundThread {
                try {
                    val mJsonString = AssetUtils.instance.getJsonData(
                        this@ShopActivity,
                        "DefaultPackJsonData"
                    )
                    IapNewBillingActivity.startForResult(
                        this@ShopActivity,
                        10000,
                        IapNewBillingActivity.Params(mJsonString)
                    )
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun restartApp(activity: AppCompatActivity) {
        // After 400 ms on the main looper, the restart proceeds only if the activity is still
        // alive. It then finishes this screen.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (!ThemeUtils.getActivityIsAlive(activity)) return@postDelayed
                finish()
                try {
                    val intent = Intent(
                        activity,
                        CollageHomeScreenActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK replaces the whole task, so the home
                    // screen starts as the only activity.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    overridePendingTransition(R.anim.scale_to_center, R.anim.scaleup)
                } catch (_: Throwable) {
                }

            } catch (_: Throwable) {

            }
        }, 400)

    }

    override fun onStart() {
        super.onStart()
        try {
            // Paired with the unregister in onStop, so update events are delivered only while the
            // activity is started.
            EventBus.getDefault().register(this@ShopActivity)
        } catch (_: Throwable) {
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            EventBus.getDefault().unregister(this@ShopActivity)
        } catch (_: Throwable) {
        }
    }

    /**
     * Runs on the main thread. The two flows are collected one after the other, so
     * getAllUpdateData starts only once getAll completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateItem(update: ShopEvent.Update) {
        lifecycleScope.launch {
            viewModel.getAll().collect { }
            viewModel.getAllUpdateData().collect { }
        }
    }

    /**
     * The companion passes this class to com.ixrovel.shop.Intent, so that helper's members can be
     * called through ShopActivity's name.
     */
    companion object : com.ixrovel.shop.Intent<ShopActivity>(ShopActivity::class.java)
}
