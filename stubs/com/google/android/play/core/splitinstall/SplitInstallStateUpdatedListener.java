// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener.
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface SplitInstallStateUpdatedListener extends StateUpdatedListener<SplitInstallSessionState> {
}
