// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is never required, ads may be requested.
// Replaces com.google.android.ump.ConsentForm (+ OnConsentFormDismissedListener); no form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** error is null when the form was dismissed (or not needed) without an error. */
        void onConsentFormDismissed(FormError error);
    }
}
