package com.ixrovel.shop

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.NewPackItemBinding

/**
 * "New pack" item of the what's-new page.
 */
class NewPackHolder(val binding: NewPackItemBinding) : RecyclerView.ViewHolder(binding.root)
