/*
 * Fills the lower half of the oval inscribed in the bounds with one colour; alpha and colour
 * filters are applied to its paint.
 */
package com.ixrovel.themelibrary;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A half circle (the lower half) in one colour: the accent swatch of a theme in the colour grid.
 */
public class SemiCircleDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SemiCircleDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        oval.set(b.left, b.top, b.right, b.bottom);
        // Angles run clockwise from three o'clock, so 0 to 180 sweeps the bottom, and useCenter
        // closes it into a half disc. In 0,0,100,100 bounds only the part from y 50 to 100 is
        // filled.
        canvas.drawArc(oval, 0, 180, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
