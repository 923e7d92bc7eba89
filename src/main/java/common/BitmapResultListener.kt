package common

import android.graphics.Bitmap

/**
 * Receives the bitmap of a finished image operation, or the reason it failed.
 */
interface BitmapResultListener {
    fun onSuccess(bitmap: Bitmap)

    fun onFailed(exception: Exception)
}
