package com.ixrovel.themelibrary

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The busy indicator of the editors: show() puts a centred progress spinner into the given container (once) and makes
 * the container visible over the screen; dismiss() hides the container again.
 */
class LoaderImage(private val container: View?) {

    fun show() {
        val group = container as? ViewGroup ?: return
        if (group.findViewWithTag<View>(TAG) == null) {
            val spinner = ProgressBar(group.context).apply { tag = TAG }
            if (group is FrameLayout) {
                group.addView(spinner, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            } else {
                group.addView(spinner)
            }
        }
        group.visibility = View.VISIBLE
        group.bringToFront()
    }

    fun dismiss() {
        container?.visibility = View.GONE
    }

    private companion object {
        const val TAG = "loader_image"
    }
}
