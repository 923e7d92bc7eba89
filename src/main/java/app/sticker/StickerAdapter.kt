/*
 * Shows a fixed list of drawable stickers in a RecyclerView. A row click goes through
 * StickerClickListener, which decodes the chosen drawable into a bitmap and posts it as
 * Event.Sticker on the default EventBus. The companion list drives the item count, the binding and
 * the decoding, so adapter positions index it directly.
 */
package app.sticker

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.Event
import org.greenrobot.eventbus.EventBus
import edit.collage.photoeditor.collagemaker.storycreator.R.drawable as DrawableRes
import edit.collage.photoeditor.collagemaker.storycreator.R.layout as LayoutIds
import edit.collage.photoeditor.collagemaker.storycreator.R.id as ViewIds

class StickerAdapter : RecyclerView.Adapter<StickerViewHolder>() {
    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(ViewIds.imgSticker)
            .setImageResource(stickerResIds[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.row_sticker, parent, false)
        // Each holder gets its own listener, which keeps the parent only to reach its resources
        // for decoding.
        return StickerViewHolder(view, StickerClickListener(parent))
    }

    override fun getItemCount(): Int {
        return stickerResIds.size
    }

    class StickerClickListener(private val parent: ViewGroup) : StickerViewHolder.StickerListener {
        override fun onStickerSelected(adapterPosition: Int?) {
            // Any failure is swallowed, so nothing is posted: a null position, a stale position
            // such as -1 (which throws on the list lookup), or a decode error.
            try {
                EventBus.getDefault().post(
                    Event.Sticker(
                        BitmapFactory.decodeResource(
                            parent.resources,
                            stickerResIds[adapterPosition!!]
                        )
                    )
                )
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {

        /**
         * The private setter makes the list read-only from outside; replacing it would change the
         * count and the binding together.
         */
        var stickerResIds =
            listOf(
                DrawableRes.sticker_1,
                DrawableRes.sticker_2,
                DrawableRes.sticker_3,
                DrawableRes.sticker_4,
                DrawableRes.sticker_5,
                DrawableRes.sticker_6,
                DrawableRes.sticker_7,
                DrawableRes.sticker_8,
                DrawableRes.sticker_9,
                DrawableRes.sticker_10,
                DrawableRes.sticker_11,
                DrawableRes.sticker_12
            )
            private set
    }
}
