// Stand-in for the sticker library (StickerView; no registry serves it): a FrameLayout layer that draws its stickers,
// moves them with one finger, scales and rotates them with two fingers or the zoom icon, selects them on touch,
// flips them and deletes them with the corner icons, and reports each step to its listener. It carries the
// method names of every caller (setBorderAndIconsShown / showBorderAndIcons / setShowBorderAndIcons / ... are one).
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends FrameLayout {

    /** Callbacks of the sticker layer. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        /** The third icon (flip / edit) was used. */
        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerReplaced(Sticker sticker);

        void onSingleTapConfirmed();

        /** A tap on a sticker: its index in the layer and the sticker. */
        void onSingleTapUp(int index, Sticker sticker);
    }

    /** The grid collage editor's name for the listener. */
    public interface StickerListener extends OnStickerOperationListener {
    }

    /** The free-style editor's name for the listener. */
    public interface StickerEventListener extends OnStickerOperationListener {
    }

    public static final int ICON_DELETE = 0, ICON_ZOOM = 1, ICON_FLIP = 2;
    private static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final boolean[] iconsEnabled = {true, true, true};
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;

    private Sticker handlingSticker;
    private OnStickerOperationListener listener;
    private boolean showBorder = true;
    private boolean showIcons = true;
    private boolean locked;
    private int mode = NONE;
    private int currentIcon = -1;
    private float downX, downY, oldDistance, oldRotation;
    private PointF midPoint = new PointF();
    private boolean moved;
    private long lastClickTime;
    private Sticker lastClickSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        iconPaint.setColor(0xFF555555);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2 * density);
    }

    // ---- listener -------------------------------------------------------------------------------

    public StickerView setOnStickerOperationListener(OnStickerOperationListener l) {
        listener = l;
        return this;
    }

    public void setStickerListener(OnStickerOperationListener l) {
        listener = l;
    }

    public void setOnStickerEventListener(OnStickerOperationListener l) {
        listener = l;
    }

    // ---- stickers -------------------------------------------------------------------------------

    public StickerView addSticker(Sticker sticker) {
        return addSticker(sticker, 1);
    }

    /** Adds the sticker centred (position 1 = centre), scaled to fit the layer, and selects it. */
    public StickerView addSticker(final Sticker sticker, final int position) {
        // The position argument is ignored and every sticker is centred, whereas the library
        // places the sticker by its position flags (centre, top, bottom, left, right).
        if (isLaidOut() && getWidth() > 0) {
            addStickerImmediately(sticker);
        } else {
            post(() -> addStickerImmediately(sticker));
        }
        return this;
    }

    public StickerView addStickerAt(Sticker sticker, int position) {
        return addSticker(sticker, position);
    }

    private void addStickerImmediately(Sticker sticker) {
        placeSticker(sticker);
        handlingSticker = sticker;
        stickers.add(sticker);
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    private void placeSticker(Sticker sticker) {
        Matrix m = new Matrix();
        float w = getWidth(), h = getHeight();
        float sw = sticker.getWidth(), sh = sticker.getHeight();
        m.postTranslate((w - sw) / 2f, (h - sh) / 2f);
        float fit = Math.min(w / sw, h / sh);
        boolean plainText = sticker instanceof TextSticker && sticker.getDrawable() == null;
        float scale = plainText ? Math.min(1f, fit * 0.9f) : fit / 2f;
        m.postScale(scale, scale, w / 2f, h / 2f);
        if (sticker instanceof TextSticker) {
            m.postTranslate(((TextSticker) sticker).getTransX(), ((TextSticker) sticker).getTransY());
        }
        sticker.setMatrix(m);
    }

    /** Puts the sticker in place of the selected one, keeping its position, size and angle. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) return false;
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) return false;
        if (sticker != handlingSticker) {
            sticker.setMatrix(handlingSticker.getMatrix());
            sticker.setFlippedHorizontally(handlingSticker.isFlippedHorizontally());
            sticker.setFlippedVertically(handlingSticker.isFlippedVertically());
        }
        stickers.set(index, sticker);
        handlingSticker = sticker;
        if (listener != null) listener.onStickerReplaced(sticker);
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return false;
        if (handlingSticker == sticker) handlingSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return handlingSticker != null && remove(handlingSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public void clearAll() {
        removeAllStickers();
    }

    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean isEmpty() {
        return stickers.isEmpty();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public boolean hasActiveSticker() {
        return handlingSticker != null;
    }

    /** Mirrors the sticker left-right; on a text sticker the third icon edits instead. */
    public void flip(Sticker sticker) {
        if (sticker == null || sticker instanceof TextSticker) return;
        sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        invalidate();
    }

    // ---- controls -------------------------------------------------------------------------------

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public void setBorderAndIconsShown(boolean border, boolean icons) {
        showBorder = border;
        showIcons = icons;
        invalidate();
    }

    public void showBorderAndIcons(boolean border, boolean icons) {
        setBorderAndIconsShown(border, icons);
    }

    public void setShowBorderAndIcons(boolean border, boolean icons) {
        setBorderAndIconsShown(border, icons);
    }

    public void setControlsVisible(boolean border, boolean icons) {
        setBorderAndIconsShown(border, icons);
    }

    public void showControls(boolean border, boolean icons) {
        setBorderAndIconsShown(border, icons);
    }

    /** Hides border and icons. */
    public void hideAll() {
        setBorderAndIconsShown(false, false);
    }

    public boolean isBorderShown() {
        return showBorder;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public boolean isIconsShown() {
        return showIcons;
    }

    public boolean isShowIcons() {
        return showIcons;
    }

    /** Which corner icons work: delete (top left), zoom (bottom right), flip / edit (top right). */
    public void setControlsShown(boolean delete, boolean zoom, boolean flip) {
        iconsEnabled[ICON_DELETE] = delete;
        iconsEnabled[ICON_ZOOM] = zoom;
        iconsEnabled[ICON_FLIP] = flip;
        invalidate();
    }

    public void setIconsEnabled(boolean delete, boolean zoom, boolean flip) {
        setControlsShown(delete, zoom, flip);
    }

    // ---- drawing --------------------------------------------------------------------------------

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        for (Sticker s : stickers) placeSticker(s);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.draw(canvas);
        if (handlingSticker == null || locked) return;
        float[] p = handlingSticker.getMappedBoundPoints();
        if (showBorder) {
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        }
        if (showIcons) {
            for (int i = 0; i < 3; i++) {
                if (!iconsEnabled[i]) continue;
                float[] c = iconCenter(p, i);
                // Each icon is drawn as a grey circle with a line glyph, whereas the library draws
                // each icon's own drawable at that corner.
                canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
                float g = iconRadius / 2;
                if (i == ICON_DELETE) {
                    canvas.drawLine(c[0] - g, c[1] - g, c[0] + g, c[1] + g, glyphPaint);
                    canvas.drawLine(c[0] - g, c[1] + g, c[0] + g, c[1] - g, glyphPaint);
                } else if (i == ICON_ZOOM) {
                    canvas.drawLine(c[0] - g, c[1] - g, c[0] + g, c[1] + g, glyphPaint);
                } else {
                    canvas.drawLine(c[0] - g, c[1], c[0] + g, c[1], glyphPaint);
                }
            }
        }
    }

    private static float[] iconCenter(float[] p, int icon) {
        switch (icon) {
            case ICON_DELETE:
                return new float[]{p[0], p[1]};
            case ICON_FLIP:
                return new float[]{p[2], p[3]};
            default:
                return new float[]{p[6], p[7]};
        }
    }

    // ---- touch ----------------------------------------------------------------------------------

    private int findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons) return -1;
        float[] p = handlingSticker.getMappedBoundPoints();
        for (int i = 0; i < 3; i++) {
            if (!iconsEnabled[i]) continue;
            float[] c = iconCenter(p, i);
            if (Math.hypot(x - c[0], y - c[1]) <= iconRadius * 1.5f) return i;
        }
        return -1;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.getX(), ev.getY()) >= 0 || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two-finger zoom starts whenever a sticker is handled, whereas the library also
                // requires the second finger to land inside that sticker and not on an icon.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.getMatrix());
                    mode = ZOOM_WITH_TWO_FINGER;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && listener != null) {
                    listener.onStickerZoomFinished(handlingSticker);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** A click handed back by the free-style editor: the sticker becomes the handled one (its tap handler shows or hides the frame). */
    public void onStickerClicked(Sticker sticker) {
        onStickerTouchedDown(sticker);
    }

    /** A touch handed back by the free-style editor: the sticker (one of this layer's) becomes the handled one. */
    public void onStickerTouchedDown(Sticker sticker) {
        if (stickers.contains(sticker)) handlingSticker = sticker;
        invalidate();
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = findIcon(downX, downY);
        if (currentIcon >= 0) {
            mode = ICON;
            midPoint = handlingSticker.getMappedCenterPoint();
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
        } else {
            mode = DRAG;
            handlingSticker = findSticker(downX, downY);
        }
        invalidate();
        if (handlingSticker == null) {
            mode = NONE;
            return false;
        }
        downMatrix.set(handlingSticker.getMatrix());
        if (listener != null) listener.onStickerTouchedDown(handlingSticker);
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        if (handlingSticker == null) return;
        float x = event.getX(), y = event.getY();
        if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) moved = true;
        moveMatrix.set(downMatrix);
        if (mode == DRAG) {
            moveMatrix.postTranslate(x - downX, y - downY);
        } else if (mode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2) {
            float d = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float r = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            moveMatrix.postScale(d / oldDistance, d / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(r - oldRotation, midPoint.x, midPoint.y);
        } else if (mode == ICON && currentIcon == ICON_ZOOM && oldDistance > 0) {
            float d = distance(midPoint.x, midPoint.y, x, y);
            float r = rotation(midPoint.x, midPoint.y, x, y);
            moveMatrix.postScale(d / oldDistance, d / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(r - oldRotation, midPoint.x, midPoint.y);
        } else {
            return;
        }
        handlingSticker.setMatrix(moveMatrix);
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            mode = NONE;
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mode == ICON) {
            if (currentIcon == ICON_DELETE) {
                remove(sticker);
            } else if (currentIcon == ICON_FLIP) {
                flip(sticker);
                if (listener != null) listener.onStickerFlipped(sticker);
            } else if (listener != null) {
                listener.onStickerZoomFinished(sticker);
            }
        } else if (mode == DRAG && !moved) {
            if (sticker == lastClickSticker && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                if (listener != null) listener.onStickerDoubleTapped(sticker);
            } else if (listener != null) {
                listener.onStickerClicked(sticker);
                listener.onSingleTapUp(stickers.indexOf(sticker), sticker);
            }
            lastClickTime = now;
            lastClickSticker = sticker;
        } else if (mode == DRAG && listener != null) {
            listener.onStickerDragFinished(sticker);
        }
        mode = NONE;
        currentIcon = -1;
        invalidate();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
