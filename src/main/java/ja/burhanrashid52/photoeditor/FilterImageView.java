/*
 * Keeps the bitmap last given to setImageBitmap so callers can read it back with getBitmap, and
 * reports each one to a single listener.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo of the editor; tells a listener each time a new bitmap is set.
 */
public class FilterImageView extends AppCompatImageView {

    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap sourceBitmap);
    }

    private OnImageChangedListener listener;
    private Bitmap bitmap;

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageChangedListener(OnImageChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs after the view has taken the bitmap; an image set through another setter
     * is neither recorded nor reported.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        if (listener != null) listener.onBitmapLoaded(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
