/*
 * Only the secondary constructor sets a click handler, which reports the clicked button's name
 * from buttonList by position.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.adapter.ShareButtonAdapter

class ShareButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(itemView: View,buttonList:ArrayList<ShareButtonAdapter.ButtonData>,onClickShareButton: ShareButtonAdapter.OnClickShareButton?): this(itemView) {
    itemView.setOnClickListener {
        if (adapterPosition != RecyclerView.NO_POSITION) onClickShareButton?.onClickShareButton(buttonList[adapterPosition].buttonName)
    }
    }
}
