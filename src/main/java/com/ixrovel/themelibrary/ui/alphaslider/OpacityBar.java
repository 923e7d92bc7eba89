/*
 * A horizontal opacity slider: a rounded bar shaded from the set colour at alpha 0 to the same
 * colour at alpha 255, with a white circle at the current opacity. The gradient depends on both
 * the colour and the view width, so setColor and onSizeChanged rebuild it. Touch down, move and up
 * events map the finger's x to 0..255 through setOpacity and then tell the listener. setOpacity
 * itself sends no callback, so code can move the thumb silently.
 */
package com.ixrovel.themelibrary.ui.alphaslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar from transparent to the set colour; dragging the thumb picks an opacity from 0
 * (left end) to 255 (right end) and reports it to the listener.
 */
public class OpacityBar extends View {

    public interface OnOpacityChangedListener {
        void onOpacityChanged(int opacity);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used for the default 32 dp height and the 3 dp half-thickness of the bar.
     */
    private final float density;
    private int color = Color.BLACK;
    private int opacity = 255;
    private OnOpacityChangedListener listener;

    public OpacityBar(Context context) {
        this(context, null);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnOpacityChangedListener(OnOpacityChangedListener listener) {
        this.listener = listener;
    }

    /** Colour of the opaque end; the opacity stays as it is. */
    public void setColor(int color) {
        this.color = color;
        updateShader();
        invalidate();
    }

    /** Moves the thumb to the given opacity (0..255) without telling the listener. */
    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(255, opacity));
        invalidate();
    }

    public int getOpacity() {
        return opacity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32 dp but follows the parent's spec. The resolved height is then passed on as
        // EXACTLY.
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    /**
     * Half the view height. The bar starts and ends this far in from each side so that the thumb
     * circle fits at both ends.
     */
    private float radius() {
        return getHeight() / 2f;
    }

    private void updateShader() {
        float r = radius();
        // The end x is at least r + 1, so the gradient has a non-zero length even when the view is
        // narrower than its height or has zero width. CLAMP keeps the end colours beyond the ends.
        barPaint.setShader(new LinearGradient(r, 0, Math.max(r + 1, getWidth() - r), 0,
                Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)),
                Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)),
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        // Half the bar thickness, never below 1 px.
        float barHalf = Math.max(1f, 3 * density);
        canvas.drawRoundRect(r, cy - barHalf, getWidth() - r, cy + barHalf, barHalf, barHalf, barPaint);
        // Opacity 0 puts the thumb at x = r and 255 puts it at width - r. For example, with width
        // 300, height 40 and opacity 128: 20 + 260 * 128 / 255 ≈ 150.5.
        float x = r + (getWidth() - 2 * r) * opacity / 255f;
        canvas.drawCircle(x, cy, r * 0.7f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // While the finger is down, the parent (such as a scrolling container) may not take
            // over the gesture. On up, it may again.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float r = radius();
            // The track length between the two thumb limits. It is at least 1, so the division
            // below never divides by zero.
            float span = Math.max(1f, getWidth() - 2 * r);
            // For example, with r 20, width 300 and x 150: 130 / 260 * 255 = 127.5, which rounds
            // to 128. A finger past either end is clamped to 0 or 255 by setOpacity.
            setOpacity(Math.round((event.getX() - r) / span * 255f));
            if (listener != null) {
                // Reported on every down, move and up, even when the value is unchanged.
                listener.onOpacityChanged(opacity);
            }
            return true;
        }
        // Cancel and other actions go to the default View handling.
        return super.onTouchEvent(event);
    }
}
