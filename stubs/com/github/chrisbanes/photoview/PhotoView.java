// Stand-in for com.github.chrisbanes:PhotoView (served only from JitPack): the full-image view of the done screen.
// An ImageView without pinch zoom; a tap on it reports to the OnViewTapListener, as PhotoView's does.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (viewTapListener != null) {
                viewTapListener.onViewTap(v, v.getWidth() / 2f, v.getHeight() / 2f);
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }
}
