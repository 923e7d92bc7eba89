package com.ixrovel.shop.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.RelatableCategoryHolderBinding

/**
 * Row of the unlock screen with the related packs strip and the "Add more" button.
 */
class RelatableCategoryHolder(val binding: RelatableCategoryHolderBinding) : RecyclerView.ViewHolder(binding.root)
