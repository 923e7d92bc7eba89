package com.ixrovel.shop

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.TrandingViewHolderBinding

/**
 * "Trending" item of the what's-new page.
 */
class TredingViewHolder(val binding: TrandingViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
