package com.ixrovel.themelibrary.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/*
 * Stand-in for the BlurView library (setupWith(root).setFrameClearDrawable().setBlurAlgorithm().setBlurRadius()).
 * RenderScript does not run here, so the view blurs nothing: it is a frame that draws its own content.
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var blurRoot: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = 0f

    fun setupWith(rootView: ViewGroup): BlurView {
        blurRoot = rootView
        return this
    }

    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClearDrawable = drawable
        return this
    }

    fun setBlurAlgorithm(algorithm: RenderScriptBlur): BlurView = this

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        return this
    }
}
