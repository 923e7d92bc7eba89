/*
 * Loads and shows one rewarded ad at a time for an activity, doing nothing for premium users.
 * showRewardedVideo shows a cached ad; if none is cached, it starts a load and retries the show
 * once the ad arrives. The cached ad is dropped after dismissal or a failed show. Earning the
 * reward stores two true flags in the APP_COLLAGE_MAKER preferences.
 */
package com.zenlalin.monetization

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedVideoAdManager(
    private val activityContext: Activity,
    private val adUnitId: String,
    private val premiumUser: Boolean
) {

    /**
     * Holds the ad between load and show; setting it to null lets the next call load a fresh one.
     */
    private var rewardedAd: RewardedAd? = null
    private var isLoading = false

    /**
     * Load the ad
     */
    private fun loadAd(callback: (isLoaded: Boolean) -> Unit) {
        // A load starts only when no ad is cached and none is loading. Otherwise nothing happens
        // and callback is never invoked.
        if (rewardedAd == null && !isLoading) {
            // Set before the asynchronous load so repeated calls do not start a second load.
            isLoading = true
            val adRequest = AdRequest.Builder().build()
            Log.d(TAG, "loading rewarded ad:    ")
            RewardedAd.load(
                activityContext,
                adUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        Log.d(TAG, "Ad was loaded.")
                        rewardedAd = ad
                        isLoading = false

                        callback(true)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)

                        Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                        isLoading = false


                        rewardedAd = null

                        callback(false)
                    }
                })
        }
    }

    /**
     * Show Rewarded video ad
     */
    fun showRewardedVideo(
        callback: () -> Unit,
        key: String?,
        call: (value: Boolean) -> Unit
    ) {
        // Premium users return at once, and neither callback is invoked.
        if (premiumUser)
            return
        if (rewardedAd == null) {
            // If a load is already running, loadAd does nothing, so call is not invoked for this
            // request.
            loadAd { isLoaded ->

                if (rewardedAd != null) {
                    showRewardedVideo(callback, key, call)
                }

                // The show does not wait for the ad to close, so call gets the load result right
                // away and may be invoked again by the shown ad.
                call(isLoaded)

            }
            // Runs immediately, before the load finishes.
            callback()
            return
        }


        // Set before show so that both dismissal and a failed show reach call.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {

                rewardedAd = null
                call(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                Log.d(
                    TAG,
                    "Ad failed to show." + adError.message + "\t" + adError.code + "\t" + adError.domain
                )

                rewardedAd = null
                call(false)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "Ad showed fullscreen content.")

            }
        }


        // Runs when the user earns the reward; because dismissal also calls call(true), a rewarded
        // view reaches call twice.
        rewardedAd?.show(activityContext) {


            callback()
            call(true)
            // Marks key and setChangedSet true; apply writes the change asynchronously.
            activityContext.getSharedPreferences("APP_COLLAGE_MAKER", Context.MODE_PRIVATE).edit()
                .putBoolean(key, true)
                .apply()
            activityContext.getSharedPreferences("APP_COLLAGE_MAKER", Context.MODE_PRIVATE).edit()
                .putBoolean("setChangedSet", true)
                .apply()


        }
    }
}
