// Stand-in for the crop view of the SimpleCropView fork (com.isseiaoki.simplecropview; the fork with these crop modes
// and the load(Bitmap) request is served by no registry): an ImageView that fits its bitmap, draws a crop frame of
// the chosen mode over it (free, fixed ratios, circle), lets the frame be moved and its corners dragged, and cuts the
// framed part of the bitmap out (as a circle for CIRCLE). d0(bitmap).a(cb) loads, z(uri).b(cb) crops.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cropcallback.LoadCallback;
import cropcallback.SaveCallback;

public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        ORIGINAL(0, 0), TRANSFORMS(0, 0), TRANSFORMS_X(0, 0), TRANSFORMS_Y(0, 0), FREE(0, 0), SQUARE(1, 1),
        PORTRAIT(4, 5), STORY(9, 16), POST(1, 1), COVER(16, 6), CIRCLE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3),
        RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /** The load request returned by d0(bitmap). */
    public class LoadRequest {
        private final Bitmap bitmap;

        LoadRequest(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void a(LoadCallback callback) {
            setSourceBitmap(bitmap);
            if (callback != null) callback.onComplete();
        }
    }

    /** The crop request returned by z(uri). */
    public class CropRequest {
        public void b(SaveCallback callback) {
            try {
                Bitmap out = getCroppedBitmap();
                if (out == null) throw new IllegalStateException("no image");
                if (callback != null) callback.onSuccess(out);
            } catch (Throwable t) {
                if (callback != null) callback.onError(t);
            }
        }
    }

    private static final float HANDLE = 48f;
    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x88000000);
    }

    public LoadRequest d0(Bitmap bitmap) {
        return new LoadRequest(bitmap);
    }

    public CropRequest z(Uri saveUri) {
        return new CropRequest();
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.FREE : mode;
        resetFrame();
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return source;
    }

    public RectF getFrameRect() {
        return new RectF(frame);
    }

    private void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
        setImageBitmap(bitmap);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /** The image rectangle inside the view (fit centre), and the largest frame of the mode's ratio inside it. */
    private void resetFrame() {
        if (source == null) return;
        float vw = getWidth() > 0 ? getWidth() : source.getWidth();
        float vh = getHeight() > 0 ? getHeight() : source.getHeight();
        float scale = Math.min(vw / source.getWidth(), vh / source.getHeight());
        float iw = source.getWidth() * scale, ih = source.getHeight() * scale;
        imageRect.set((vw - iw) / 2f, (vh - ih) / 2f, (vw + iw) / 2f, (vh + ih) / 2f);
        frame.set(imageRect);
        float rw = ratioW(), rh = ratioH();
        if (rw > 0 && rh > 0) {
            float fw = iw, fh = iw * rh / rw;
            if (fh > ih) {
                fh = ih;
                fw = ih * rw / rh;
            }
            frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                    imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        }
    }

    private float ratioW() {
        if (cropMode == CropMode.ORIGINAL && source != null) return source.getWidth();
        return cropMode.w;
    }

    private float ratioH() {
        if (cropMode == CropMode.ORIGINAL && source != null) return source.getHeight();
        return cropMode.h;
    }

    /** The framed part of the source bitmap, at the source's resolution; a circle for CIRCLE. */
    public Bitmap getCroppedBitmap() {
        if (source == null || imageRect.width() <= 0) return null;
        float scale = source.getWidth() / imageRect.width();
        Rect r = new Rect(Math.round((frame.left - imageRect.left) * scale), Math.round((frame.top - imageRect.top) * scale),
                Math.round((frame.right - imageRect.left) * scale), Math.round((frame.bottom - imageRect.top) * scale));
        r.intersect(0, 0, source.getWidth(), source.getHeight());
        if (r.width() <= 0 || r.height() <= 0) return null;
        Bitmap out = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
        if (cropMode != CropMode.CIRCLE) return out;
        Bitmap circle = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(circle);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(out, 0, 0, p);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) return;
        Path shade = new Path();
        shade.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) shade.addOval(frame, Path.Direction.CCW);
        else shade.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        if (cropMode == CropMode.CIRCLE) canvas.drawOval(frame, framePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (source == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) moveCorner(dragCorner, x, y);
                else moveFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        float[][] c = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(c[i][0] - x) < HANDLE && Math.abs(c[i][1] - y) < HANDLE) return i;
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    /** Drags one corner, the opposite corner fixed; fixed-ratio modes keep their ratio. */
    private void moveCorner(int corner, float x, float y) {
        x = Math.max(imageRect.left, Math.min(x, imageRect.right));
        y = Math.max(imageRect.top, Math.min(y, imageRect.bottom));
        float ax = (corner == 0 || corner == 2) ? frame.right : frame.left;
        float ay = (corner == 0 || corner == 1) ? frame.bottom : frame.top;
        float w = Math.max(HANDLE, Math.abs(x - ax)), h = Math.max(HANDLE, Math.abs(y - ay));
        float rw = ratioW(), rh = ratioH();
        if (rw > 0 && rh > 0) h = w * rh / rw;
        float l = x < ax ? ax - w : ax, t = y < ay ? ay - h : ay;
        RectF next = new RectF(l, t, l + w, t + h);
        if (imageRect.contains(next)) frame.set(next);
    }
}
