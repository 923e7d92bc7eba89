package com.ixrovel.themelibrary.ratiolayout

import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec

/**
 * Which side of a ratio view stays as measured: the width, the height, or (auto) whichever lets
 * the ratio fit inside both.
 */
enum class RatioDatumMode { DATUM_AUTO, DATUM_WIDTH, DATUM_HEIGHT }

/**
 * What a ratio view offers its callers.
 */
interface RatioMeasureDelegate {
    fun setSquare(square: Boolean)
    fun clearRatio()
    fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float)
    fun setAspectRatio(aspectRatio: Float)
}

/**
 * Rewrites a view's measure specs so that width:height follows the set ratio. The view calls
 * update from onMeasure and passes widthMeasureSpec / heightMeasureSpec on to super.
 */
class RatioLayoutDelegate<T : View> private constructor(private val view: T) {
    var widthMeasureSpec = 0
        private set
    var heightMeasureSpec = 0
        private set

    private var mode = RatioDatumMode.DATUM_AUTO
    private var datumWidth = 0f
    private var datumHeight = 0f
    private var square = false

    fun update(widthSpec: Int, heightSpec: Int) {
        widthMeasureSpec = widthSpec
        heightMeasureSpec = heightSpec
        val aspect = if (square) 1f else if (datumWidth > 0f && datumHeight > 0f) datumWidth / datumHeight else return
        val width = MeasureSpec.getSize(widthSpec)
        val height = MeasureSpec.getSize(heightSpec)
        var w: Int
        var h: Int
        when (mode) {
            RatioDatumMode.DATUM_WIDTH -> { w = width; h = (width / aspect).toInt() }
            RatioDatumMode.DATUM_HEIGHT -> { h = height; w = (height * aspect).toInt() }
            RatioDatumMode.DATUM_AUTO -> {
                w = width; h = (width / aspect).toInt()
                if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED && h > height
                    || MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
                    h = height; w = (height * aspect).toInt()
                }
            }
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
    }

    fun setSquare(square: Boolean) {
        this.square = square
        view.requestLayout()
    }

    fun setRatio(mode: RatioDatumMode, datumWidth: Float, datumHeight: Float) {
        this.mode = mode
        this.datumWidth = datumWidth
        this.datumHeight = datumHeight
        view.requestLayout()
    }

    fun setAspectRatio(aspectRatio: Float) {
        setRatio(mode, aspectRatio, 1f)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T : View> obtain(view: T, attrs: AttributeSet?, defStyleAttr: Int = 0): RatioLayoutDelegate<T> =
            RatioLayoutDelegate(view)
    }
}
