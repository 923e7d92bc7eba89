package com.ixrovel.themelibrary

import android.content.res.Resources
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * Screen size and dp helpers, the linear list layout and rounded image corners.
 */

val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

fun Float.getDpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

fun getDpToPx(dp: Int): Int = dp.toFloat().getDpToPx().toInt()

val Float.dpToPx: Int
    get() = getDpToPx().toInt()

fun RecyclerView.linearLayout(orientation: Int, reverse: Boolean) {
    layoutManager = LinearLayoutManager(context, orientation, reverse)
}

/** Clips the image to rounded corners of radiusDp, on a background of colorRes. */
fun ImageView.roundConner(radiusDp: Float, colorRes: Int = android.R.color.transparent) {
    val radius = radiusDp.getDpToPx()
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(ContextCompat.getColor(context, colorRes))
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
