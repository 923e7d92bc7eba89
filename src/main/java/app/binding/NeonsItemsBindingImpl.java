/*
 * A concrete binding for a neon list item that maps its four views and accepts the neonItem
 * variable, but drives no view from it. Dirty bits are set only at construction and by
 * invalidateAll. executeBindings just clears them, so each pass leaves the views as inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelin.imageeditor.BR;
import edit.collage.photoeditor.collagemaker.storycreator.R;
import w5.NeonItemViewModel;

public class NeonsItemsBindingImpl extends NeonsItemsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ids to slots for the three id-only views. Slot 0 is the root container.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.m_bg_image, 1);
    viewIdMap.put(R.id.m_bg_download, 2);
    viewIdMap.put(R.id.progress, 3);
  }

  public NeonsItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private NeonsItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observer slots, so onFieldChange has no live fields to handle and always returns
    // false.
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (AppCompatImageView)bindings[2], (ImageView)bindings[1], (ProgressBar)bindings[3]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the item without setting a dirty bit or requesting a rebind.
   */
  public void setNeonItem(NeonItemViewModel neonItem) {
    this.neonItem = neonItem;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full refresh. hasPendingBindings reports true until executeBindings clears
      // it.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.neonItem == variableId) {
      setNeonItem((NeonItemViewModel)variable);
      return true;
    }
    return false;
  }
}
