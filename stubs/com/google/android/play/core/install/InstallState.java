// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.install.InstallState (never produced: no update is ever installed).
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
