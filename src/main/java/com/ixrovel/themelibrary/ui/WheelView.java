/*
 * A horizontal scale view that draws its items as ticks spaced itemWidth apart, placed relative to
 * selectedIndex so that the selected item sits on the white centre line. While a finger drags,
 * offset shifts the ticks. When the finger lifts, onTouchEvent turns the drag distance into a
 * whole number of items and passes the new index to selectIndex. selectIndex clamps it, clears
 * offset, redraws and notifies the listener. setItems replaces the list and pulls selectedIndex
 * back inside it without notifying.
 */
package com.ixrovel.themelibrary.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal scale of labelled items: the item under the centre line is the selected one. Dragging scrolls the
 * scale, lifting the finger snaps to the nearest item and reports its index; selectIndex does the same from code.
 */
public class WheelView extends View {

    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelItemSelectedListener listener;
    private int selectedIndex;
    private float offset;
    private float downX;
    /**
     * The spacing between neighbouring ticks, 12 dp. It is also the drag distance that moves the
     * selection by one item.
     */
    private final float itemWidth;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 12 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        // Clamps the index to the last item, so index 7 with 5 new items becomes 4. On an empty
        // list max(0, -1) is 0, so selectedIndex becomes 0.
        selectedIndex = Math.min(selectedIndex, Math.max(0, items.size() - 1));
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void selectIndex(int index) {
        // With no items there is nothing to select, and the listener is not called.
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        // Resetting offset makes the next draw put the selected item exactly on the centre line,
        // which ends any drag shift.
        offset = 0;
        invalidate();
        // Called even when the index did not change, for example after a tap with no movement.
        if (listener != null) listener.onWheelItemSelected(selectedIndex);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener l) {
        listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point, not from the last move, so the ticks
                // follow the finger directly.
                offset = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A drag to the right (positive dx) moves to lower indexes. With itemWidth 24 px,
                // a drag of +50 px gives round(2.08) = 2, so index 10 becomes 8. selectIndex then
                // clamps the result.
                selectIndex(selectedIndex - Math.round((event.getX() - downX) / itemWidth));
                return true;
            default:
                // Other actions, such as cancel, drop the drag shift without changing the
                // selection.
                offset = 0;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float h = getHeight();
        for (int i = 0; i < items.size(); i++) {
            // Item i sits (i - selectedIndex) item widths from the centre, plus the current drag
            // offset.
            float x = cx + (i - selectedIndex) * itemWidth + offset;
            // Ticks outside the view bounds are not drawn.
            if (x < 0 || x > getWidth()) continue;
            // Items 9, 19, 29 and so on get a taller tick and their label.
            boolean major = i % 10 == 9;
            canvas.drawLine(x, h * (major ? 0.3f : 0.45f), x, h * 0.7f, tickPaint);
            if (major) canvas.drawText(items.get(i), x, h * 0.25f, textPaint);
        }
        // The centre line uses the shared paint in white. The paint is set back to gray so the
        // next frame's ticks stay gray.
        tickPaint.setColor(Color.WHITE);
        canvas.drawLine(cx, h * 0.2f, cx, h * 0.8f, tickPaint);
        tickPaint.setColor(Color.GRAY);
    }
}
