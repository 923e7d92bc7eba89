// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.splitcompat.SplitCompat: there are no installed splits to load.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {}

    public static boolean install(Context context) {
        return true;
    }
}
