// Stand-in for the puzzle piece of the PuzzleView library fork (no registry serves it): one bitmap shown in one area
// of the layout, centre-cropped into it, with its own pan offset, colour filter and drawing bounds.
package com.dorrelin.puzzle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class PuzzlePiece {
    private Bitmap bitmap;
    private String path = "";
    private final RectF bounds = new RectF();
    private float panX, panY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    /** Where the piece draws, in view pixels. */
    public RectF getBounds() {
        return new RectF(bounds);
    }

    void setBounds(RectF r) {
        bounds.set(r);
    }

    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }

    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    /** Moves the image inside its area; the image never leaves a gap in the area. */
    public void translate(float dx, float dy) {
        panX += dx;
        panY += dy;
    }

    /** The matrix that centre-crops the bitmap into the bounds, then pans it within the overflow. */
    public Matrix getMatrix() {
        Matrix m = new Matrix();
        if (bitmap == null || bounds.isEmpty()) return m;
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float maxX = (w - bounds.width()) / 2f, maxY = (h - bounds.height()) / 2f;
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
        m.setScale(scale, scale);
        m.postTranslate(bounds.centerX() - w / 2f + panX, bounds.centerY() - h / 2f + panY);
        return m;
    }

    public void draw(Canvas canvas, float radius) {
        if (bitmap == null || bitmap.isRecycled() || bounds.isEmpty()) return;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(getMatrix());
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setShader(null);
    }
}
