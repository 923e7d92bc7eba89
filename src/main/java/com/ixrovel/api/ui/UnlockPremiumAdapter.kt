/*
 * Adapter with two modes. In outer mode (onlyAdapter false) it always shows two rows: a header at
 * position 0 with the category name, underscores turned into spaces, and a row holding a nested
 * two-column grid. That grid uses a new instance of this adapter in onlyAdapter mode, which shows
 * one thumbnail per item, loaded through Glide with an Authorization header. When the outer list
 * changes, both rows rebind and a fresh inner adapter receives the current list.
 */
package com.ixrovel.api.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.modal.ImageData
import com.ixrovel.api.network.Url
import com.ixrovel.api.network.authorization
import com.ixrovel.shop.databinding.UnlockPemiumAdpterHolderBinding
import com.ixrovel.shop.databinding.UnlockPremiumHeaderBinding
import com.ixrovel.shop.databinding.UnlockPremiumItemBinding

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class UnlockPremiumAdapter(private val onlyAdapter: Boolean = false) : BaseAdapter<ImageData>(ImageData.DIFF) {
    companion object {
        const val HEADER = 10
    }

    override fun getItemCount(): Int {
        // In outer mode the count is 2 whatever the list size, so header and grid row show even
        // for an empty list.
        return if (onlyAdapter) super.getItemCount() else 2
    }

    override fun onCurrentListChanged(previousList: MutableList<ImageData>, currentList: MutableList<ImageData>) {
        // The diff's item ranges don't match the two outer rows, so those rebind whole, the grid with the new list.
        if (!onlyAdapter) notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Outer rows map position 0 to HEADER (10) and position 1 to 20; creation treats any type
        // other than HEADER as the grid row.
        return if (onlyAdapter) super.getItemViewType(position) else if (position == 0) HEADER else 20
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is UnlockPremiumHolder -> {
                val urlRequest = GlideUrl(
                    Url.getAuthorizationUrl(getItem(position).url),
                    LazyHeaders.Builder()
                        .addHeader("Authorization", authorization)
                        .build()
                )
                Glide.with(holder.itemView.context)
                    .load(urlRequest)
                    .into(holder.mBinding.mRvStickerThumbnail)
            }
            is UnlockPremiumAdapterHolder -> {
                // Nested grid that shows the same items as this adapter
                val adapter = UnlockPremiumAdapter(true)
                // Each bind builds a new layout manager and inner adapter, so the grid is rebuilt
                // from scratch on every outer rebind.
                holder.mBinding.mAdapterHolder.layoutManager =
                    GridLayoutManager(holder.itemView.context, 2)
                holder.mBinding.mAdapterHolder.adapter = adapter
                adapter.submitList(this.currentList)
            }
            is UnlockPremiumHeader -> {
                // While categoryName is null the header text keeps whatever it already shows.
                categoryName?.let {
                    holder.mBinding.mStickerName.text = it.replace("_", " ")
                }

            }
        }

    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // In onlyAdapter mode viewType is ignored. Each binding's static inflate(LayoutInflater,
        // ViewGroup, boolean) is called by reflection with attach false, leaving the RecyclerView
        // to add the view.
        return if (onlyAdapter) UnlockPremiumHolder(
            UnlockPremiumItemBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as UnlockPremiumItemBinding
        )
        else if (viewType == HEADER) UnlockPremiumHeader(
            UnlockPremiumHeaderBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as UnlockPremiumHeaderBinding
        )
        else
            UnlockPremiumAdapterHolder(
                UnlockPemiumAdpterHolderBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as UnlockPemiumAdpterHolderBinding
            )
    }

    private var categoryName: String? = null

    private var size: String=""

    fun setStickerName(categoryName: String?) {
        // Null is stored as "", so after setStickerName(null) the header binds an empty name
        // instead of keeping its old text.
        this.categoryName = categoryName ?: ""
    }

    fun setStickerSize(size: String) {
        this.size = size
    }
}
