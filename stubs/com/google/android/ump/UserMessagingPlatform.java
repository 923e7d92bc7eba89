// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is never required, ads may be requested.
// Replaces com.google.android.ump.UserMessagingPlatform: no form is needed, every call completes without error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            if (onSuccess != null) onMain(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() { return true; }

        @Override
        public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }

        @Override
        public boolean isConsentFormAvailable() { return false; }

        @Override
        public void reset() {}
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form is required: the listener is called (on the main thread) with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) onMain(() -> listener.onConsentFormDismissed(null));
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
