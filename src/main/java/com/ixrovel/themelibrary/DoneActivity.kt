/*
 * Shows a finished image whose file path arrives in the "path" extra, and offers actions on it: a
 * full-screen preview, sharing to one named app or to any app, going home behind an interstitial
 * ad, starting another edit, and opening the purchase screen. onCreate sets the content view,
 * loads an interstitial into the shared singleton, then calls initUi, which reads imagePath and
 * wires every button. imagePath is read by the preview and share actions. The share paths use
 * isDoingFunctionality to block repeated taps, and onResume and the install dialog clear it again.
 * Purchase results come back through onActivityResult, which may clear cached ads and restart the
 * home screen.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import utils.AssetUtils
import com.bumptech.glide.Glide
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.google.android.material.snackbar.Snackbar
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.databinding.ActivityDoneAcitivityBinding
import com.ixrovel.themelibrary.databinding.ShowAppInstalledDilaogBinding
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.io.File
import java.util.Locale

class DoneActivity : AppCompatActivity() {

    /**
     * Set from the "path" extra in initUi and stays null when the extra is missing. The share
     * actions and the full-screen preview read it.
     */
    internal var imagePath: String? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later read
     * returns the same binding.
     */
    private val mBinding: ActivityDoneAcitivityBinding by lazy {
        ActivityDoneAcitivityBinding.inflate(layoutInflater)
    }
    /**
     * Set to true when a share starts, so later taps do nothing. It is cleared in onResume, when
     * the install dialog is dismissed or cancelled, and by that dialog's buttons.
     */
    private var isDoingFunctionality = false


    private fun initUi() {

        val mBinding = mBinding
        imagePath = intent?.getStringExtra("path")


        mBinding.fullImageView.setOnViewTapListener { view, x, y ->
            onBackPressed()
        }


        // With both the disk cache and the memory cache off, the thumbnail is decoded from the
        // file on each load, so a file rewritten at the same path is never shown from cache.
        Glide.with(this)
            .load(imagePath)
            .placeholder(R.color.gray_60_light_color)
            .centerCrop()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(mBinding.mSearch)


        // Hides the main layout and shows the full-screen layout right away. The image itself is
        // set after 500 ms, and then the progress bar is hidden and the layout fades in.
        // onBackPressed reverses this.
        mBinding.mSearch.setOnClickListener {
            mBinding.layoutMain.visibility=View.GONE
            mBinding.fullImageLayout.visibility=View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.fullImageView.setImageURI(Uri.parse(imagePath))
                mBinding.fullImageProgressbar.visibility=View.GONE
                mBinding.fullImageLayout.animation = AnimationUtils.loadAnimation(baseContext, R.anim.fade_in)
            },500)
        }


        // Shares to any app, and only when a non-empty path exists.
        onClick(mBinding.mShareOther) {
            imagePath?.let {
                if(it.isNotEmpty()) {
                    shareImageOther(it)
                }
            }
        }

        onClick(mBinding.mBack) {
            finish()
        }

        onClick(mBinding.mHome) {
            Log.d("heelo_mHome", "clicked")
            // The new intent's flags clear the task, so the home screen becomes its only activity,
            // and finishAffinity closes the rest of this task. Both run only when
            // showInterstitialAd invokes the callback.
            showInterstitialAd {
                val intent = Intent(this, CollageHomeScreenActivity::class.java)
                intent.putExtra("NO_AD", "no_ad")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finishAffinity()
            }
        }

        onClick(mBinding.mShareFacebook) {
            shareImage(FACEBOOK_PACKAGE, "Facebook")
        }

        onClick(mBinding.mShareInstagram) {
            shareImage(INSTA_PACKAGE, "Instagram")
        }

        onClick(mBinding.mShareMessenger) {
            shareImage(MESSENGER_PACKAGE, "Messenger")
        }

        onClick(mBinding.mShareWhatsapp) {
            shareImage(WHATSAPP_PACKAGE, "Whatsapp")
        }

        // The save button only shows the stored path in a snackbar. runCatching swallows any
        // exception from building or showing it.
        onClick(mBinding.mShareSave) {
            kotlin.runCatching {
                imagePath?.let {
                    Snackbar.make(
                        mBinding.root,
                        it,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

        onClick(mBinding.mShareTwitter) {
            shareImage(TWITTER_PACKAGE, "Twitter")
        }
    }

    /**
     * When offline, shows the network sheet and stops. Otherwise it reads the default pack JSON on
     * a background thread and starts the billing screen with request code 10000, which
     * onActivityResult checks. Exceptions at both levels are swallowed.
     */
    private fun launchIapBillingActivity() {
        try {
            if (!   ThemeUtils.isDeviceOnline(this)){
                showNetworkSheet(this)
                return
            }

            executeOnBackGroundThread {
                try {
                    val defaultPack = AssetUtils.getJsonData(this,"DefaultPackJsonData")
                    IapNewBillingActivity.startForResult(this,10000,IapNewBillingActivity.Params(defaultPack))
                }catch (ex:Exception){}
            }
        }catch (ex:Exception){}
    }

    /**
     * Requests an ad only when ads are allowed and the singleton holds none, so at most one cached
     * interstitial exists. The loaded ad goes into the singleton, where showInterstitialAd picks
     * it up.
     */
    private fun loadInterstitialAd() {
        if (AssetUtils.canShowAds() && EntryInterstitialSingletone.mInterstitialAd == null) {
            Log.d("heelo_mHome", "ad Loaded")
            val adUnitId = getString(R.string.done_id)
            loadInterstitialAd(this,adUnitId) {
                Log.d("heelo_mHome", "ad Loaded success")
                EntryInterstitialSingletone.getInstance().setInterstitial(it)
            }

        }
    }

    /**
     * Waits 400 ms, then acts only if the activity is still alive. It finishes this screen and
     * starts the home screen in a fresh task with a scale transition. Any exception is swallowed.
     */
    private fun restartApp(activity : AppCompatActivity){
        Handler(Looper.getMainLooper()).postDelayed({
            kotlin.runCatching {

                if (ThemeUtils.getActivityIsAlive(activity))
                {
                    finish()
                    val mainIntent =
                        Intent(
                            GlobalContextWrapper.getContext(),
                            CollageHomeScreenActivity::class.java
                        )
                    mainIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(mainIntent)
                    overridePendingTransition(R.anim.scale_to_center, R.anim.scaleup)
                }
            }
        }, 400)
    }

    /**
     * Starts the home screen by the action string "COLLAGE_HOME" rather than by class, in a
     * cleared task, and marks the launch with from_done = true.
     */
    private fun restartAppAgain() {
        kotlin.runCatching {
            val mainIntent =  Intent("COLLAGE_HOME")
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("from_done", true)
            startActivity(mainIntent)
            finish()
        }
    }


    /**
     * Returns at once while a share is in progress, or when the path is null or empty. If the
     * target package is installed, it sends the image to that package only. Otherwise it shows the
     * install dialog.
     */
    private fun shareImage(packages: String, notInstalledAppName: String) {
        if (!isDoingFunctionality) {
            isDoingFunctionality = true
            val imagePath = imagePath
            if (imagePath.isNullOrEmpty()) {
                return
            }
            if (isAppInstalled(this, packages)) {
                val mPhotoFile = File(imagePath)
                // getUriForFile throws when the file lies outside the paths configured for this
                // authority.
                val mPhotoURI = FileProvider.getUriForFile(applicationContext, "collagemaker.photoeditor.postcreator.provider", mPhotoFile)
                // The intent is created as ACTION_VIEW, but its action is replaced with
                // ACTION_SEND two lines below, so a send is what gets dispatched. The
                // read-permission flag lets the receiving app open the content URI.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.type = "image/*"
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, mPhotoURI)
                intent.setPackage(packages)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(Intent.createChooser(intent, "Share images..."))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                showDialogForInstalledApp(notInstalledAppName, packages)
            }
        }
    }

    /**
     * Uses the same guard as shareImage but sets no package, so the chooser lists every app that
     * accepts an image send. runCatching swallows any failure, including one from getUriForFile.
     */
    private fun shareImageOther(imagePath: String) {
        if (!isDoingFunctionality) {
            isDoingFunctionality = true

            kotlin.runCatching {
                val image_uri = with(Intent(Intent.ACTION_SEND)) {
                    type = "image/*"
                    putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(applicationContext, "collagemaker.photoeditor.postcreator.provider", File(imagePath))
                    )
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(image_uri, "Share images..."))
            }
        }
    }

    /**
     * Both dismiss and cancel clear the guard, so closing the dialog in either way re-enables the
     * share buttons.
     */
    private fun showDialogForInstalledApp(appName: String, packages: String) {

        val binding = ShowAppInstalledDilaogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)

        dialog.setOnDismissListener { isDoingFunctionality = false }
        dialog.setOnCancelListener { isDoingFunctionality = false }

        // Keeps the first character and lowercases the rest. For example, "mYAPP" becomes "Myapp
        // is not Installed". appName must not be empty, or appName[0] throws, and every caller
        // passes a non-empty literal.
        binding.tv1.text =   appName[0] + appName.substring(1).lowercase(Locale.getDefault()) + " is not Installed"

        binding.tv2.text =  "Download " + appName[0] + appName.substring(1).lowercase(Locale.getDefault()) + " or share with other\napps"

        // Uppercases the whole name, so "Myapp" becomes "DOWNLOAD MYAPP".
        binding.tv3.text = "DOWNLOAD " + appName.uppercase(Locale.getDefault())

        // Opens the store listing for the package with an ACTION_VIEW intent. The dialog stays
        // open.
        binding.tv3.setOnClickListener {
            isDoingFunctionality = false
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packages")))
        }
        // Clears the guard first so that shareImageOther's check lets the share through. A null
        // path is passed as an empty string.
        onClick(binding.tv4) {
            isDoingFunctionality = false
            shareImageOther(imagePath.orEmpty())
        }

        onClick(binding.tv5) {
            isDoingFunctionality = false
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * With a cached ad, it shows the ad, attaches the callback, and then takes the ad out of the
     * singleton, so each loaded ad is shown at most once. The next loadInterstitialAd call can
     * then fetch a new one.
     */
    private fun showInterstitialAd(function: () -> Unit) {
        if (EntryInterstitialSingletone.mInterstitialAd != null) {
            Log.d("heelo_mHome", "have mInterstitialAd")
            EntryInterstitialSingletone.isInterstitialAdShowing=true
            EntryInterstitialSingletone.mInterstitialAd.show(this@DoneActivity)
            EntryInterstitialSingletone.mInterstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    EntryInterstitialSingletone.isInterstitialAdShowing=false
                    // The navigation only runs once the ad is dismissed or fails to show; with no
                    // cached ad it runs at once.
                    function()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    EntryInterstitialSingletone.isInterstitialAdShowing=false
                    function()
                }
            })
            EntryInterstitialSingletone.mInterstitialAd = null
        } else {
            Log.d("heelo_mHome", " not have mInterstitialAd")
            function()
        }
    }

    /**
     * && binds tighter than ||, so this reads as (10000 and OK) or (20000 and OK). On either, it
     * drops the cached native and interstitial ads and restarts the home screen. Any other result
     * shows an interstitial unless resultCode is 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 10000 && resultCode == Activity.RESULT_OK
            ||
            requestCode == 20000 && resultCode == Activity.RESULT_OK){

            NativeAdSingleton.setNativeAd(null)
            NativeAdSingleton.setNativeAdExit(null)
            EntryInterstitialSingletone.getInstance().setInterstitial(null)
            restartApp(this)

        }
        else{
            if (resultCode != 1) {
                EntryInterstitialSingletone.showInterstitialAd(this)
            }
        }
    }
    /**
     * While the full-screen preview is visible, Back closes it and restores the main layout
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        val mBinding = mBinding
        if(mBinding.fullImageLayout.visibility == View.VISIBLE){
            mBinding.fullImageLayout.animation = AnimationUtils.loadAnimation(baseContext, R.anim.fade_out)
            mBinding.fullImageLayout.visibility =View.GONE
            mBinding.layoutMain.visibility =View.VISIBLE
        }else {
            super.onBackPressed()
        }

    }


    /**
     * setContentView is the first access to mBinding and inflates it. The interstitial load starts
     * before initUi, so an ad may be ready by the time home is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)


        kotlin.runCatching {
            mBinding.searchIcon.setImageResource(R.drawable.ic_search_white)
        }


        loadInterstitialAd()


        initUi()


        // The no-ads button is shown only to non-premium users.
        if (!AssetUtils.isPremium()) {
            beVisible(mBinding.mNoAds)
        } else {
            beGone(mBinding.mNoAds)
        }

        // A large native ad loads only when all three hold: the remote threshold check, ads being
        // allowed, and the device being online.
        if (RemotConfigUtils.getNativeThresholdValue(this) && AssetUtils.canShowAds() && ThemeUtils.isDeviceOnline(this@DoneActivity)) {

            LoadLargeNativeAd(this@DoneActivity).loadExistAndRefreshNewAd(R.string.native_ad_unit_id)
        }


        // Reads the flags in the "GO_TO_COLLAGE" preferences in order, and the first true one
        // decides: Go_Collage opens collage picking, Go_Freestyle opens free-style collage
        // picking, and otherwise the single-image edit flow runs. The intent starts from the
        // global context, not an activity, which is why FLAG_ACTIVITY_NEW_TASK is added. Any
        // exception is ignored.
        onClick(mBinding.mMakeAnother) {
            try {
                val mainIntent =
                    Intent(GlobalContextWrapper.getContext(), SelectImageActivity::class.java)

                Log.d("IntentCheck","collage : "+GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.getBoolean("Go_Collage", false))

                Log.d("IntentCheck","free style : "+GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.getBoolean("Go_Freestyle", false))

                Log.d("IntentCheck","go edit  style : "+GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.getBoolean("Go_Edit", false))
                
                if (GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE",Context.MODE_PRIVATE)?.getBoolean("Go_Collage",false) == true){
                    mainIntent.putExtra("screen_name","COLLAGE")
                    mainIntent.putExtra("multi_select",true)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GlobalContextWrapper.getContext()?.startActivity(mainIntent)
                    // Finishes this screen and leaves the lambda, skipping the default edit flow
                    // below.
                    return@onClick finish()
                }
                else if (GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE",Context.MODE_PRIVATE)?.getBoolean("Go_Freestyle",false) == true){
                    mainIntent.putExtra("screen_name","FREE_STYLE_COLLAGE")
                    mainIntent.putExtra("multi_select",true)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GlobalContextWrapper.getContext()?.startActivity(mainIntent)
                    return@onClick finish()
                }
                else {
                    // Go_Edit is read but falls through to the default edit flow below
                    GlobalContextWrapper.getContext()?.getSharedPreferences("GO_TO_COLLAGE",Context.MODE_PRIVATE)?.getBoolean("Go_Edit",false)
                }


                // The default flow, reached when neither collage flag is true.
                mainIntent.putExtra("PICK_IMAGE_TO_EDIT", "PICK_IMAGE_TO_EDIT")
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GlobalContextWrapper.getContext()?.startActivity(mainIntent)
                finish()
            } catch (ignored: Exception) {
            }
        }


        onClick(mBinding.mNoAds) {
            launchIapBillingActivity()
        }
    }


    /**
     * Coming back from a share chooser or another app re-enables the share buttons.
     */
    override fun onResume() {
        super.onResume()
        isDoingFunctionality = false
    }

    /**
     * Holds the target app package names and the launcher. The launcher opens this screen for
     * result with request code 378 and passes the image path as the "path" extra. The suppression
     * covers the deprecated startActivityForResult call.
     */
    @Suppress("DEPRECATION")
    companion object {
        const val TWITTER_PACKAGE = "com.twitter.android"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val INSTA_PACKAGE = "com.instagram.android"
        const val MESSENGER_PACKAGE = "com.facebook.orca"
        fun goToDoneActivity(activity: AppCompatActivity, absolutePath: String) {
            val intent = Intent(activity, DoneActivity::class.java)
            intent.putExtra("path", absolutePath)
            activity.startActivityForResult(intent, 378)
        }
    }
}
