/*
 * Passes each click on a folder row to OnSelectedItem.onClickAudio with the row's adapter
 * position, read when the click happens.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AudiosFolderHolder(
    itemView: View, private val onSelectedItem: OnSelectedItem
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            onSelectedItem?.onClickAudio(adapterPosition)
        }
    }


}
