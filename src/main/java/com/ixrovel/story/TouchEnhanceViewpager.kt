/*
 * A ViewPager that reapplies a flag set by the caller as a disallow-intercept request on every
 * intercept check, before normal paging runs.
 */
package com.ixrovel.story

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class TouchEnhanceViewpager : ViewPager {

    private var disallowIntercept = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // ViewGroup clears this request on each new down event, so it is set again on every check.
        this.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.onInterceptTouchEvent(ev)
    }

    fun setRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        disallowIntercept = disallow
    }
}
