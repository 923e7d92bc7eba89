/*
 * Horizontal RecyclerView that shows category tabs as icons and marks one as selected. Items live
 * in itemList and are drawn by the inner Adapter. The selected index is kept in position and
 * changed by selectPosition or by a tap, each followed by a full rebind so only the row at that
 * index gets the selection background. Taps are reported through onClick with the tapped index.
 */
package com.dorrelin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrelin.imageeditor.R
import com.dorrelin.imageeditor.databinding.HorizontalButtonViewBinding
import com.ixrovel.shop.network.Url
import com.ixrovel.themelibrary.binds.onClick

class CategoryTabLayout : RecyclerView {

    val itemList = mutableListOf<TabItem>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        setupRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(name: String?, url: String?, catId: String?) {
        // New tabs go to the front, so the last one added shows first; position is not shifted, so
        // after an insert the same index points at a different item.
        itemList.add(0, TabItem(name, 0, url, catId))
        adapter?.notifyDataSetChanged()
    }

    fun setupRecyclerView() {
        // Set the layout manager
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        // Set the adapter
        adapter = Adapter()

    }

    /**
     * Index into itemList of the highlighted tab; nothing checks it against the list size.
     */
    var position = 0

    fun selectPosition(position: Int) {
        this.position = position
        adapter?.notifyDataSetChanged()
    }

    // Inner adapter class
    inner class Adapter : RecyclerView.Adapter<TabViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HorizontalButtonViewBinding.inflate(inflater, parent, false)
            return TabViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // Item for this position
            val item: TabItem = itemList[position]
            // Set the icon of the view: remote image when there is no icon resource but a url
            if (item.icon == 0) {
                if (item.url.isNullOrEmpty().not()) {
                    // Glide loads the url returned by getAuthorizationUrl, and
                    // DiskCacheStrategy.ALL keeps both the original and the decoded image on disk.
                    Glide.with(context)
                        .load(Url.getAuthorizationUrl(item.url))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.binding.icon)
                } else {
                    // No icon and no url: the icon value, which is 0 here, is passed on.
                    holder.binding.icon.setImageResource(item.icon)
                }
            } else {
                holder.binding.icon.setImageResource(item.icon)
            }
            if (this@CategoryTabLayout.position == position) {
                holder.binding.icon.setBackgroundResource(R.drawable.selecte_cat)
            } else {
                // Resource 0 removes the background, clearing a highlight left from an earlier
                // bind of this recycled view.
                holder.binding.icon.setBackgroundResource(0)
            }

            // Set the click listener for the view container
            holder.itemView.onClick {
                // adapterPosition is read at tap time rather than the bound position, so the index
                // matches the current list after inserts; position is set before the callback, so
                // the listener already sees the new selection.
                this@CategoryTabLayout.position = holder.adapterPosition
                onClick?.invoke(holder.adapterPosition)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

    }

    // View holder class
    class TabViewHolder(val binding: HorizontalButtonViewBinding) : RecyclerView.ViewHolder(binding.root)

    var onClick: ((Int) -> Unit)? = null

    // TabItem class that holds the name, icon id, url and category id
    data class TabItem(
        val name: String? = null,
        val icon: Int = 0,
        val url: String? = null,
        val catId: String? = null
    )

    val itemSize: Int get() {
        return itemList.size
    }
}
