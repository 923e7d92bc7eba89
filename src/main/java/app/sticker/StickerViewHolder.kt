/*
 * A row holder that reports its adapter position to an optional StickerListener on click, and a
 * null listener makes clicks a no-op. The position is read at click time, so it may be -1 if the
 * row is being removed.
 */
package app.sticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickerViewHolder(itemView: View, private val stickerListener: StickerListener?) :
    RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { view: View ->
            dispatchClick(
                stickerListener,
                this,
                view
            )
        }
    }

    private fun dispatchClick(
        listener: StickerListener?,
        stickerViewHolder: StickerViewHolder,
        view: View
    ) {
        listener?.onStickerSelected(stickerViewHolder.adapterPosition)
    }

    interface StickerListener {
        fun onStickerSelected(adapterPosition: Int?)
    }
}
