/*
 * Switches a sticker row between its loaded and not-loaded looks as Glide loads the thumbnail. On
 * success it hides both the download button and the spinner. On failure it hides the spinner and
 * shows the download button. Each set of view changes sits in a try/catch that passes any
 * exception, such as a failed NeonsHolder cast, to logException instead of crashing. Returning
 * false lets Glide still put the drawable or error state into the ImageView itself.
 */
package com.dorrelin.imageeditor.sticker

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.logException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import viewholder.NeonsHolder

class ImageLoadListener(private val holder: BaseHolder) :RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        try {
            (holder as NeonsHolder).binding.downloadButton.beGone()
            (holder as NeonsHolder).binding.progress.beGone()
        }

        catch (ex:Exception)
        {
            ex.logException("background data issue")
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {

        try {
            (holder as NeonsHolder).binding.progress.beGone()
            (holder as NeonsHolder).binding.downloadButton.beVisible()
        }

        catch (ex:Exception)
        {
            ex.logException("background data issue")
        }

        // Failure details are written at debug level, and only when Glide supplies an exception.
        if (e != null) Log.d(
            "@a",
            "onLoadFailed: $e"
        )
        return false
    }
}
