// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.splitinstall.SplitInstallSessionState (never produced: no install runs).
package com.google.android.play.core.splitinstall;

public abstract class SplitInstallSessionState {
    public abstract int sessionId();

    public abstract int status();

    public abstract int errorCode();
}
