/*
 * Shows the settings screen and wires each row to an action: feedback email, rating sheet, app
 * sharing, social links, legal and privacy pages, and the premium and restore purchase flows. The
 * two purchase flows start their billing screens with request codes 10000 and 20000.
 * onActivityResult reads those codes back. A successful result clears the cached native and
 * interstitial ads and restarts at the home screen. Other results show the entry interstitial.
 * Premium state is read only in onCreate, so the restart is what makes the refreshed screens
 * reflect a new purchase.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import utils.AssetUtils
import com.dorrelin.imageeditor.base.BaseActivity
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingPurchaseRestoreActivity
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RateUs
import com.ixrovel.themelibrary.loadInterstitialAd
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivitySettingsBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class SettingsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, after setTheme has run.
     */
    private val binding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * runCatching drops any failure to start the activity, so callers get no error.
         */
        fun gotToSettings(activity: AppCompatActivity) {
            runCatching {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
        }
    }

    private fun launchIapBillingActivity() {
        try {

            // When offline, the network sheet is shown and no billing screen is started.
            if (!ThemeUtils.isDeviceOnline(this)) {
                showNetworkSheet()
                return
            }
            executeOnBackGroundThread {
                try {
                    val packJsonData = AssetUtils.readAssetFile(this, "DefaultPackJsonData")
                    // The asset text is handed unchanged to the billing screen as its pack data.
                    val params = IapNewBillingActivity.Params(packJsonData)
                    // Request code 10000 is the value onActivityResult matches to treat a purchase
                    // as successful.
                    IapNewBillingActivity.startForResult(
                        this,
                        10000,
                        params
                    )
                } catch (ex: Exception) {

                }
            }
        } catch (ex: Exception) {

        }

    }


    private fun launchIapBillingPurchaseRestoreActivity() {
        if (!ThemeUtils.isDeviceOnline(this)) {
            showNetworkSheet()
            return
        }
        executeOnBackGroundThread {
            try {
                val packJsonData = AssetUtils.readAssetFile(this, "DefaultPackJsonData")
                val params = IapBillingPurchaseRestoreActivity.Params(packJsonData)
                // Code 20000 is the second success code checked in onActivityResult.
                IapBillingPurchaseRestoreActivity.start(this, 20000, params)
            } catch (ex: Exception) {

            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base stays null; otherwise ViewPump wraps it so view inflation passes through its
        // interceptors.
        super.attachBaseContext(newBase?.let {
            ViewPumpContextWrapper.wrap(it)
        })
    }

    private fun openSocialMediaLink(link: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
    }

    /**
     * Both billing screens report back here by request code.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first matching branch wins. With code 10000 or 20000 and RESULT_OK, ads are cleared
        // and the app restarts. With RESULT_CANCELED (0), the interstitial is shown. With
        // RESULT_FIRST_USER, nothing happens.
        when {
            ((requestCode == 10000 && resultCode == RESULT_OK)) || (requestCode == 20000 && resultCode == RESULT_OK) -> {
                // The cached ads are cleared before the restart so that later screens do not reuse
                // ads loaded under the earlier purchase state.
                NativeAdSingleton.setNativeAd(null)
                NativeAdSingleton.setNativeAdExit(null)
                EntryInterstitialSingletone.getInstance().setInterstitial(null)
                this@SettingsActivity.restartApp()
            }
            resultCode != RESULT_FIRST_USER -> {
                EntryInterstitialSingletone.showInterstitialAd(this@SettingsActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so that the views pick it up.
        setTheme()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.mBackPress.onClick {
            onBackPressed()
        }

        binding.mFeedback.onClick {
            runCatching {
                if (ThemeUtils.getActivityIsAlive(this)) {
                    ThemeUtils.sendfeedbackEmail(
                        this,
                        "App Feedback",
                        "Collage maker version ${ThemeUtils.getAppVersionName(this)}" + " -> Device - " + ThemeUtils.getDeviceName()
                    )
                }
            }
        }

        binding.goPremium1.goPremium.onClick {
            // An interstitial is preloaded only if none is cached and ads are enabled. This gives
            // onActivityResult one to show when the purchase is not completed.
            if (EntryInterstitialSingletone.mInterstitialAd == null && AssetUtils.isAdEnabled()) {
                loadInterstitialAd(getString(R.string.template_after_saving_id)) { ad ->
                    EntryInterstitialSingletone.getInstance().setInterstitial(ad)
                }
            }
            // The billing launch does not wait for the ad load started above.
            launchIapBillingActivity()
        }

        // The text colour and the premium buttons reflect premium state only as it stood at
        // creation.
        premiumText()

        if (!AssetUtils.isPremium()) {
            binding.goPremium1.goPremium.beVisible()
            binding.goPremium1.restore.beVisible()
        } else {
            binding.goPremium1.goPremium.beGone()
            binding.goPremium1.restore.beGone()
        }
        binding.goPremium1.restore.onClick {
            launchIapBillingPurchaseRestoreActivity()
        }


        binding.mRateUs.onClick {
            RateUs.showRateUsBottomSheet(this)
        }

        binding.mShare.onClick {
            ThemeUtils.shareApp(this)
        }


        binding.mInstagram.onClick {
            openSocialMediaLink("https://www.instagram.com/example_studio/")
        }


        binding.mFacebook.onClick {
            openSocialMediaLink("https://www.facebook.com/profile.php?id=000000000000000")
        }

        binding.mLegal.onClick {
            LegalPolicyActivity.goToLegal(this)
        }

        binding.mPolicy.onClick {
            PrivacyPolicy.goToPrivacyPolicy(this)
        }

    }

    /**
     * Gray marks a non-premium user and gold a premium one.
     */
    private fun premiumText() {
        if (!AssetUtils.isPremium()) {
            binding.premiumTxt.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray
                )
            )
        } else {
            binding.premiumTxt.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Gold
                )
            )
        }
    }

    // Reopens the home screen shortly after a purchase or restore succeeded.
    private fun AppCompatActivity.restartApp() {
        // The 400 ms delay on the main looper lets the result handling finish before the activity
        // closes.
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                // If the activity is no longer alive when the delay ends, no restart happens.
                if (ThemeUtils.getActivityIsAlive(this)) {
                    this@SettingsActivity.finish()

                    val intent = Intent(this, CollageHomeScreenActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK leaves the home screen as the only activity in
                        // its new task.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    this@SettingsActivity.startActivity(intent)

                    // Replaces the default transition with the scale animations.
                    this@SettingsActivity.overridePendingTransition(
                        R.anim.scale_to_center,
                        R.anim.scaleup
                    )
                }
            }
        }, 400)
    }
}
