/*
 * Lets callers obtain the PositionAnimator held by an implementing object.
 */
package app.viewer.anim;

import animator.PositionAnimator;

public interface HasPositionAnimator {

    PositionAnimator getPositionAnimator();

}
