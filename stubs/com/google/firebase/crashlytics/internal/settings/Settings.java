// Stand-in for Firebase (the SDKs need google-services config and Google servers, and firebase-config/-storage are not served).
// Replaces com.google.firebase.crashlytics.internal.settings.Settings (firebase-crashlytics): the settings data type,
// named by the code but with no member read.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
}
