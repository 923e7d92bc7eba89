/*
 * Clips its children to a rounded rectangle built from per-corner radii; the attrs argument is
 * ignored here, unlike the library, which reads its corner-radius XML attributes.
 */
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for RoundKornerLayouts' RoundKornerFrameLayout (the library is not served): a FrameLayout
 * that clips its children to rounded corners set per corner with setCornerRadius.
 */
public class RoundKornerFrameLayout extends FrameLayout {
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundKornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundKornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius, CornerType cornerType) {
        switch (cornerType) {
            case ALL: for (int i = 0; i < 8; i++) radii[i] = radius; break;
            case TOP_LEFT: radii[0] = radii[1] = radius; break;
            case TOP_RIGHT: radii[2] = radii[3] = radius; break;
            case BOTTOM_RIGHT: radii[4] = radii[5] = radius; break;
            case BOTTOM_LEFT: radii[6] = radii[7] = radius; break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
