package com.example.backgroundremover

import android.graphics.Bitmap

/**
 * Hands one bitmap between the photo editor, BgEraser and the removebg feature: the cut-out result
 * (result code 90) or the original picture sent to the AI tool.
 */
class CutOutHolder {
    companion object {
        private var bitmap: Bitmap? = null

        fun getBitmap(): Bitmap? = bitmap

        fun setBitmap(bitmap: Bitmap?) {
            this.bitmap = bitmap
        }

        fun clear() {
            bitmap = null
        }
    }
}
