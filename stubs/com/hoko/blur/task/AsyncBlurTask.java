// Stand-in for HokoBlur's AsyncBlurTask (io.github.hokofly:hoko-blur): only its result callback.
package com.hoko.blur.task;

import android.graphics.Bitmap;

public final class AsyncBlurTask {
    private AsyncBlurTask() {}

    public interface Callback {
        void onBlurSuccess(Bitmap bitmap);

        void onBlurFailed(Throwable error);
    }
}
