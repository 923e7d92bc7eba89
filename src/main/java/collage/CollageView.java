/*
 * Lays out a template collage in a FrameLayout: setup builds one CollageItemView per photo slot,
 * and placeItems sizes each one by margins taken from the slot's template-unit frame, so setup
 * must run before the spacing and selection calls have anything to act on. Taps go through
 * onItemClicked, which keeps selectedIndex (-1 when none) and selects, deselects, or, with swap on
 * and another slot selected, exchanges the two slots' image paths. The listener hears each
 * outcome. restoreState and refresh re-read paths from the PhotoItem list the views share.
 */
package collage;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import collageview.PhotoItem;

/**
 * A template collage: one CollageItemView per photo slot, placed at the slot's frame (template units times the
 * scale) less the spacing, with rounded corners. A tap selects a photo (a second tap deselects it); with swap on,
 * the next tap on another photo swaps the two photos.
 */
public class CollageView extends FrameLayout {

    public interface CollageListener {
        void onAddClicked();

        void onItemDeselected(CollageItemView item);

        void onItemsSwapped(CollageItemView item, String path1, String path2);

        void onItemChanged(int position);

        void onItemSelected(CollageItemView item, int index, int count);
    }

    /**
     * The list is copied, but its PhotoItem objects are the caller's, so swaps and restoreState
     * change the caller's items too.
     */
    private final List<PhotoItem> photoItems;
    private final List<CollageItemView> itemViews = new ArrayList<>();
    private CollageListener listener;
    private int selectedIndex = -1;
    private boolean swapEnable;
    private int viewWidth, viewHeight;
    private float scale = 1f, space, corner;

    public CollageView(Context context, List<PhotoItem> photoItems) {
        super(context);
        this.photoItems = new ArrayList<>(photoItems);
    }

    public void setQuickActionClickListener(CollageListener l) {
        listener = l;
    }

    /** Builds the item views for a w x h frame at the given scale, spacing and corner radius. */
    public void setup(int w, int h, float scale, float space, float corner) {
        viewWidth = w;
        viewHeight = h;
        this.scale = scale;
        this.space = space;
        this.corner = corner;
        removeAllViews();
        itemViews.clear();
        for (int i = 0; i < photoItems.size(); i++) {
            CollageItemView v = new CollageItemView(getContext(), photoItems.get(i), i);
            final int index = i;
            v.setOnClickListener(view -> onItemClicked(index));
            itemViews.add(v);
            addView(v);
        }
        placeItems();
    }

    public void setSpaceAndCorner(float space, float corner) {
        this.space = space;
        this.corner = corner;
        placeItems();
    }

    private void placeItems() {
        // Each axis scales on its own: a 600 x 400 view gives sx 0.6 and sy 0.4, and the given
        // scale is used only for a side still 0. With space 5, slot {500, 0, 1000, 1000} gives
        // left 305, top 5, right 595 and bottom 395, so it is 290 x 390 pixels.
        float sx = viewWidth > 0 ? viewWidth / CollageUtils.TEMPLATE_SIZE : scale;
        float sy = viewHeight > 0 ? viewHeight / CollageUtils.TEMPLATE_SIZE : scale;
        for (int i = 0; i < itemViews.size(); i++) {
            PhotoItem p = photoItems.get(i);
            int l = Math.round(p.bound.left * sx + space), t = Math.round(p.bound.top * sy + space);
            int r = Math.round(p.bound.right * sx - space), b = Math.round(p.bound.bottom * sy - space);
            // Max with 0 keeps a spacing wider than the slot from giving a negative size.
            LayoutParams lp = new LayoutParams(Math.max(0, r - l), Math.max(0, b - t));
            lp.leftMargin = l;
            lp.topMargin = t;
            CollageItemView v = itemViews.get(i);
            v.setLayoutParams(lp);
            v.setRadius(corner);
        }
        requestLayout();
    }

    private void onItemClicked(int index) {
        CollageItemView item = itemViews.get(index);
        // Reached only when a first tap selected a slot and swap is on; swap turns itself off
        // after one exchange.
        if (swapEnable && selectedIndex >= 0 && selectedIndex != index) {
            CollageItemView first = itemViews.get(selectedIndex);
            String p1 = first.getPhotoItem().imagePath, p2 = item.getPhotoItem().imagePath;
            first.getPhotoItem().imagePath = p2;
            item.getPhotoItem().imagePath = p1;
            first.reload();
            item.reload();
            swapEnable = false;
            int changed = selectedIndex;
            clearSelection();
            if (listener != null) {
                // The tapped (second) item is passed with p1, the first slot's old path, and p2,
                // its own old path; onItemChanged gets the first slot's index, saved before
                // clearSelection reset it.
                listener.onItemsSwapped(item, p1, p2);
                listener.onItemChanged(changed);
            }
            return;
        }
        // A second tap on the selected slot deselects it, even with swap on, since the swap branch
        // needs two different slots.
        if (index == selectedIndex) {
            clearSelection();
            if (listener != null) listener.onItemDeselected(item);
            return;
        }
        // Drops any earlier highlight before the new slot is marked.
        clearSelection();
        item.setItemSelected(true);
        if (listener != null) listener.onItemSelected(item, index, itemViews.size());
        selectedIndex = index; // after the listener, whose clearSelection only means the highlight
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public CollageItemView getItemView(int index) {
        // Out-of-range indices, -1 included, give null instead of throwing, so getSelectedIndex()
        // can be passed straight in.
        return index >= 0 && index < itemViews.size() ? itemViews.get(index) : null;
    }

    public void clearSelection() {
        selectedIndex = -1;
        for (CollageItemView v : itemViews) v.setItemSelected(false);
    }

    public void setSwapEnable(boolean enable) {
        swapEnable = enable;
    }

    /** Re-reads every slot's photo. */
    public void refresh() {
        for (CollageItemView v : itemViews) v.reload();
    }

    /** Photos saved under "collage_paths" (in slot order) are put back into the slots. */
    public void restoreState(Bundle state) {
        if (state == null) return;
        ArrayList<String> paths = state.getStringArrayList("collage_paths");
        if (paths == null) return;
        // Only the first min(saved, slots) slots are filled: 3 saved paths in a 4-slot template
        // leave slot 3 as it was.
        for (int i = 0; i < Math.min(paths.size(), photoItems.size()); i++) photoItems.get(i).imagePath = paths.get(i);
        refresh();
    }

    public void release() {
        // After this the view holds no items until setup runs again.
        for (CollageItemView v : itemViews) v.setImageDrawable(null);
        itemViews.clear();
        removeAllViews();
    }
}
