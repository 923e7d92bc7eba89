// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); nothing is ever loaded or shown.
// Replaces com.google.android.gms.ads.FullScreenContentCallback (never called here: no ad is shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
