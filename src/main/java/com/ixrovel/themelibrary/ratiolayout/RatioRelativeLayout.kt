/*
 * A RelativeLayout whose measured size follows a ratio held by a RatioLayoutDelegate. Each measure
 * pass hands the parent's specs to the delegate, which rewrites them, and the layout then measures
 * with the rewritten specs. The ratio setters only forward to the delegate.
 */
package com.ixrovel.themelibrary.ratiolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout measured to the ratio set through setRatio / setAspectRatio / setSquare.
 */
class RatioRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RatioMeasureDelegate {

    /**
     * Holds the ratio state and is built from the same attrs and defStyleAttr the layout was
     * created with.
     */
    private val mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // update must run first, because the delegate's widthMeasureSpec and heightMeasureSpec
        // read on the next line come from this call.
        mRatioLayoutDelegate.update(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(mRatioLayoutDelegate.widthMeasureSpec, mRatioLayoutDelegate.heightMeasureSpec)
    }

    override fun setSquare(square: Boolean) = mRatioLayoutDelegate.setSquare(square)

    /**
     * Clearing is done as DATUM_AUTO with a 1:1 datum, not through a separate reset path.
     */
    override fun clearRatio() = mRatioLayoutDelegate.setRatio(RatioDatumMode.DATUM_AUTO, 1f, 1f)

    override fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) =
        mRatioLayoutDelegate.setRatio(mode, datumWidth, datumHeight)

    override fun setAspectRatio(aspectRatio: Float) = mRatioLayoutDelegate.setAspectRatio(aspectRatio)
}
