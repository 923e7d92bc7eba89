/*
 * A RecyclerView holder that exposes the inflated native-ad layout binding so the adapter can bind
 * an ad into its root view.
 */
package com.ixrovel.themelibrary.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.databinding.CarouselNativeAdScreenBinding

class CarouselNativeAdHolder(val mBinding: CarouselNativeAdScreenBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

}
