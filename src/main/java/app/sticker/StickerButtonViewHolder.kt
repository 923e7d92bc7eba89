/*
 * Holds one horizontal_button_view row and forwards its clicks to a position callback. create
 * inflates the row without attaching it to the parent and passes in the list and the callback. The
 * init block registers the click listener, and dispatchClick forwards the adapter position only
 * when it is valid for the list.
 */
package app.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.sticker.HorizontalScrollStickerButton
import edit.collage.photoeditor.collagemaker.storycreator.R.layout as LayoutIds

class StickerButtonViewHolder internal constructor(
    itemView: View,
    private val stickerButtonList: List<HorizontalScrollStickerButton.StickerModal>?,
    private val holderListener: (Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    init {

        itemView.setOnClickListener { view ->
            this.dispatchClick(this, view)
        }

    }

    private fun dispatchClick(holder: StickerButtonViewHolder, view: android.view.View) {
        // adapterPosition is -1 while the holder is detached or awaiting layout. With a list of 3,
        // positions 0 to 2 pass and anything else is dropped. The !! throws if the list is null.
        if (holder.adapterPosition > -1 && stickerButtonList!!.size > holder.adapterPosition) {
            holder.holderListener(
                holder.adapterPosition
            )
        }


    }


    companion object {
        fun create(
            viewGroup: ViewGroup,
            stickerButtonList: List<HorizontalScrollStickerButton.StickerModal>,
            onClick: (Int) -> Unit
        ): StickerButtonViewHolder {
            // Passing false for attachToRoot lets RecyclerView add the view itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(
                LayoutIds.horizontal_button_view,
                viewGroup,
                false
            )
            return StickerButtonViewHolder(
                view,
                stickerButtonList,
                onClick
            )

        }
    }
}
