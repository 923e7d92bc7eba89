/*
 * Binds each related pack to a card showing its sub-category name and the thumbnail from
 * subCatImgUrl(). Rows are matched by categoryId through CategoryEntry.DIFF, so a changed list
 * updates only the cards that differ.
 */
package com.ixrovel.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.databinding.RelatableViewHolderBinding
import com.ixrovel.themelibrary.extensions.loadUriWithShimmer

/**
 * Related packs strip of the unlock screen; a tap passes the pack to callback.
 */
class RelatableCategoryAdapter(val callback: (CategoryEntry) -> Unit) :
    ListAdapter<CategoryEntry, RelatableCategoryAdapter.Holder>(CategoryEntry.DIFF) {

    class Holder(val binding: RelatableViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RelatableViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        /**
         * Underscores become spaces, for example "love_hearts" is shown as "love hearts".
         */
        holder.binding.catName.text = item.subCatName.replace("_", " ")
        holder.binding.mThumbnail.loadUriWithShimmer(item.subCatImgUrl())
        holder.itemView.setOnClickListener {
            // The position is read when tapped, not when bound, so a row moved by a later update
            // passes its current pack. A row being removed reports NO_POSITION, and the tap is
            // ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) callback(getItem(pos))
        }
    }
}
