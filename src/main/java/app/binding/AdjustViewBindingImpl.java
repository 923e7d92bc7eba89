/*
 * Locates the adjustment panel's views in an inflated tree and hands them to AdjustViewBinding.
 * The public constructor has mapBindings fill a 14-slot array, using sViewsWithIds to put each
 * view id at a fixed slot, and the private constructor casts those slots into the parent's fields.
 * No variables or observables are bound, so the invalidateAll, hasPendingBindings and
 * executeBindings cycle only tracks whether one empty rebind pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class AdjustViewBindingImpl extends AdjustViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slot 0 is left for the root, so the 13 ids fill slots 1 to 13 of
   * the 14-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adjust_view, 1);
    sViewsWithIds.put(R.id.contrastText, 2);
    sViewsWithIds.put(R.id.contrastCount, 3);
    sViewsWithIds.put(R.id.sb_green, 4);
    sViewsWithIds.put(R.id.brightnessText, 5);
    sViewsWithIds.put(R.id.brightnessCount, 6);
    sViewsWithIds.put(R.id.sb_red, 7);
    sViewsWithIds.put(R.id.saturationText, 8);
    sViewsWithIds.put(R.id.saturationCount, 9);
    sViewsWithIds.put(R.id.sb_blue, 10);
    sViewsWithIds.put(R.id.tempText, 11);
    sViewsWithIds.put(R.id.tempCount, 12);
    sViewsWithIds.put(R.id.sb_alpha, 13);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public AdjustViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AdjustViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot-to-field example: R.id.sb_green is put at slot 4, and bindings[4] is the tenth view
    // argument, greenSeekBar.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (SeekBar) bindings[13], (SeekBar) bindings[10], (SeekBar) bindings[4], (SeekBar) bindings[7], (TextView) bindings[12], (TextView) bindings[11]);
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
