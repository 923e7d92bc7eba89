/*
 * Lets callers obtain an implementer's GestureController from the gestures library.
 */
package app.viewer.anim;

import com.alexvasilkov.gestures.GestureController;

public interface HasGestureController {

    GestureController getController();

}
