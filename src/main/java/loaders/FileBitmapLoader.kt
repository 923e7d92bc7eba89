package loaders

import android.content.Context
import utils.FileUtils

/**
 * Decodes a photo file (scaled down by FileUtils for large images) and hands the bitmap to the callback on the
 * calling thread; a file that does not decode calls back with null.
 */
object FileBitmapLoader {
    fun loadBitmap(context: Context, path: String, callback: (android.graphics.Bitmap?) -> Unit) {
        callback(FileUtils.decodeBitmap(path))
    }
}
