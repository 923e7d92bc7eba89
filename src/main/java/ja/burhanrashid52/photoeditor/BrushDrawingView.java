/*
 * Records each stroke as its own path with a paint made at touch-down, so later changes to colour,
 * size or opacity leave earlier strokes as drawn; onDraw replays the finished list and then the
 * stroke in progress. A kept stroke goes on strokes, undo moves the last one to redoStrokes, redo
 * moves it back, and a new stroke empties redoStrokes. A listener hears when a stroke starts and
 * when it is kept.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush layer: strokes in a colour, size and opacity, or eraser strokes that clear earlier
 * ones; finished strokes can be undone and redone.
 */
public class BrushDrawingView extends View {

    interface StrokeListener {
        void onStrokeStarted();

        void onStrokeFinished();
    }

    static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    private boolean drawingMode;
    private boolean eraser;
    private float brushSize = 25f;
    private float eraserSize = 50f;
    private int color = Color.BLACK;
    /**
     * Alpha of the next brush stroke, 0..255, as Paint.setAlpha takes it.
     */
    private int opacity = 255;
    private Stroke current;
    private float lastX, lastY;
    private StrokeListener listener;

    public BrushDrawingView(Context context) {
        super(context);
        // The software layer gives this view its own offscreen bitmap, so CLEAR strokes wipe only
        // earlier strokes and not the photo drawn beneath it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    void setStrokeListener(StrokeListener listener) {
        this.listener = listener;
    }

    /**
     * Turning drawing on always returns to the brush; setEraser is the only way into eraser mode.
     */
    void setDrawingMode(boolean on) {
        drawingMode = on;
        if (on) eraser = false;
    }

    boolean isDrawingMode() {
        return drawingMode;
    }

    void setEraser() {
        drawingMode = true;
        eraser = true;
    }

    boolean isEraser() {
        return eraser;
    }

    /**
     * Picking a size, colour or opacity also leaves eraser mode, so the next stroke is a brush
     * stroke.
     */
    void setBrushSize(float size) {
        brushSize = size;
        eraser = false;
    }

    float getBrushSize() {
        return brushSize;
    }

    void setColor(int color) {
        this.color = color;
        eraser = false;
    }

    int getColor() {
        return color;
    }

    void setOpacity(int opacity) {
        this.opacity = opacity;
        eraser = false;
    }

    int getOpacity() {
        return opacity;
    }

    int getStrokeCount() {
        return strokes.size();
    }

    List<Stroke> getStrokes() {
        return strokes;
    }

    boolean undo() {
        if (strokes.isEmpty()) return false;
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    boolean redo() {
        if (redoStrokes.isEmpty()) return false;
        strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
        invalidate();
        return true;
    }

    boolean canRedo() {
        return !redoStrokes.isEmpty();
    }

    void clear() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    private Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        if (eraser) {
            p.setStrokeWidth(eraserSize);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            p.setStrokeWidth(brushSize);
            p.setColor(color);
            // Alpha is set after the colour because setColor also sets the paint's alpha from the
            // colour; the other order would lose the chosen opacity.
            p.setAlpha(opacity);
        }
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke s : strokes) canvas.drawPath(s.path, s.paint);
        if (current != null) canvas.drawPath(current.path, current.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside drawing mode the touch is refused, so it reaches the views below.
        if (!drawingMode) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                current = new Stroke(path, newPaint());
                lastX = x;
                lastY = y;
                if (listener != null) listener.onStrokeStarted();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Each move curves to the midpoint of the last and new points with the last
                    // point as control: from (0,0) to (10,4) it ends at (5,2), smoothing the line
                    // between touch samples.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // The final segment reaches the lift point, which the midpoint curves stop
                    // short of; only a stroke kept here can be undone, and keeping it empties the
                    // redo stack.
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    redoStrokes.clear();
                    current = null;
                    if (listener != null) listener.onStrokeFinished();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without entering the history or telling the
                // listener.
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
