/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius comes from the radius XML attribute and defaults to 16. Every constructor ends in the
 * three-argument one, which reads the attribute, and onDraw rebuilds the clip path from the
 * current size on each frame.
 */
package com.ixrovel.themelibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("AppCompatCustomView")
public class RoundRectCornerImageView extends AppCompatImageView {

    private Path path;
    private RectF rect;
    private float radius = 16.0f;
            
    public RoundRectCornerImageView(Context context) {
        this(context, null);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The rectangle is rebuilt on each frame so size changes are picked up. The reset
            // stops earlier rectangles from building up in the path.
            rect = new RectF(0, 0, this.getWidth(), this.getHeight());
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The clip is set before super draws, so the image is cut off at the corners.
            canvas.clipPath(path);
            super.onDraw(canvas);
        } catch(OutOfMemoryError oom) {
            // Skip this frame when out of memory
        }
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectCornerImageView, defStyle, 0);
            // The radius is used as a pixel value. If reading fails, the default of 16 stays.
            radius = a.getFloat(R.styleable.RoundRectCornerImageView_radius, 16.0f);
        } catch (Exception e) {
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
