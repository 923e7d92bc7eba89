/*
 * Draws one dot per page, centred across the view width, with the current page in the selected
 * paint. setViewPager reads the adapter's count and the current item. It then registers an adapter
 * observer and a page callback that keep pageCount and currentPage up to date and redraw. Until it
 * is called, or while the pager has no adapter, the count stays 0. The view then measures no width
 * beyond its padding and draws nothing.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Page dots for a ViewPager2: one dot per page, the current page drawn in the selected colour.
 */
class InkPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val density = resources.displayMetrics.density
    /**
     * Dots are 8 dp wide with 8 dp between them, scaled by density.
     */
    private val dotRadius = 4 * density
    private val gap = 8 * density
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var pageCount = 0
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager2) {
        val adapter = viewPager.adapter
        pageCount = adapter?.itemCount ?: 0
        currentPage = viewPager.currentItem
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                pageCount = adapter.itemCount
                requestLayout()
                invalidate()
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    /** colorRes: a colour resource id. */
    fun setPageIndicatorUnselectedColor(colorRes: Int) {
        unselectedPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three pages at density 2 give 3 × 16 px of dots plus 2 × 16 px of gaps, so 80 px before
        // padding. coerceAtLeast keeps 0 pages from adding a negative gap.
        val width = (pageCount * 2 * dotRadius + (pageCount - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = pageCount * 2 * dotRadius + (pageCount - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until pageCount) {
            // A currentPage outside 0 until pageCount leaves every dot unselected.
            canvas.drawCircle(x, y, dotRadius, if (i == currentPage) selectedPaint else unselectedPaint)
            x += 2 * dotRadius + gap
        }
    }
}
