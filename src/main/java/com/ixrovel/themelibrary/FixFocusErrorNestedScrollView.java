/*
 * A NestedScrollView that runs the normal size-change handling but catches and discards any
 * Throwable raised there, so it never propagates to the layout pass.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FixFocusErrorNestedScrollView extends NestedScrollView {
    public FixFocusErrorNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        try{
            super.onSizeChanged(w, h, oldw, oldh);
        }catch (Throwable t){}

    }
}
