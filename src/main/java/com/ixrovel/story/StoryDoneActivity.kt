/*
 * Shows a finished story image whose file path arrives in the "path" extra, and offers share, home
 * and make-another actions plus an optional banner ad. Callers start it through
 * goToStoryDoneActivity, which launches it for a result with request code 378. onReady wires the
 * views: the image loads from pathImage, share turns that path into a content URI, home clears the
 * task and opens the home screen, and make-another returns result code 90. The banner AdView is
 * kept in a field so onDestroy can release it.
 */
package com.ixrovel.story

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixrovel.story.maker.databinding.StoryDoneActivityBinding
import com.ixrovel.themelibrary.BaseBindingActivity
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.LoadLargeNativeAd
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.extensions.loadUriCenterFit
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.CollageSplashActivity
import utils.AssetUtils
import java.io.File
import kotlin.LazyThreadSafetyMode

class StoryDoneActivity : BaseBindingActivity<StoryDoneActivityBinding>() {
    /**
     * NONE skips synchronization, so the first access to the binding must not race between
     * threads.
     */
    override val mBinding by lazy(LazyThreadSafetyMode.NONE){
        StoryDoneActivityBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the launching intent; null when the "path" extra is missing, and both the
     * image load and the share action receive that null as is.
     */
    private val pathImage by lazy {
        intent?.getStringExtra("path")
    }
    /**
     * Held only so onDestroy can destroy the ad view; stays null when ads are disabled or when
     * creation fails before the assignment.
     */
    private var bannerAdView: AdView? = null

    /**
     * Any exception while building or requesting the ad becomes a failed Result instead of
     * propagating; onReady ignores the returned value.
     */
    private fun banner() : Result<Unit> {
        with(mBinding){
        return  runCatching {
                val mAdView = AdView(this@StoryDoneActivity).also { bannerAdView = it }
                val adRequest: AdRequest = AdRequest.Builder().build()
                mAdView.adUnitId = getString(R.string.banner_template_id)
                mAdView.adSize = ThemeUtils.getAdSize(this@StoryDoneActivity)
                mAdView.loadAd(adRequest)
                // The listener is set after loadAd, and the ad view only enters the layout once
                // onAdLoaded fires, so the container stays hidden until an ad arrives.
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        runCatching {
                            mBinding.adViewStoryDone.visibility = View.VISIBLE
                            // Clearing the container first keeps at most one ad view in it if the
                            // load callback fires again.
                            mBinding.adViewStoryDone.removeAllViews()
                            mBinding.adViewStoryDone.addView(mAdView)
                        }
                    }
                }
            }
        }

    }

    private fun restartAppAgain() {
        catchException {
            val i = Intent(GlobalContextWrapper.getContext(), CollageHomeScreenActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task, so the home screen
            // becomes its only activity and back cannot return here.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the banner's resources; a no-op when no banner was created.
        bannerAdView?.destroy()
        super.onDestroy()
    }


    override fun onReady() {
        with(mBinding){
            setWindowBarColorsWhite(this@StoryDoneActivity)
            EntryInterstitialSingletone.showInterstitialAd(this@StoryDoneActivity)
            iconBack.onClick {
            onBackPressed()
        }

        // The banner is requested only when ads are enabled, and its container is left untouched
        // otherwise.
        if (AssetUtils.isAdEnabled()){
            banner()
        }

        with(mShowImage){
            loadUriCenterFit(pathImage)
        }
        mShareOther.onClick {
            shareImageOther(pathImage)
        }
        mHome.onClick {
            restartAppAgain()
        }
        mMakeOther.onClick {
            // Result code 90 tells the caller that used request code 378 to start another story; a
            // plain back press finishes without setResult, so the caller then sees
            // RESULT_CANCELED.
            setResult(90)
            finish()
        }

        }
    }
    /**
     * FileProvider wraps the file in a content URI under the given authority, which must match a
     * provider the app declares, and the read grant lets the app picked in the chooser open it.
     */
    private fun shareImageOther(imagePath: String?) {
        catchException {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            // A null path makes the !! throw here, before any intent is started.
            val file = File(imagePath!!)
            val photoURI = FileProvider.getUriForFile(
                applicationContext,
                "collagemaker.photoeditor.postcreator.provider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share images..."))
        }
    }

    private fun showNativeAd() {
        if (RemotConfigUtils.getNativeThresholdValue(this)) {
            val nativeAd = LoadLargeNativeAd(this)
            nativeAd.loadExitAd()
            LoadLargeNativeAd(this).lodNativeAd()
        }

    }





    companion object {
        fun goToStoryDoneActivity(activity: Activity, path: String)
        {
            val intent = Intent(activity, StoryDoneActivity::class.java)
            intent.putExtra("path", path)
            // Request code 378 is what the caller matches when it receives result 90 from this
            // screen.
            activity.startActivityForResult(intent,378)
        }

    }
    override fun onBackPressed() {
        try {
            // Launches carrying FROM_NOTIFICATION go through the splash activity in a fresh task
            // with the same extras; CLEAR_TASK removes this activity, so finish is not called on
            // that path.
            val extras = intent.extras!!
            if(extras.getBoolean("FROM_NOTIFICATION")){

                val i = Intent(
                    this,
                    CollageSplashActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                i.putExtras(extras)

                startActivity(i)

                return
            }
            finish()

        } catch (e: Exception) {

        }
    }
    override fun onResult(result: ActivityResult, requestCode: Int) {

    }
}
