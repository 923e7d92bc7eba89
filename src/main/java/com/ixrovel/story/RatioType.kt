/*
 * Holds the square or portrait ratio choice, cached in the mutable type field of the INSTANCE
 * constant.
 */
package com.ixrovel.story

import android.content.Context
import com.ixrovel.themelibrary.GlobalContextWrapper

enum class RatioType {
    RATIO_SQUARE,
    RATIO_PORTRAIT,
    INSTANCE;

    var type: RatioType? = null

    companion object {

        fun isSquare(): Boolean {
            // The preference is read only once. A missing key defaults to true (square), but if no
            // context is available the result is false (portrait).
            if (INSTANCE.type == null) {
                INSTANCE.run {
                    val pref = GlobalContextWrapper.getContext()
                        ?.getSharedPreferences("RATIO_TYPE", Context.MODE_PRIVATE)
                    val isSquareMode = pref?.getBoolean("Ratio_Change", true) ?: false
                    type = if (isSquareMode) {
                        RATIO_SQUARE
                    } else {
                        RATIO_PORTRAIT
                    }
                }
            }
            return INSTANCE.type == RATIO_SQUARE
        }

        /**
         * Changes only the cached value; the preference is not written.
         */
        fun setRatioType(type: RatioType) {
            INSTANCE.type = type
        }


    }
}
