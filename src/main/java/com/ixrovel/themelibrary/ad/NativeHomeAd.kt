/*
 * Holds a single native ad in a static nullable field. setNativeAd replaces it, and getNativeAd
 * returns it or null if nothing was set.
 */
package com.ixrovel.themelibrary.ad

import com.google.android.gms.ads.nativead.NativeAd

class NativeHomeAd {
    companion object {
        @JvmStatic
        var unifiedNativeAd: NativeAd? = null

        @JvmStatic
        fun getNativeAd(): NativeAd? {
            if (unifiedNativeAd != null) {
                return unifiedNativeAd
            }
            return null
        }

        @JvmStatic
        fun setNativeAd(unifiedNativeAd1: NativeAd) {
            unifiedNativeAd = unifiedNativeAd1
        }
    }

}
