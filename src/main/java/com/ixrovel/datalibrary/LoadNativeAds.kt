/*
 * Base activity that loads one native ad with the Google Mobile Ads SDK and binds it into views
 * that the subclass's layout supplies by id. A subclass calls intiView after setting its layout,
 * then lodNativeAd. The loader callback appends each delivered ad to mAdItems, and setNativeAdId
 * fills the text, icon and media views from the newest one and attaches it to the NativeAdView. A
 * failed load, or no ad to show, hides the nativeAds container.
 */
package com.ixrovel.datalibrary

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixrovel.themelibrary.ThemeUtils
import com.google.android.gms.ads.nativead.NativeAdOptions

open class LoadNativeAds : AppCompatActivity() {
    var mNativeAdEnabled = false

    private var mAdView: NativeAdView? = null
    private var mNativeAdMedia: MediaView? = null
    private var mNativeAdBody: TextView? = null
    private var mNativeAdSponsoredLabel: TextView? = null
    private var nativeAdCallToAction: Button? = null
    private var nativeAds: View? = null
    /**
     * Holds every ad the loader delivers, typed as Any; setNativeAdId casts the last entry back to
     * NativeAd.
     */
    private var mAdItems: ArrayList<Any>?=null
    private var nativeAdIcon: ImageView? = null
    var nativeAdSocialContext: TextView? = null
    private var nativeAdTitle: TextView? = null
    /**
     * The ad currently bound to mAdView; it keeps its earlier value when mAdItems is empty.
     */
    var ad: NativeAd? = null

  /**
   * Must run after a layout holding these ids is set and before any ad arrives, because it creates
   * mAdItems, which setNativeAdId reads with a non-null assertion; ids absent from the layout
   * leave fields null, and the safe calls below then skip them.
   */
  open fun intiView(){
      mAdItems=ArrayList()
      mAdView = findViewById<NativeAdView?>(R.id.ad_view)
      mNativeAdMedia = findViewById<MediaView?>(R.id.native_ad_media)
      mNativeAdBody = findViewById<TextView?>(R.id.native_ad_body)
      mNativeAdSponsoredLabel = findViewById<TextView?>(R.id.native_ad_sponsored_label)
      nativeAdCallToAction = findViewById<Button?>(R.id.native_ad_call_to_action)
      nativeAdSocialContext = findViewById<TextView?>(R.id.native_ad_social_context)
      nativeAdIcon = findViewById<ImageView?>(R.id.native_ad_icon)
      nativeAdTitle = findViewById<TextView?>(R.id.native_ad_title)
      nativeAds= findViewById<View?>(R.id.native_ads)

  }

    open fun lodNativeAd() {
        // Premium users send no request, so the container keeps the visibility the layout gives
        // it.
        if (ThemeUtils.isPremiumUser()) return
        try {
            val builder = AdLoader.Builder(this,
                getString(R.string.native_ad_unit_id))
            // AdChoices icon in the top-right corner
            val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(1)
                .build()

            // Each loaded ad is appended, and setNativeAdId shows the latest entry of mAdItems.
            builder.forNativeAd { unifiedNativeAd: NativeAd ->
                mAdItems?.add(unifiedNativeAd)
                setNativeAdId(true)
            }
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    Log.e(
                        "MainActivity", ("The previous native ad failed to load. Attempting to"
                                + " load another."))
                    setNativeAdId(false)
                }
            }).withNativeAdOptions(adOptions).build()

            // Requests a single ad; its arrival or failure is handled by the two callbacks above.
            adLoader.loadAds(AdRequest.Builder().build(), 1)

        } catch (e: Exception) {
        }

    }

    override fun  onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    fun setNativeAdId(addLoaded:Boolean)  {
        // These three asset views are registered on every call, even when the container ends up
        // hidden.
        mAdView?.bodyView = mNativeAdBody
        mAdView?.advertiserView = mNativeAdSponsoredLabel
        mAdView?.callToActionView = nativeAdCallToAction

        if (addLoaded) {
            // Example: after two successful loads mAdItems holds two ads, and index 1, the newer,
            // is shown; a count of 0 leaves ad as it was.
            val addCount = mAdItems?.size!!
            if (addCount > 0) {
                ad = mAdItems?.get(addCount - 1) as NativeAd?
            }
            if (ad!=null) {
                this.nativeAds?.visibility = View.VISIBLE;

                this.mNativeAdBody?.text = ad?.body
                this.nativeAdSocialContext?.text = ad?.store
                this.nativeAdCallToAction?.text = ad?.callToAction

                this.mAdView?.setStoreView(this.nativeAdSocialContext)
                this.mAdView?.setMediaView(mNativeAdMedia)
                this.mAdView?.setIconView(nativeAdIcon)
                this.nativeAdTitle?.text = ad?.headline;

                if (ad?.icon != null) {
                    val view = mAdView?.iconView
                    val iconView = view as? ImageView
                    iconView?.setImageDrawable(ad?.icon?.drawable)
                    mAdView?.iconView?.visibility = View.VISIBLE
                } else {
                    mAdView?.iconView?.visibility = View.GONE
                }
                // setNativeAd comes last so that every asset view registered above is in place
                // when the ad is attached.
                mAdView?.setNativeAd(ad!!)
            }else
            {
                this.nativeAds?.visibility = View.GONE;
            }
        } else
        {
            this.nativeAds?.visibility = View.GONE;
        }
    }

}
