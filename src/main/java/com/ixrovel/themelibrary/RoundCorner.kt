package com.ixrovel.themelibrary

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat

/** Clips the view to a rounded rectangle of the given radius (px); a colour resource, if given, fills it behind. */
fun View.roundConner(radius: Float, colorRes: Int = 0) {
    if (colorRes != 0) setBackgroundColor(ContextCompat.getColor(context, colorRes))
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
