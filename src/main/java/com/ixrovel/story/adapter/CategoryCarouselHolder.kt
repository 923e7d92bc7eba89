/*
 * View holder exposing the category carousel item binding, which CategoryCarouselAdapter fills
 * with an icon and a name.
 */
package com.ixrovel.story.adapter

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.maker.databinding.CategoryCarouselItemBinding

class CategoryCarouselHolder(val binding: CategoryCarouselItemBinding) : BaseHolder(binding, ViewModalHandler())
