package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards each row click to the listener with the current position, which can be NO_POSITION (-1)
 * when unbound.
 */
class VideoFolderHolder (itemView: View, videoFolderAdapterListener: VideoFolderAdapterListener): RecyclerView.ViewHolder(itemView) {

    interface VideoFolderAdapterListener{
        fun onClickVideoFolderItem(adapterPosition: Int?)
    }

    init {
        itemView.setOnClickListener {
            videoFolderAdapterListener.onClickVideoFolderItem(adapterPosition)
        }
    }


}
