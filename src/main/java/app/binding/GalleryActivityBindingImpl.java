/*
 * Maps the photo selection screen's 23-slot view array onto GalleryActivityBinding. The id table
 * places 22 view ids at slots 1 to 22, and mapBindings fills slot 0 with the RelativeLayout root.
 * The private constructor passes the slots to the parent's constructor in field order rather than
 * slot order. After wiring, invalidateAll schedules one rebind whose executeBindings only resets
 * the dirty flag, as there are no bound variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class GalleryActivityBindingImpl extends GalleryActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lookup from view id to array slot. An id absent from the inflated tree leaves its slot null,
   * which then becomes a null field rather than an error.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.albumselect, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.closee, 5);
    sViewsWithIds.put(R.id.recent_album, 6);
    sViewsWithIds.put(R.id.m_multi_select_done, 7);
    sViewsWithIds.put(R.id.rv_images, 8);
    sViewsWithIds.put(R.id.animation, 9);
    sViewsWithIds.put(R.id.select_bottom_sheet, 10);
    sViewsWithIds.put(R.id.select_photos_msg, 11);
    sViewsWithIds.put(R.id.delete_all_image, 12);
    sViewsWithIds.put(R.id.rv_selected_photos, 13);
    sViewsWithIds.put(R.id.album_frame_layout, 14);
    sViewsWithIds.put(R.id.rv_albums, 15);
    sViewsWithIds.put(R.id.preview, 16);
    sViewsWithIds.put(R.id.preview_image, 17);
    sViewsWithIds.put(R.id.permission_layout, 18);
    sViewsWithIds.put(R.id.textView, 19);
    sViewsWithIds.put(R.id.opensetting, 20);
    sViewsWithIds.put(R.id.allow_button, 21);
    sViewsWithIds.put(R.id.adViewContainer, 22);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public GalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 23 must be one more than the highest slot used (22, the ad container), or the
    // casts below would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private GalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Examples: adContainer, the first view argument, comes from slot 22 (R.id.adViewContainer);
    // titleText, the last, comes from slot 19 (R.id.textView).
    super(bindingComponent, root, 0, (FrameLayout) bindings[22], (FrameLayout) bindings[14], (LinearLayout) bindings[3], (TextView) bindings[21], (View) bindings[9], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12], (LinearLayout) bindings[7], (FrameLayout) bindings[1], (ImageView) bindings[20], (RelativeLayout) bindings[18], (FrameLayout) bindings[16], (ImageView) bindings[17], (TextView) bindings[6], (RecyclerView) bindings[15], (RecyclerView) bindings[8], (RecyclerView) bindings[13], (ConstraintLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[19]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        // Any nonzero value counts as pending, so both the initial -1 and the 1 set by
        // invalidateAll report true until executeBindings stores 0.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
