package com.dorrelin.utils

import android.graphics.Bitmap

/**
 * Hands one bitmap from a screen to the next (editor -> crop and back), since a large bitmap does
 * not fit in an Intent. Java callers reach it as BitmapHolder.Companion.
 */
class BitmapHolder {
    companion object {
        private var bitmap: Bitmap? = null

        fun getBitmap(): Bitmap? = bitmap

        fun setBitmap(bitmap: Bitmap?) {
            this.bitmap = bitmap
        }

        /** Drops the reference only; the bitmap may still be shown elsewhere, so it is not recycled. */
        fun clear() {
            bitmap = null
        }
    }
}
