// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); nothing is ever loaded or shown.
// Replaces com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
