package com.ixrovel.shop

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.UpcomingItemViewBinding

/**
 * "Upcoming" item of the what's-new page.
 */
class UpComingHolder(val binding: UpcomingItemViewBinding) : RecyclerView.ViewHolder(binding.root)
