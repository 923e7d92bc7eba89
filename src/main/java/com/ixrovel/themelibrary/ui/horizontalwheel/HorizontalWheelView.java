/*
 * A rotation dial view. Horizontal drags change radiansAngle through setRadiansAngle, which keeps
 * it within -π..π, redraws and reports the angle to the listener. setDegreesAngle converts to
 * radians and takes the same path, so it notifies as well. onDraw places marks every π/40 across a
 * half circle seen edge-on, shifts them by the angle so they appear to roll, and fades them
 * towards the edges.
 */
package com.ixrovel.themelibrary.ui.horizontalwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rotation wheel seen from its edge: dragging turns it, the marks move with the angle, and the listener gets
 * the new angle in radians after each move. The angle stays within -180..180 degrees.
 */
public class HorizontalWheelView extends View {

    public interface Listener {
        void onRotationChanged(double radians);
    }

    /**
     * The limit for the angle in either direction, half a turn (180 degrees).
     */
    private static final double MAX_RADIANS = Math.PI;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    private double radiansAngle;
    /**
     * The x of the previous touch event, so each move is measured from the last one and not from
     * the down point.
     */
    private float lastX;

    public HorizontalWheelView(Context context) {
        this(context, null);
    }

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.GRAY);
        markPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setListener(Listener l) {
        listener = l;
    }

    public double getRadiansAngle() {
        return radiansAngle;
    }

    public double getDegreesAngle() {
        return Math.toDegrees(radiansAngle);
    }

    public void setRadiansAngle(double radians) {
        // Clamps the angle, so 4.0 rad becomes π.
        radiansAngle = Math.max(-MAX_RADIANS, Math.min(MAX_RADIANS, radians));
        invalidate();
        // Also fires for angles set from code, including when the clamp leaves the value
        // unchanged.
        if (listener != null) listener.onRotationChanged(radiansAngle);
    }

    public void setDegreesAngle(double degrees) {
        setRadiansAngle(Math.toRadians(degrees));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag across the whole width turns the wheel by half a turn.
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // A drag to the right lowers the angle. With width 400 and dx 100 the angle
                // changes by -π/4 (-45°). A zero width or no movement is skipped, so there is no
                // division by zero and no callback.
                if (getWidth() > 0 && dx != 0) setRadiansAngle(radiansAngle - dx / getWidth() * Math.PI);
                return true;
            default:
                // Up, cancel and other actions are consumed without any change.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0) return;
        double step = Math.PI / 40;
        // The angle's remainder modulo one mark spacing. Marks repeat every step, so only this
        // remainder moves them. Java % keeps the sign, so it is negative for negative angles.
        double phase = radiansAngle % step;
        for (double a = -Math.PI / 2 - phase; a <= Math.PI / 2; a += step) {
            // The sine projects the mark onto the width: angle 0 is the centre and ±π/2 are the
            // edges.
            float x = (float) (w / 2f + Math.sin(a) * w / 2f);
            // Alpha is 255 at the centre and falls off with the cosine towards the edges.
            markPaint.setAlpha((int) (255 * Math.cos(a)));
            canvas.drawLine(x, h * 0.3f, x, h * 0.7f, markPaint);
        }
        // Full alpha and white for the centre indicator, then back to gray for the next frame's
        // marks.
        markPaint.setAlpha(255);
        markPaint.setColor(Color.WHITE);
        canvas.drawLine(w / 2f, h * 0.15f, w / 2f, h * 0.85f, markPaint);
        markPaint.setColor(Color.GRAY);
    }
}
