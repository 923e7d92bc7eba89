// Stand-in for com.github.gabrielbb.cutout.DrawView of the Cut-Out library (JitPack only, and customised by the app:
// CUTOUT/REPAIR/NONE actions, an offset, setBitmapAi), which no registry serves. The image is edited as an int[] of
// ARGB pixels (no Canvas compositing), so it works the same on a device and on the JVM: MANUAL_CLEAR erases a round
// brush, REPAIR paints the source pixels back, AUTO_CLEAR clears the touched colour region, CUTOUT keeps what a
// freehand lasso encloses. Every edit can be undone and redone.
package com.github.gabrielbb.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawView extends View {

    public enum DrawViewAction { NONE, CUTOUT, MANUAL_CLEAR, AUTO_CLEAR, REPAIR }

    private static final int MAX_UNDO = 15;
    private static final int MAX_SIDE = 2048;
    /** Largest per-channel difference from the touched colour that AUTO_CLEAR still clears. */
    private static final int AUTO_CLEAR_TOLERANCE = 40;

    private Bitmap shown;
    private int[] pixels;
    private int[] source;
    private int bw, bh;
    private final ArrayDeque<int[]> undoStack = new ArrayDeque<>();
    private final ArrayDeque<int[]> redoStack = new ArrayDeque<>();

    private DrawViewAction action = DrawViewAction.NONE;
    private float brushSize;
    private float offset;

    private float scale, dx, dy;
    private boolean stroking;
    private float lastX, lastY;
    private final List<float[]> lasso = new ArrayList<>();
    private final Path lassoPath = new Path();
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushSize = 30 * getResources().getDisplayMetrics().density;
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outline.setColor(Color.RED);
    }

    void setBitmap(Bitmap bitmap) {
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int side = Math.max(b.getWidth(), b.getHeight());
        if (side > MAX_SIDE) {
            float f = (float) MAX_SIDE / side;
            b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * f)),
                    Math.max(1, Math.round(b.getHeight() * f)), true);
        }
        bw = b.getWidth();
        bh = b.getHeight();
        pixels = new int[bw * bh];
        b.getPixels(pixels, 0, bw, 0, 0, bw, bh);
        source = pixels.clone();
        shown = b.isMutable() ? b : b.copy(Bitmap.Config.ARGB_8888, true);
        undoStack.clear();
        redoStack.clear();
        updateFit();
        invalidate();
    }

    /** Replaces the picture with the result of the AI background removal, as an undoable edit. */
    public void setBitmapAi(Bitmap bitmap) {
        if (pixels == null) {
            setBitmap(bitmap);
            return;
        }
        Bitmap b = bitmap;
        if (b.getWidth() != bw || b.getHeight() != bh) b = Bitmap.createScaledBitmap(b, bw, bh, true);
        int[] next = new int[bw * bh];
        b.getPixels(next, 0, bw, 0, 0, bw, bh);
        pushUndo();
        pixels = next;
        flush(0, 0, bw, bh);
    }

    void setAction(DrawViewAction action) {
        this.action = action;
    }

    void setBrushSize(int size) {
        brushSize = Math.max(1, size) * getResources().getDisplayMetrics().density;
    }

    void setOffset(int offset) {
        this.offset = offset * getResources().getDisplayMetrics().density;
    }

    /** Ends the current stroke and drops an unfinished lasso. */
    void resetTool() {
        stroking = false;
        lasso.clear();
        lassoPath.reset();
        invalidate();
    }

    /** Ends the current stroke; an unfinished lasso with an area is cut as if the finger was lifted. */
    void applyChanges() {
        if (lasso.size() > 2) cutLasso();
        resetTool();
    }

    void undo() {
        if (undoStack.isEmpty()) return;
        redoStack.push(pixels);
        pixels = undoStack.pop();
        flush(0, 0, bw, bh);
    }

    void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.push(pixels);
        pixels = redoStack.pop();
        flush(0, 0, bw, bh);
    }

    Bitmap getCurrentBitmap() {
        return pixels == null ? null : Bitmap.createBitmap(pixels, bw, bh, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFit();
    }

    private void updateFit() {
        if (bw == 0 || getWidth() == 0 || getHeight() == 0) {
            scale = 0;
            return;
        }
        scale = Math.min((float) getWidth() / bw, (float) getHeight() / bh);
        dx = (getWidth() - bw * scale) / 2f;
        dy = (getHeight() - bh * scale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown == null || scale <= 0) return;
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        canvas.drawBitmap(shown, 0, 0, null);
        canvas.restore();
        if (!lasso.isEmpty()) canvas.drawPath(lassoPath, outline);
        if (stroking && (action == DrawViewAction.MANUAL_CLEAR || action == DrawViewAction.REPAIR)) {
            canvas.drawCircle(lastX * scale + dx, lastY * scale + dy, brushSize / 2f, outline);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (action == DrawViewAction.NONE || pixels == null || scale <= 0) return super.onTouchEvent(event);
        float x = (event.getX() - dx) / scale;
        float y = (event.getY() - offset - dy) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroking = true;
                if (action == DrawViewAction.AUTO_CLEAR) {
                    autoClear((int) x, (int) y);
                } else if (action == DrawViewAction.CUTOUT) {
                    lasso.clear();
                    lasso.add(new float[]{x, y});
                    lassoPath.reset();
                    lassoPath.moveTo(event.getX(), event.getY() - offset);
                } else {
                    pushUndo();
                    brush(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!stroking) break;
                if (action == DrawViewAction.CUTOUT) {
                    lasso.add(new float[]{x, y});
                    lassoPath.lineTo(event.getX(), event.getY() - offset);
                } else if (action != DrawViewAction.AUTO_CLEAR) {
                    brush(lastX, lastY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroking && action == DrawViewAction.CUTOUT && lasso.size() > 2) cutLasso();
                resetTool();
                return true;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void pushUndo() {
        undoStack.push(pixels.clone());
        while (undoStack.size() > MAX_UNDO) undoStack.removeLast();
        redoStack.clear();
    }

    /** Erases (or, in REPAIR, restores from the source) a round brush along the segment, in bitmap pixels. */
    private void brush(float x0, float y0, float x1, float y1) {
        float r = Math.max(0.5f, brushSize / 2f / scale);
        float len = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(len / Math.max(1f, r / 2f)));
        int left = bw, top = bh, right = -1, bottom = -1;
        boolean repair = action == DrawViewAction.REPAIR;
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            int minX = Math.max(0, (int) Math.floor(cx - r)), maxX = Math.min(bw - 1, (int) Math.ceil(cx + r));
            int minY = Math.max(0, (int) Math.floor(cy - r)), maxY = Math.min(bh - 1, (int) Math.ceil(cy + r));
            for (int py = minY; py <= maxY; py++) {
                for (int px = minX; px <= maxX; px++) {
                    float ddx = px + 0.5f - cx, ddy = py + 0.5f - cy;
                    if (ddx * ddx + ddy * ddy > r * r) continue;
                    int i = py * bw + px;
                    pixels[i] = repair ? source[i] : Color.TRANSPARENT;
                }
            }
            if (minX <= maxX && minY <= maxY) {
                left = Math.min(left, minX);
                top = Math.min(top, minY);
                right = Math.max(right, maxX);
                bottom = Math.max(bottom, maxY);
            }
        }
        if (right >= left && bottom >= top) flush(left, top, right - left + 1, bottom - top + 1);
    }

    /** Clears the 4-connected region around (x, y) whose colour is close to the touched pixel's. */
    private void autoClear(int x, int y) {
        if (x < 0 || y < 0 || x >= bw || y >= bh) return;
        int seed = pixels[y * bw + x];
        if (Color.alpha(seed) == 0) return;
        pushUndo();
        int[] queue = new int[bw * bh];
        int head = 0, tail = 0;
        queue[tail++] = y * bw + x;
        pixels[y * bw + x] = Color.TRANSPARENT;
        while (head < tail) {
            int i = queue[head++];
            int px = i % bw, py = i / bw;
            for (int k = 0; k < 4; k++) {
                int nx = px + (k == 0 ? 1 : k == 1 ? -1 : 0), ny = py + (k == 2 ? 1 : k == 3 ? -1 : 0);
                if (nx < 0 || ny < 0 || nx >= bw || ny >= bh) continue;
                int j = ny * bw + nx;
                int c = pixels[j];
                if (Color.alpha(c) == 0 || !close(c, seed)) continue;
                pixels[j] = Color.TRANSPARENT;
                queue[tail++] = j;
            }
        }
        flush(0, 0, bw, bh);
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= AUTO_CLEAR_TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= AUTO_CLEAR_TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= AUTO_CLEAR_TOLERANCE;
    }

    /** Keeps the pixels whose centres the closed lasso encloses (even-odd rule) and clears the rest. */
    private void cutLasso() {
        pushUndo();
        int n = lasso.size();
        float[] xs = new float[n];
        for (int py = 0; py < bh; py++) {
            float cy = py + 0.5f;
            int count = 0;
            for (int k = 0; k < n; k++) {
                float[] a = lasso.get(k), b = lasso.get((k + 1) % n);
                if ((a[1] <= cy && b[1] > cy) || (b[1] <= cy && a[1] > cy)) {
                    xs[count++] = a[0] + (cy - a[1]) / (b[1] - a[1]) * (b[0] - a[0]);
                }
            }
            Arrays.sort(xs, 0, count);
            int row = py * bw, k = 0;
            for (int px = 0; px < bw; px++) {
                float cx = px + 0.5f;
                while (k < count && xs[k] <= cx) k++;
                if ((k & 1) == 0) pixels[row + px] = Color.TRANSPARENT;
            }
        }
        lasso.clear();
        flush(0, 0, bw, bh);
    }

    private void flush(int left, int top, int w, int h) {
        shown.setPixels(pixels, top * bw + left, bw, left, top, w, h);
        invalidate();
    }
}
