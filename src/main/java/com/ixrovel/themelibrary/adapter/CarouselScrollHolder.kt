package com.ixrovel.themelibrary.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.databinding.CarouselItemBinding

/**
 * Holder of one carousel image.
 */
class CarouselScrollHolder(val mBinding: CarouselItemBinding) : RecyclerView.ViewHolder(mBinding.root)
