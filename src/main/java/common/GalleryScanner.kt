package common

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Asks the media scanner to index a saved file or folder, so that it shows in the gallery.
 */
class GalleryScanner(private val context: Context) {
    fun scan(path: String) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
    }
}
