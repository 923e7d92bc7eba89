/*
 * Holds the grid-cell binding that CategoryItemAdapter fills with a name and images.
 */
package com.ixrovel.shop.adapter

import com.ixrovel.shop.databinding.CategoryItemHolderGridBinding
import com.ixrovel.api.base.BaseHolder

class CategoryItemHolderGrid(val binding: CategoryItemHolderGridBinding) : BaseHolder(binding)
