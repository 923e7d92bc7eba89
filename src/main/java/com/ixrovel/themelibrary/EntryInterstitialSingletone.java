/*
 * Holds one interstitial ad in static state. setInterstitial stores it through the singleton
 * instance. Either show method displays it on a non-null Activity, sets isInterstitialAdShowing
 * and clears the reference, so each stored ad is shown at most once from here.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class EntryInterstitialSingletone {



    private static EntryInterstitialSingletone singleton = new EntryInterstitialSingletone();

    /**
     * Only ever set to true inside this class.
     */
    public static Boolean isInterstitialAdShowing = false;

    public static InterstitialAd mInterstitialAd;

    /* A private Constructor prevents any other
     * class from instantiating.
     */
    private EntryInterstitialSingletone() { }

    /* Static 'instance' method */
    public static EntryInterstitialSingletone getInstance( ) {
        return singleton;
    }

    public static void showInterstitialAd(Activity context) {

        if(mInterstitialAd != null && context != null )
        {

            Log.d("hello_1", "true 1");
            isInterstitialAdShowing = true;

            mInterstitialAd.show(context);
            mInterstitialAd = null;

        }

    }

    public static void showNullCallBackInterstitialAd(Activity context) {

        if(mInterstitialAd != null && context != null )
        {
            // Removes the full-screen content callback before showing, so no callback set earlier
            // runs for this display.
            mInterstitialAd.setFullScreenContentCallback(null);
            Log.d("hello_1", "true 3");
            mInterstitialAd.show(context);
            isInterstitialAdShowing = true;
            mInterstitialAd = null;

        }

    }

    public void setInterstitial(InterstitialAd mInterstitialAd)
    {
        EntryInterstitialSingletone.mInterstitialAd = mInterstitialAd;
    }

}
