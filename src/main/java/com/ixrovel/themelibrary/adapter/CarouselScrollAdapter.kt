/*
 * Shows carousel items as rounded-corner images and reports taps through the callback. It can
 * insert a premium entry or an ad entry at index 2 of the shared item list. Construction starts
 * loadPremium, which edits the list on an IO coroutine and then refreshes on the main thread.
 * Index 2 uses the ad holder only while isAdLoad is true. The ad holder is filled from
 * NativeAdSingleton's stored ad through mLoadLargeNativeAd.
 */
package com.ixrovel.themelibrary.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import utils.AssetUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.ixrovel.themelibrary.LoadLargeNativeAd
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.databinding.CarouselItemBinding
import com.ixrovel.themelibrary.databinding.CarouselNativeAdScreenBinding
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.extensions.loadImageWithCorner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarouselScrollAdapter(
    val activity: AppCompatActivity?,
    private val listOfItems: MutableList<CarouselModel>,
    val callback:(CarouselModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this launch
     * starts before the two fields below are initialised.
     */
    init {
        loadPremium()
    }

    private var mLoadLargeNativeAd: LoadLargeNativeAd? = null
    private var isAdLoad = false

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAd(ad: NativeAd) {
        executeOnBackGroundThread {
            val items = listOfItems.map { it.type }
            if (items.contains("AD").not()) {
                listOfItems.add(
                    2,
                    CarouselModel("", "", "AD", "", "", "", 0)
                )
            }
            // notifyDataSetChanged must run on the UI thread, so the refresh is posted there after
            // the background edit.
            executeOnUiThread{
                notifyDataSetChanged()
            }
        }
    }

    // Inserts the premium banner at position 2 for users without premium
    @SuppressLint("NotifyDataSetChanged")
    private fun loadPremium() {
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            // Premium users get no entry and no refresh.
            if (AssetUtils.helper.isPremiumUser()) return@launch
            val premiumText = RemotConfigUtils.getPremiumUrl(activity)
            // A null or empty remote value also leaves the list unchanged.
            if (premiumText.isNullOrEmpty()) return@launch
            // Like loadAd, this needs at least two existing items, since it inserts at index 2.
            listOfItems.add(
                2,
                CarouselModel(premiumText, "", "PER", "", "", "", 0)
            )
            withContext(Dispatchers.Main) {
                delay(100L)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with isAdLoad true, positions 0, 1 and 3 give type 1 and position 2 gives type
        // 0. With isAdLoad false, every position gives type 1.
        return if (position == 2 && isAdLoad) {
            0
        } else {
            1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarouselScrollHolder) {
            listOfItems[position].apply {
                Log.d("CAROUSEL_ITEM",listOfItems[position].srcId.toString())
                // A non-empty bannerUrl takes precedence; otherwise the image comes from srcId.
                if (bannerUrl.isNullOrEmpty().not()){
                    Log.d("CAROUSEL_ITEM_banner",listOfItems[position].bannerUrl.toString())
                    holder.mBinding.mCarousel.loadImageWithCorner(bannerUrl,30)
                }
                else{
                    Log.d("CAROUSEL_ITEM",listOfItems[position].srcId.toString())
                    holder.mBinding.mCarousel.loadImageWithCorner(srcId,30)
                }

                holder.mBinding.mCarousel.onClick {
                    // The item is looked up again at click time, using the position captured when
                    // the holder was bound.
                    callback.invoke(listOfItems[position])
                }

            }
        } else {
            // If no ad is stored, the ad holder is left unbound. Each call is also skipped while
            // mLoadLargeNativeAd is null.
            val ad = NativeAdSingleton.getNativeAd()
            if (ad != null) {
                mLoadLargeNativeAd?.intiView(holder.itemView)
                mLoadLargeNativeAd?.loadAdSingleton(ad)
                mLoadLargeNativeAd?.setNativeAdId(true)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Type 0 comes from getItemViewType for position 2 when isAdLoad is true.
        return if (viewType == 0) {
            val adBinding = CarouselNativeAdScreenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CarouselNativeAdHolder(adBinding)
        } else {
            val binding = CarouselItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CarouselScrollHolder(binding)
        }
    }
}
