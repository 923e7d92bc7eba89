package com.ixrovel.shop.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.AdButtonViewBinding

/**
 * Last row of the unlock screen's pack list: the Download / Free Unlock / Use and premium buttons.
 */
class AdButtonViewHolder(val binding: AdButtonViewBinding) : RecyclerView.ViewHolder(binding.root)
