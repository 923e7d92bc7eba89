/*
 * Receives the decoded bitmap of a clicked sticker. It closes the progress dialog, refreshes the
 * clicked row and posts the bitmap as an Event.Sticker on the default EventBus for subscribers. If
 * the target is cleared before delivery, the dialog is closed as well.
 */
package com.dorrelin.imageeditor.sticker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ixrovel.themelibrary.Event
import com.ixrovel.api.base.BaseHolder
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import viewholder.NeonsHolder

class BitmapTarget(
    private val adapter: StickerAdapter,
    private val holder: BaseHolder
) :CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        adapter.dismissLoader()
    }

    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        adapter.dismissLoader()
        // The cast means this target works only with rows built by
        // StickerAdapter.onCreateViewHolder.
        adapter.notifyItemChanged((holder as NeonsHolder).adapterPosition)
        EventBus.getDefault().post(Event.Sticker(resource))
    }
}
