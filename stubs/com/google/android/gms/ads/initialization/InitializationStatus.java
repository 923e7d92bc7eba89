// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); nothing is ever loaded or shown.
// Replaces com.google.android.gms.ads.initialization.InitializationStatus (no member is read by the app).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
