package com.ixrovel.themelibrary.ad

import homead.HomeNativeAd

/**
 * Process-wide slot for one HomeNativeAd; the setter takes non-null, so only direct field
 * assignment can clear it.
 */
class NativeHomeAd {
    companion object {
        @JvmStatic
        var unifiedNativeAd: HomeNativeAd? = null

        @JvmStatic
        fun getNativeAd(): HomeNativeAd? {
            if (unifiedNativeAd != null) {
                return unifiedNativeAd
            }
            return null
        }

        @JvmStatic
        fun setNativeAd(unifiedNativeAd1: HomeNativeAd) {
            unifiedNativeAd = unifiedNativeAd1
        }
    }

}
