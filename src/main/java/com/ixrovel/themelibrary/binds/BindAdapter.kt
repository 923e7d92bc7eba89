package com.ixrovel.themelibrary.binds

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixrovel.themelibrary.view.CircularProgressView

/*
 * The binding adapters the *BindingImpl classes call (Java: BindAdapterKt).
 */

/** VISIBLE when visible, else GONE. */
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setEnable(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

/** Moves the download ring to the new progress (0 to 100) with a short animation. */
fun progressAnimated(view: CircularProgressView, progress: Int) {
    ObjectAnimator.ofFloat(view, "progress", view.progress, progress.toFloat()).setDuration(300).start()
}

/** Loads the image (a URL with its request headers) with rounded corners and a placeholder. */
fun loadWithConner(view: ImageView, url: GlideUrl?, placeholder: Int, radius: Int) {
    Glide.with(view).load(url).placeholder(placeholder).transform(CenterCrop(), RoundedCorners(radius)).into(view)
}
