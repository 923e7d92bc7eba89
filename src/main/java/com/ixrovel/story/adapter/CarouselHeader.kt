/*
 * View holder wrapping the carousel header item binding, created with its own new
 * ViewModalHandler.
 */
package com.ixrovel.story.adapter

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.maker.databinding.CarouseHeaderItemBinding

class CarouselHeader(val binding: CarouseHeaderItemBinding) : BaseHolder(binding, ViewModalHandler())
