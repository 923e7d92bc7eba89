package com.ixrovel.shop.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.R
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.databinding.HorizontalItemViewBinding

/**
 * Category strip of a shop tab: index 0 is "All", index i the i-th parent category, matching the
 * pages of CategoryItemViewPager. A tap passes the entry (null for "All") and its index.
 */
class HorizontalCategoryAdapter(val callback: (CategoryEntry?, Int) -> Unit) :
    ListAdapter<CategoryEntry, HorizontalCategoryAdapter.Holder>(CategoryEntry.DIFF) {

    private var selectedIndex = 0

    class Holder(val binding: HorizontalItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = super.getItemCount() + 1

    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentListChanged(previousList: List<CategoryEntry>, currentList: List<CategoryEntry>) {
        // list positions are shifted by the "All" header, so rebind every row
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(HorizontalItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = if (position == 0) null else getItem(position - 1)
        holder.binding.catName.text = item?.categoryName ?: "All"
        if (position == selectedIndex) holder.binding.catName.setBackgroundResource(R.drawable.selected_shop_bg)
        else holder.binding.catName.setBackgroundResource(0)
        holder.itemView.setOnClickListener {
            val i = holder.adapterPosition
            if (i == RecyclerView.NO_POSITION) return@setOnClickListener
            callback(if (i == 0) null else getItem(i - 1), i)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
