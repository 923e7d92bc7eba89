/*
 * Builds rows from recent_item_view and reports each tap, by adapter position, to one listener
 * kept in the companion object.
 */
package com.ixrovel.datalibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.OnclickHolderItem
import com.ixrovel.datalibrary.R

class RecentItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Shared by every holder. Each call to from replaces it, so all existing rows report to
         * the most recent listener.
         */
        private var onClickItem: OnclickHolderItem? = null
        fun from(parent: ViewGroup, onClickItem1: OnclickHolderItem): RecentItemHolder {
            this.onClickItem = onClickItem1
            return RecentItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recent_item_view, parent, false)
            )
        }
    }

    init {
        itemView.setOnClickListener {
            onClickItem?.onClick(adapterPosition)
        }
    }
}
