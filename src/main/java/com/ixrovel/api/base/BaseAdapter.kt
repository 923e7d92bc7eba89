/*
 * Base ListAdapter that forwards view-holder creation and binding to subclass hooks and can load a
 * single native ad into mAdItems. When an ad arrives, the whole list is redrawn with
 * notifyDataSetChanged so subclasses can read isAdLoaded and mAdItems to place it.
 */
package com.ixrovel.api.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.isNetworkConnected

abstract class BaseAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseHolder>(diffUtil) {
    companion object {
        /**
         * Constants subclasses can use as view types.
         */
        const val AD_TYPE = 0
        const val NORMAL = 1
        const val CAROUSEL_TYPE = 3
    }
    open var isAdLoaded = false
    open var mAdItems: ArrayList<NativeAd>? = ArrayList()
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return onCreateItemViewHolder(parent, viewType)
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        return onBindItemViewHolder(holder, position)
    }

    abstract fun onBindItemViewHolder(holder: BaseHolder, position: Int)
    open fun loadNativeAds(context: Context?, adId: String?) {
        // No load is attempted when isNetworkConnected reports false, and a null context or adId
        // leaves the builder null so nothing loads.
        if (!context.isNetworkConnected()) return
        try {
            val builder =
                (if (context != null && adId != null) AdLoader.Builder(context, adId) else null)
                    ?.forNativeAd { nativeAd ->
                        executeOnUiThread {
                            // Runs on the UI thread so the list change and notify happen where
                            // RecyclerView expects them; each new ad replaces the previous one.
                            mAdItems?.clear()
                            mAdItems?.add(nativeAd)
                            isAdLoaded = true
                            notifyDataSetChanged()
                        }
                    }?.withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: LoadAdError) {
                            // Load failures are ignored
                        }
                    })?.build()
            // Requests one ad; anything thrown while building or starting the load is swallowed.
            builder?.loadAds(AdRequest.Builder().build(), 1)
        } catch (ignore: Throwable) {
        }
    }
}
