package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the old support library's ViewCompat, which slidinguppanel 3.4.0 (not jetified in this Maven build)
 * calls: the static helpers it calls, answered by the platform View.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }

    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }

    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }

    public static void setTranslationY(View view, float value) { view.setTranslationY(value); }
}
