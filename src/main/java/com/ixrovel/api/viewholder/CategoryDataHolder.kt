package com.ixrovel.api.viewholder

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.databinding.ItemViewCategoryScreenBinding
import com.ixrovel.api.viewmodal.CategoryHandler

/**
 * Holder of one post picture; the binding shows handler.urlObservable.
 */
class CategoryDataHolder(binding: ItemViewCategoryScreenBinding, val handler: CategoryHandler = CategoryHandler()) :
    BaseHolder(binding, handler) {
    init {
        binding.setViewModal(handler)
    }
}
