/*
 * Keeps native ads in static companion state and loads fresh ads into a given view. One exit ad
 * sits in a nullable field. The general ad is kept as at most one entry in a lazily created list.
 * loadAd and reloadAd each build a LoadLargeNativeAd and start a request; when its callback fires,
 * they make the view visible and bind the ad into it.
 */
package com.ixrovel.themelibrary.ad

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.ixrovel.themelibrary.LoadLargeNativeAd
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.extensions.beVisible

class NativeAdSingleton {
    companion object {
        @JvmStatic
        var unifiedNativeAdExit: NativeAd? = null

        @JvmStatic
        fun getNativeAdExit(): NativeAd? {
            if (unifiedNativeAdExit != null) {
                return unifiedNativeAdExit
            }
            return null
        }

        @JvmStatic
        fun setNativeAdExit(unifiedNativeAd: NativeAd?) {
            unifiedNativeAdExit = unifiedNativeAd
        }

        @JvmStatic
        val unifiedNativeAdArrayList: MutableList<NativeAd> by lazy { ArrayList<NativeAd>() }

        @JvmStatic
        fun getNativeAd(): NativeAd? {
            if (unifiedNativeAdArrayList.isNotEmpty() && unifiedNativeAdArrayList.size > 0) {
                return unifiedNativeAdArrayList[0]
            }
            return null
        }

        @JvmStatic
        fun setNativeAd(unifiedNativeAd: NativeAd?) {
            // The list is cleared before adding, so each call replaces the earlier ad. Passing
            // null leaves the list empty, and getNativeAd then returns null.
            unifiedNativeAdArrayList.clear()
            if (unifiedNativeAd!=null) {
                unifiedNativeAdArrayList.add(unifiedNativeAd)
            }
        }

        @JvmStatic
        fun loadAd(view: View, id: Int, callBack: ()->Unit) {
            // For premium users nothing is requested, so the view stays as it is and callBack is
            // never invoked.
            if (ThemeUtils.isNotPremiumUser()) {
                 val mLoadLargeNativeAd: LoadLargeNativeAd =
                    LoadLargeNativeAd(view.context?.getActivity())
                 mLoadLargeNativeAd.notShowAd = true
                mLoadLargeNativeAd.lodNativeAd(id)
                // callBack runs only after the ad has been bound into the view and
                // setNativeAdId(true) has been called.
                mLoadLargeNativeAd.callbacksAd = { nativeAd ->
                    view.beVisible()
                    mLoadLargeNativeAd.intiView(view)
                    mLoadLargeNativeAd.loadAdSingleton(nativeAd)
                    mLoadLargeNativeAd.setNativeAdId(true)
                    callBack()
                }
            }
        }

        @JvmStatic
        fun reloadAd(view: View) {
            val mLoadLargeNativeAd: LoadLargeNativeAd =
                LoadLargeNativeAd(view.context?.getActivity())
            mLoadLargeNativeAd.notShowAd = true
            mLoadLargeNativeAd.lodNativeAd()
            mLoadLargeNativeAd.callbacksAd = { nativeAd ->
                view.beVisible()
                mLoadLargeNativeAd.intiView(view)
                mLoadLargeNativeAd.loadAdSingleton(nativeAd)
                mLoadLargeNativeAd.setNativeAdId(true)
            }
        }

    }

}
