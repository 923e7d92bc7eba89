/*
 * Pads every RecyclerView item with the full gap above and below and half of it on each side, so
 * two neighbours' halves add up to one gap (space 10: 5 + 5).
 */
package wg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gap around every item of a strip.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space, space / 2, space);
    }
}
