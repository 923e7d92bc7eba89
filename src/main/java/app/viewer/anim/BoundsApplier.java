package app.viewer.anim;

import android.graphics.RectF;

/**
 * Lets an animation push computed bounds into a view frame by frame.
 */
public interface BoundsApplier {

    /**
     * Applies the given bounds at the given animation progress.
     */
    void applyBounds(RectF bounds, float progress);

}
