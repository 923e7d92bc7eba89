/*
 * A view holder that keeps the inflated row binding together with its section type.
 */
package com.ixrovel.shop

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.databinding.NewUpdateItemHolderBinding

class NewUpdateRootHolder(val binding: NewUpdateItemHolderBinding,val type: NewUpdateRootRecyclerview.Type) :
    RecyclerView.ViewHolder(binding.root)
