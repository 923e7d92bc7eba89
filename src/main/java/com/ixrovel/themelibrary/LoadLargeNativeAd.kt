/*
 * Requests native ads through AdLoader, appends each received ad to a list, and binds the latest
 * one into views looked up by intiView. Each received ad is also passed to NativeAdSingleton, as
 * either the regular or the exit ad, and to callbacksAd. The flags notShowAd and loadExitAd decide
 * whether a received ad is displayed or only stored. intiView must run before setNativeAdId, or
 * the binding steps do nothing through their null-safe calls.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import java.util.ArrayList

class LoadLargeNativeAd(val activity: Activity?) {

    private var mNativeAdMedia: MediaView? = null
    var nativeAdSocialContext: TextView? = null
    private var mNativeAdSponsoredLabel: TextView? = null
    private var mNativeAdBody: TextView? = null
    private var nativeAdCallToAction: Button? =null
    private var nativeAdTitle: TextView? =null
    private var nativeAdIcon: ImageView? =null
    /**
     * Set to true when an ad arrives in lodNativeAd, and to false when loading fails there.
     */
    var adIsLoad: Boolean = false
    /**
     * When true, lodNativeAd neither looks up views nor binds the received ad.
     */
    var notShowAd: Boolean = false
    var loadExitAd: Boolean = false
    var ad: NativeAd? = null
    private var mAdView: NativeAdView? = null
    private var nativeAds: View?=null
    /**
     * Every received ad is appended here, and setNativeAdId shows the most recently added element.
     */
    private var mAdItems: ArrayList<Any>? = ArrayList()
     /**
      * Invoked with every ad received by loadNativeAdOnly or lodNativeAd.
      */
     var callbacksAd: ((NativeAd) -> Unit)? = null

    /**
     * Ids missing from the activity's content leave the fields null, so later calls on those views
     * are skipped.
     */
    fun intiView() {
        mAdView = activity?.findViewById(R.id.ad_view)
        mNativeAdMedia = activity?.findViewById(R.id.native_ad_media)
        mNativeAdBody = activity?.findViewById(R.id.native_ad_body)
        mNativeAdSponsoredLabel = activity?.findViewById(R.id.native_ad_sponsored_label)
        nativeAdCallToAction = activity?.findViewById(R.id.native_ad_call_to_action)
        nativeAdSocialContext = activity?.findViewById(R.id.native_ad_social_context)
        nativeAdIcon = activity?.findViewById(R.id.native_ad_icon)
        nativeAdTitle = activity?.findViewById(R.id.native_ad_title)
        nativeAds = activity?.findViewById(R.id.native_ads)
    }

   fun loadAdSingleton(
        unifiedNativeAd: NativeAd
    ) {

        mAdItems?.add(unifiedNativeAd)
    }

    /**
     * The cached singleton ad is shown at once, then a fresh request is made; when the new ad
     * arrives it is appended and becomes the displayed one if the activity is alive and notShowAd
     * is false.
     */
    fun loadExistAndRefreshNewAd(
        adId: Int = R.string.native_ad_unit_id
    ) {
        val nativeAd = NativeAdSingleton.getNativeAd()
        if (nativeAd != null) {
            intiView()
            loadAdSingleton(nativeAd)
            setNativeAdId(true)
        }
        lodNativeAd(adId)
    }

    /**
     * The flags are set before the request so the callback stores the result with setNativeAdExit
     * and does not bind it. This class never sets them back, so later lodNativeAd calls on this
     * instance take the exit path too.
     */
    fun loadExitAd()
    {
        notShowAd=true
        loadExitAd=true
        lodNativeAd()
    }

    /**
     * Requests one ad without touching any views, storing it in the list and the singleton; load
     * failures and exceptions are ignored.
     */
    fun loadNativeAdOnly(
        adId: Int = R.string.native_ad_unit_id
    ) {
       activity?:return
        try {

            val builder = AdLoader.Builder(
                activity,
                activity.getString(adId)
            )
            val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(1)
                .build()
            val adLoader = builder.forNativeAd { unifiedNativeAd: NativeAd ->
                mAdItems?.add(unifiedNativeAd)
                NativeAdSingleton.setNativeAd(unifiedNativeAd)
                callbacksAd?.invoke(unifiedNativeAd)

            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                }
            }).withNativeAdOptions(adOptions).build()
            // A count of 1 requests a single ad.
            adLoader.loadAds(AdRequest.Builder().build(), 1)

        } catch (ex: Throwable) {
        }
    }

    fun lodNativeAd(
        adId: Int = R.string.native_ad_unit_id
    ) {
       activity?:return
        if(!notShowAd)
        {
            intiView()
        }
        try {



            val builder = AdLoader.Builder(
                activity,
                activity.getString(adId)
            )
            val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(1)
                    .build()
            val adLoader = builder.forNativeAd { unifiedNativeAd: NativeAd ->
                mAdItems?.add(unifiedNativeAd)
                adIsLoad=true
                // The exit case takes precedence; otherwise the ad is bound only while the
                // activity is alive and notShowAd is false, and in every non-exit case it is
                // cached in the singleton.
                if(loadExitAd)
                {
                    NativeAdSingleton.setNativeAdExit(unifiedNativeAd)
                }
                else if(ThemeUtils.getActivityIsAlive(activity) and !notShowAd)
                    {
                        setNativeAdId(true)
                        NativeAdSingleton.setNativeAd(unifiedNativeAd)
                    }
                else NativeAdSingleton.setNativeAd(unifiedNativeAd)
                callbacksAd?.invoke(unifiedNativeAd)

            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                 adIsLoad=false
                    // On failure the container is hidden, under the same alive and notShowAd
                    // conditions used for binding.
                    if(ThemeUtils.getActivityIsAlive(activity) and !notShowAd)
                        setNativeAdId(false)
                }
            }).withNativeAdOptions(adOptions).build()
            adLoader.loadAds(AdRequest.Builder().build(), 1)

        } catch (ex: Throwable) {
        }
    }

    /**
     * With false, the container is hidden. With true, the latest stored ad is bound, or the
     * container is hidden when none is stored.
     */
    fun setNativeAdId(addLoaded : Boolean) {

        try {
            // The body, advertiser and call-to-action views are registered on every call, even
            // when the container ends up hidden.
            nativeAdCallToAction?.typeface = Typeface.DEFAULT_BOLD
            mAdView?.bodyView = mNativeAdBody
            mAdView?.advertiserView = mNativeAdSponsoredLabel
            mAdView?.callToActionView = nativeAdCallToAction
            if (addLoaded) {
                // The last element is chosen, for example index 1 when two ads are stored. With an
                // empty list, ad keeps its previous value, so an earlier ad may be bound again.
                if (mAdItems!!.size>0) ad= mAdItems?.get(mAdItems!!.size - 1) as NativeAd?

                if(ad !=null) {
                    nativeAds?.visibility = View.VISIBLE
                    mNativeAdBody?.text = ad?.body
                    nativeAdSocialContext?.text = ad?.store
                    nativeAdCallToAction?.text = ad?.callToAction
                    mAdView?.storeView = nativeAdSocialContext
                    mAdView?.mediaView = mNativeAdMedia
                    mAdView?.iconView = nativeAdIcon
                    nativeAdTitle?.text = ad?.headline
                    if (ad?.icon != null) {
                        (mAdView?.iconView as? ImageView)?.setImageDrawable(ad?.icon?.drawable)
                        mAdView?.iconView?.visibility = View.VISIBLE
                    } else mAdView?.iconView?.visibility = View.GONE
                    // This is called after the views are assigned, so the SDK receives the
                    // registered asset views together with the ad.
                    mAdView?.setNativeAd(ad!!)
                    // The label's text is not set here, so its visibility depends on whatever text
                    // the view already holds.
                    if (mNativeAdSponsoredLabel?.text?.isNullOrEmpty() == true)
                        mNativeAdSponsoredLabel?.beGone()
                    else
                        mNativeAdSponsoredLabel?.beVisible()
                } else nativeAds?.visibility=View.GONE
            }
            else nativeAds?.visibility=View.GONE
        } catch (e: Exception) {
            // Any exception raised while binding is logged, and the views stay in whatever state
            // they reached.
            logException(e, "LoadLargeNativeAd issue")
        }

    }

    /**
     * This overload does the same lookup inside a given view, for layouts that are not part of the
     * activity's content.
     */
    fun intiView(activity: View?) {
        mAdView = activity?.findViewById(R.id.ad_view)
        mNativeAdMedia = activity?.findViewById(R.id.native_ad_media)
        mNativeAdBody = activity?.findViewById(R.id.native_ad_body)
        mNativeAdSponsoredLabel = activity?.findViewById(R.id.native_ad_sponsored_label)
        nativeAdCallToAction = activity?.findViewById(R.id.native_ad_call_to_action)
        nativeAdSocialContext = activity?.findViewById(R.id.native_ad_social_context)
        nativeAdIcon = activity?.findViewById(R.id.native_ad_icon)
        nativeAdTitle = activity?.findViewById(R.id.native_ad_title)
        nativeAds = activity?.findViewById(R.id.native_ads)
    }

}
