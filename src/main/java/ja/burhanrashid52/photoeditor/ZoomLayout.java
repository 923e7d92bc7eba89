package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the photo and the brush layer; pinch zooms its content while zooming is on, a tap is
 * reported. Its own scaleX / scaleY are left to the editor's flip. The short field names are the
 * ones the editor uses: F zoom on, c fit state (1 = whole photo shown, not zoomed), x the content
 * scale that q() applies.
 */
public class ZoomLayout extends FrameLayout {

    public interface OnClickZoomLayout {
        void onClick();
    }

    /** Zooming on; off while the brush or the eraser draws. */
    public boolean F = true;
    /** 1 while the photo is shown whole (not zoomed by the user). */
    public int c = 1;
    /** The content scale q() applies. */
    public float x = 1f;

    private OnClickZoomLayout clickListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                x = Math.max(0.5f, Math.min(4f, x * detector.getScaleFactor()));
                c = x == 1f ? 1 : 0;
                q();
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) clickListener.onClick();
                return true;
            }
        });
    }

    public void setOnClickZoomLayout(OnClickZoomLayout listener) {
        clickListener = listener;
    }

    /** Applies the content scale x to every child. */
    public void q() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(x);
            child.setScaleY(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return F && ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!F) return false;
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
