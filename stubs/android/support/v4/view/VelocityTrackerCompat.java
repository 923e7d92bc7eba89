package android.support.v4.view;

import android.view.VelocityTracker;

/**
 * Stand-in for the old support library's VelocityTrackerCompat, which slidinguppanel 3.4.0 (not jetified in this
 * Maven build) calls: the per-pointer velocities of the platform VelocityTracker.
 */
public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
