// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); nothing is ever loaded or shown.
// Not a real SDK class: the one place where the stand-in's loads end, each with a no-fill LoadAdError
// delivered on the main thread (as the SDK delivers its callbacks).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAdLoads {
    private StandInAdLoads() {}

    public static void fail(AdLoadCallback<?> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void fail(AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
