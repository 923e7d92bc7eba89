// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.splitinstall.SplitInstallException.
package com.google.android.play.core.splitinstall;

public class SplitInstallException extends RuntimeException {
    /** SplitInstallErrorCode.API_NOT_AVAILABLE: no Play Store to install from. */
    public static final int API_NOT_AVAILABLE = -5;

    private final int errorCode;

    public SplitInstallException(int errorCode) {
        super("Split Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
