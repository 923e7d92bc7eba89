// Stand-in for Firebase (the SDKs need google-services config and Google servers, and firebase-config/-storage are not served).
// Replaces com.google.firebase.installations.InstallationTokenResult (firebase-installations): the auth token result type.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
