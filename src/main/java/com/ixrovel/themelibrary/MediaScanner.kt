package com.ixrovel.themelibrary

import android.content.Context
import android.media.MediaScannerConnection

/** Hands a saved file to the media scanner so that the gallery lists it. */
class MediaScanner(context: Context) {
    private val appContext = context.applicationContext ?: context

    fun scan(path: String) {
        MediaScannerConnection.scanFile(appContext, arrayOf(path), null, null)
    }
}
