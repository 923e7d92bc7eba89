// Stand-in for com.github.chrisbanes:PhotoView (see PhotoView.java): the tap callback.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
