// Stand-in for the sticker library (StickerView family; no registry serves it): one layer item drawn through its own
// Matrix. Used by StickerView, DrawableSticker and TextSticker, with only the members the app calls.
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean custom;
    private boolean locked;
    private String path;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setAlpha(int alpha);

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix m) {
        matrix.set(m);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public Sticker setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
        return this;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public Sticker setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
        return this;
    }

    /** Story layers: true for a sticker made from the user's own photo. */
    public boolean isCustom() {
        return custom;
    }

    public Sticker setCustom(boolean custom) {
        this.custom = custom;
        return this;
    }

    /** Story layers: where the sticker came from (file path, resource number or emoji text). */
    public String getPath() {
        return path;
    }

    public Sticker setPath(String path) {
        this.path = path;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public Sticker setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /** Draws the content through the sticker matrix, mirrored as flipped. */
    protected void concat(Canvas canvas) {
        canvas.concat(matrix);
        if (flippedHorizontally || flippedVertically) {
            canvas.scale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public RectF getBound() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /** Corners in view coordinates: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getMappedBoundPoints() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public PointF getMappedCenterPoint() {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /** True when the view point (x, y) lies inside the transformed sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= getWidth() && pt[1] <= getHeight();
    }
}
