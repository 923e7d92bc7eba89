package imagelistener

import android.graphics.Bitmap

/** The editor's hook for a new base image (after a filter, crop or cut-out): the host shows it. */
interface ImageListener {
    fun applyImage(bitmap: Bitmap)
}
