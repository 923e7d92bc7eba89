/*
 * Measures an image view so that, when adjust-view-bounds is on and exactly one side is fixed by
 * an EXACTLY spec, the other side follows the drawable's intrinsic aspect ratio.
 * setAdjustViewBounds records the flag in a field that onMeasure reads. A getter walks the parent
 * chain to choose the limit: inside a container that delays pressed state, the derived side may go
 * beyond the spec size; elsewhere it is capped at the spec size.
 */
package com.ixrovel.shop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

class AdjustableImageView : AppCompatImageView {

    /**
     * Mirror of the adjust-view-bounds flag, kept so onMeasure can read it; false until
     * setAdjustViewBounds is called.
     */
    private var mAdjustViewBounds = false


    /**
     * True if any ViewGroup ancestor delays child pressed state, as scrolling containers do; the
     * walk stops at the first parent that is not a ViewGroup.
     */
    private val isInScrollingContainerCheck: Boolean
        get() {
            var p = parent
            while (p != null && p is ViewGroup) {
                if (p.shouldDelayChildPressedState()) {
                    return true
                }
                p = p.getParent()
            }
            return false
        }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (mAdjustViewBounds) {
            val dWidth = drawable.intrinsicWidth
            val dHeight = drawable.intrinsicHeight

            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            if (heightMode == View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.EXACTLY) {
                // Width should change to match height:
                val w: Int
                // Multiplying before the integer division keeps precision, e.g. height 300 with a
                // 400x200 drawable gives 300*400/200 = 600.
                w = heightSize * dWidth / dHeight
                // In a scrolling container the 600 is kept; elsewhere it is capped by the width
                // spec, e.g. min(600, 500) = 500.
                if (isInScrollingContainerCheck) {
                    setMeasuredDimension(w, heightSize)
                } else {
                    setMeasuredDimension(Math.min(w.toDouble(), widthSize.toDouble()).toInt(),
                        Math.min(heightSize.toDouble(), heightSize.toDouble()).toInt())
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
                // Height should change to match width:
                val h: Int
                // E.g. width 300 with a 400x200 drawable gives 300*200/400 = 150.
                h = widthSize * dHeight / dWidth
                if (isInScrollingContainerCheck) {
                    setMeasuredDimension(widthSize, h)
                } else {
                    setMeasuredDimension(Math.min(widthSize.toDouble(), widthSize.toDouble()).toInt(),
                        Math.min(h.toDouble(), heightSize.toDouble()).toInt())
                }
            } else {
                // Both sides exact or neither exact: there is no single fixed side to scale from,
                // so default measuring applies.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Store the flag before passing it on so the custom measuring and the base class stay in
     * agreement.
     */
    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        mAdjustViewBounds = adjustViewBounds
        super.setAdjustViewBounds(adjustViewBounds)
    }
}
