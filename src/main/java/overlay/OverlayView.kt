package overlay

import android.content.Context
import android.view.View

/**
 * The transparent view the collage editor lays over the collage, centred at the collage's size;
 * the preview image loader sizes its decode from it.
 */
class OverlayView(context: Context) : View(context)
