/*
 * Passes each click on an audio row to OnSelectedItem.onClickAudio with the adapter position read
 * when the click happens.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AudiosHolder(itemView: View, private val onSelected: OnSelectedItem) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            onSelected?.onClickAudio(adapterPosition)

        }
    }
}
