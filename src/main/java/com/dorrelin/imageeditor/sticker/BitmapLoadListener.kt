/*
 * Closes the adapter's progress dialog when Glide finishes the full-size bitmap load started by a
 * sticker click, whether it succeeds or fails. On failure it also shows the connection bottom
 * sheet when the device is offline. Both callbacks return false, so Glide still passes the bitmap
 * or the error on to the target.
 */
package com.dorrelin.imageeditor.sticker

import android.app.Activity
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.api.base.BaseHolder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadListener(
    private val adapter: StickerAdapter,
    private val holder: BaseHolder
) :RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        adapter.dismissLoader()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        adapter.dismissLoader()
        // The sheet is shown only when the device is offline and the hosting activity is still
        // alive. The cast requires the item view's context to be an Activity.
        if (!ThemeUtils.isDeviceOnline(holder.context) && ThemeUtils.getActivityIsAlive(holder.itemView.context as Activity)) {
            ThemeUtils.showConnectionBottomSheet(holder.itemView.context as Activity)
        }
        return false
    }
}
