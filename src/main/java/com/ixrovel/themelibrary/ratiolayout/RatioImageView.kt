/*
 * Image view whose measuring is steered by a RatioLayoutDelegate. Each onMeasure passes the
 * incoming specs to the delegate's update and then measures with the specs the delegate exposes.
 * The ratio setters forward to the same delegate, and every call is skipped while it is null.
 */
package com.ixrovel.themelibrary.ratiolayout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RatioImageView : AppCompatImageView, RatioMeasureDelegate {
    constructor(context: Context) : super(context) {
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr)
    }

    /**
     * This field is assigned in every constructor, and each use checks it for null first.
     */
    private var mRatioLayoutDelegate: RatioLayoutDelegate<*>?

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        if (mRatioLayoutDelegate != null) {
            // update must run before the spec fields are read, because those fields hold the specs
            // adjusted for this pass.
            mRatioLayoutDelegate!!.update(widthMeasureSpec, heightMeasureSpec)
            widthMeasureSpec = mRatioLayoutDelegate!!.widthMeasureSpec
            heightMeasureSpec = mRatioLayoutDelegate!!.heightMeasureSpec
        }
        // Without a delegate, the incoming specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setSquare(square: Boolean) {
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate!!.setSquare(square)
        }
    }

    override fun clearRatio() {
        if (mRatioLayoutDelegate != null) {
            // Clearing resets the mode to DATUM_AUTO with a 1:1 datum rather than removing the
            // delegate.
            mRatioLayoutDelegate!!.setRatio(RatioDatumMode.DATUM_AUTO, 1f, 1f)
        }
    }

    override fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) {
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate!!.setRatio(mode, datumWidth, datumHeight)
        }
    }

    override fun setAspectRatio(aspectRatio: Float) {
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate!!.setAspectRatio(aspectRatio)
        }
    }
}
