// Stand-in for Firebase (the SDKs need google-services config and Google servers, and firebase-config/-storage are not served).
// Replaces com.google.firebase.FirebaseApp (firebase-common): initializeApp/getInstance of the default app.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app (idempotent). A different application context (under Robolectric each test has a
     * new Application) makes a new default app, so the Firebase stand-ins never hold a stale context.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) defaultApp = new FirebaseApp(app);
        return defaultApp;
    }

    /** As the SDK: throws IllegalStateException until initializeApp has run in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() { return applicationContext; }

    public String getName() { return DEFAULT_APP_NAME; }
}
