/*
 * Shows NewUpdateData items in a RecyclerView, with one row layout for the whole list picked from
 * the type given at construction rather than per item. ListAdapter diffs each submitted list with
 * NewUpdateData.DIFF. Each bind fills the holder's views from its item and sets a click listener
 * that looks up the item at click time and passes it to callback.
 */
package com.ixrovel.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.TredingViewHolder
import com.ixrovel.shop.databinding.NewPackItemBinding
import com.ixrovel.shop.databinding.TrandingViewHolderBinding
import com.ixrovel.shop.databinding.UpcomingItemViewBinding
import com.ixrovel.themelibrary.extensions.loadUri

class UpdateSecondaryAdapter(
    val type: NewUpdateRootRecyclerview.Type = NewUpdateRootRecyclerview.Type.NONE,
    val callback: (NewUpdateData) -> Unit
) :
    ListAdapter<NewUpdateData, RecyclerView.ViewHolder>(NewUpdateData.DIFF) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides which fields are shown: trending shows only the thumbnail, new
        // pack adds the name, and upcoming shows poster, date and name.
        if (holder is TredingViewHolder) {
            holder.binding.thumbnail.loadUri(getItem(position).postUrl)
        } else if (holder is NewPackHolder) {
            holder.binding.thumbnail.loadUri(getItem(position).postUrl)
            holder.binding.name.text=getItem(position).name
        }else if (holder is UpComingHolder) {
            holder.binding.mEventPoster.loadUri(getItem(position).postUrl)
            holder.binding.textView3.text=getItem(position).date
            holder.binding.textView4.text=getItem(position).name
        }
        holder.itemView.setOnClickListener {
            // The position is read again at click time because rows can move after binding;
            // NO_POSITION means the row is being removed, so the click is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(pos);
            callback.invoke(item)
        }
    }

    /**
     * viewType is ignored, so every row in one adapter gets the same holder; NONE and any other
     * unlisted type fall back to the trending layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            NewUpdateRootRecyclerview.Type.TRENDING -> {
                TredingViewHolder(
                    TrandingViewHolderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            NewUpdateRootRecyclerview.Type.NEW_PACK -> {
                NewPackHolder(
                    NewPackItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            NewUpdateRootRecyclerview.Type.UPCOMING -> {
                UpComingHolder(
                    UpcomingItemViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                TredingViewHolder(
                    TrandingViewHolderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }

    }
}
