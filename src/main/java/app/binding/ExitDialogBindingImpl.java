/*
 * Builds an ExitDialogBinding from an inflated exit dialog tree. mapBindings fills a seven-slot
 * array: slots 2 to 6 come from the id table, slot 0 is the RelativeLayout passed up as
 * rootLayout, and slot 1 is a FrameLayout kept privately as wrapperLayout. The remaining methods
 * only run an empty rebind cycle, since the layout binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ExitDialogBindingImpl extends ExitDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The id table starts at slot 2 because slots 0 and 1 hold the RelativeLayout and the
   * FrameLayout, which are not placed through this table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.exit_bg, 2);
    sViewsWithIds.put(R.id.exitImage, 3);
    sViewsWithIds.put(R.id.m_continue, 4);
    sViewsWithIds.put(R.id.tv_recreateAlbum, 5);
    sViewsWithIds.put(R.id.tv_discard, 6);
  }

  private long dirtyFlags = -1L;

  private final FrameLayout wrapperLayout;

  public ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (AppCompatImageView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
    // rootLayout is the parent's field, already assigned from slot 0 by super, so its tag can be
    // cleared here before wrapperLayout is read from slot 1 and has its own tag cleared.
    this.rootLayout.setTag(null);
    this.wrapperLayout = (FrameLayout) bindings[1];
    this.wrapperLayout.setTag(null);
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
