// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is never required, ads may be requested.
// Replaces com.google.android.ump.ConsentInformation (+ its listeners and ConsentStatus).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Completes with success (on the main thread); the status is then NOT_REQUIRED. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    /** Always true here. */
    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void reset();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }
}
