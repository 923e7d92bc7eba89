/*
 * Lottie animation view that ignores any exception thrown while drawing a frame and cancels its
 * animation when detached from the window.
 */
package com.dorrelin

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class OutOfMemory : LottieAnimationView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        kotlin.runCatching {
            super.onDraw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }
}
