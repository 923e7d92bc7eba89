/*
 * Gives layout code a width and height in pixels, taken from a registered View when one is set and
 * from the screen's display metrics otherwise.
 */
package com.ixrovel.story.data

import android.annotation.SuppressLint
import android.view.View
import com.ixrovel.themelibrary.displayMetrics
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object ViewDisplayMatrix {

    /**
     * This reference lives in a process-wide object until clear sets it back to null.
     */
    private var matrixView: View? = null

    @JvmStatic
    fun clear() {
        matrixView = null
    }

    @JvmStatic
    val height: Int get() {
        // A set view that has not been laid out yet reports 0 here, not the screen size.
        return if (matrixView != null) matrixView!!.height else displayMetrics.heightPixels
    }

    @JvmStatic
    val width: Int get() {
        return if (matrixView != null) matrixView!!.width else displayMetrics.widthPixels
    }

    @JvmStatic
    fun setView(view: View) {
        matrixView = view
    }

}
