// Stand-in for HokoBlur's blur builder (io.github.hokofly:hoko-blur): the chain the editors call. asyncBlur scales the
// bitmap down by sampleFactor, stack-blurs it with the radius on a worker thread, scales it back up when needUpscale,
// and reports on the main thread; the scheme and mode are taken but every blur is the Java stack blur.
package com.hoko.blur.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.hoko.blur.task.AsyncBlurTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class IBlurBuild {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private int radius = 10;
    private float sampleFactor = 5f;
    private boolean needUpscale = true;

    public IBlurBuild radius(int radius) {
        this.radius = radius;
        return this;
    }

    public IBlurBuild scheme(int scheme) {
        return this;
    }

    public IBlurBuild mode(int mode) {
        return this;
    }

    public IBlurBuild sampleFactor(float factor) {
        this.sampleFactor = factor;
        return this;
    }

    public IBlurBuild forceCopy(boolean forceCopy) {
        return this;
    }

    public IBlurBuild needUpscale(boolean upscale) {
        this.needUpscale = upscale;
        return this;
    }

    public Future<?> asyncBlur(final Bitmap bitmap, final AsyncBlurTask.Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        return EXECUTOR.submit(() -> {
            try {
                final Bitmap out = blur(bitmap);
                main.post(() -> callback.onBlurSuccess(out));
            } catch (final Throwable t) {
                main.post(() -> callback.onBlurFailed(t));
            }
        });
    }

    private Bitmap blur(Bitmap in) {
        if (in == null) throw new IllegalArgumentException("You must input a bitmap !");
        float f = Math.max(1f, sampleFactor);
        int w = Math.max(1, (int) (in.getWidth() / f)), h = Math.max(1, (int) (in.getHeight() / f));
        Bitmap small = Bitmap.createScaledBitmap(in, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius);
        stackPass(px, w, h, r, true);
        stackPass(px, w, h, r, false);
        small.setPixels(px, 0, w, 0, 0, w, h);
        return needUpscale ? Bitmap.createScaledBitmap(small, in.getWidth(), in.getHeight(), true) : small;
    }

    // One direction of the stack blur: each pixel becomes the triangle-weighted mean (weights 1..r+1..1) of its row
    // (or column) neighbours within r, edges clamped.
    private static void stackPass(int[] px, int w, int h, int r, boolean horizontal) {
        int len = horizontal ? w : h, lines = horizontal ? h : w;
        int[] a = new int[len], rr = new int[len], g = new int[len], b = new int[len];
        long div = (long) (r + 1) * (r + 1);
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int c = px[horizontal ? line * w + i : i * w + line];
                a[i] = c >>> 24; rr[i] = (c >> 16) & 0xff; g[i] = (c >> 8) & 0xff; b[i] = c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                long sa = 0, sr = 0, sg = 0, sb = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    int wgt = r + 1 - Math.abs(k);
                    sa += (long) a[j] * wgt; sr += (long) rr[j] * wgt; sg += (long) g[j] * wgt; sb += (long) b[j] * wgt;
                }
                px[horizontal ? line * w + i : i * w + line] = (int) (sa / div) << 24 | (int) (sr / div) << 16
                        | (int) (sg / div) << 8 | (int) (sb / div);
            }
        }
    }
}
