package com.ixrovel.shop

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.PostViewItemBinding

/**
 * Row of the unlock screen showing the pack's preview picture.
 */
class PostViewHolder(val binding: PostViewItemBinding) : RecyclerView.ViewHolder(binding.root)
