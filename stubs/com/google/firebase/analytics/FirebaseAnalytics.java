// Stand-in for Firebase (the SDKs need google-services config and Google servers, and firebase-config/-storage are not served).
// Replaces com.google.firebase.analytics.FirebaseAnalytics: logEvent sends nothing, it only writes the event to
// the log (tag "FirebaseAnalytics"), where a test can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
