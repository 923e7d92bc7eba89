// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.install.model.AppUpdateType.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {}
}
