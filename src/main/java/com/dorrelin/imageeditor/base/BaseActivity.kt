package com.dorrelin.imageeditor.base

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeModel
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.loadInterstitialAd
import edit.collage.photoeditor.collagemaker.storycreator.R
import utils.AssetUtils

/**
 * Base of the editor and home screens: the remote theme, a blocking loader, a snackbar, the
 * banner and the edit interstitial, and a callback after a permission request.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    /**
     * The remote theme model. Call it before super.onCreate or setContentView, so the views
     * inflate with it.
     */
    fun setTheme() {
        setTheme(RemotConfigUtils.getThemeModel(this))
    }

    /**
     * Applies the app theme and colours the status bar with the model's colour (kept without the
     * leading '#'). A null model or an unreadable colour keeps the default bar.
     */
    fun setTheme(themeModel: ThemeModel?) {
        setTheme(R.style.CollageMakerLightTheme)
        if (themeModel == null) return
        runCatching {
            window.statusBarColor = Color.parseColor("#" + themeModel.color.removePrefix("#"))
            window.decorView.systemUiVisibility = if (themeModel.isLightTheme)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        }
    }

    /** Shows the interstitial loaded for the editors, if one is waiting and ads may show. */
    fun showLoadedEditInstAd() {
        if (AssetUtils.canShowAds()) {
            EntryInterstitialSingletone.showInterstitialAd(this)
        }
    }

    /** Loads the editors' interstitial into EntryInterstitialSingletone for a later show. */
    fun loadInterstitialAdEditAd() {
        if (AssetUtils.canLoadAd() && EntryInterstitialSingletone.mInterstitialAd == null) {
            loadInterstitialAd(this, getString(R.string.edit_interstitial_ad_unit_id)) {
                EntryInterstitialSingletone.getInstance().setInterstitial(it)
            }
        }
    }

    /**
     * Loads a banner into the layout's adViewContainer. The container stays hidden until an ad
     * has loaded; premium users and layouts without the container load nothing.
     */
    fun loadAds() {
        val container = findViewById<ViewGroup?>(R.id.adViewContainer) ?: return
        if (!AssetUtils.canLoadAd()) {
            container.visibility = View.GONE
            return
        }
        runCatching {
            val adView = AdView(this)
            adView.adUnitId = getString(R.string.banner_ad_unit_id)
            adView.setAdSize(ThemeUtils.getAdSize(this))
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    container.removeAllViews()
                    container.addView(adView)
                    container.visibility = View.VISIBLE
                }
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /** A blocking spinner over the screen until hideLoading. */
    fun showLoading(activity: Activity) {
        hideLoading()
        if (activity.isFinishing || activity.isDestroyed) return
        loadingDialog = Dialog(activity).apply {
            setContentView(FrameLayout(activity).apply { addView(ProgressBar(activity)) })
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        runCatching { loadingDialog?.dismiss() }
        loadingDialog = null
    }

    /** The toolbar title (label_name or toolbarText) and its back icon, where the layout has them. */
    fun setToolText(activity: Activity, text: String?) {
        (findViewById<View?>(R.id.label_name) as? android.widget.TextView
            ?: findViewById<View?>(R.id.toolbarText) as? android.widget.TextView)?.text = text
        findViewById<View?>(R.id.iconToolbar)?.setOnClickListener { activity.finish() }
    }

    fun showSnackbar(message: String?) {
        val root = findViewById<View?>(android.R.id.content) ?: return
        Snackbar.make(root, message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Called once after a permission request returns: isGranted is true when every asked
     * permission was granted; permission is the first one asked.
     */
    open fun isPermissionGranted(isGranted: Boolean, permission: String?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty()) return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        isPermissionGranted(granted, permissions[0])
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
