/*
 * Holds the list-row binding so CategoryItemAdapter can reach its views directly.
 */
package com.ixrovel.shop.adapter

import com.ixrovel.shop.databinding.CategoryItemViewBinding
import com.ixrovel.api.base.BaseHolder

class CategoryItemHolder(val binding: CategoryItemViewBinding) : BaseHolder(binding)
