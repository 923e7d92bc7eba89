// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.appupdate.AppUpdateInfo: always "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    AppUpdateInfo() {}

    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }

    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }

    public int installStatus() { return InstallStatus.UNKNOWN; }
}
