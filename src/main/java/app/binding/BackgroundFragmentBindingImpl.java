/*
 * Finds the background picker's five views in an inflated tree and passes them to
 * BackgroundFragmentBinding. mapBindings fills a six-slot array, with slot 0 for the
 * ConstraintLayout root and slots 1 to 5 from the id table. The private constructor then casts
 * each slot into the matching parent field. With no bound variables, the dirty flag only records
 * whether the initial rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class BackgroundFragmentBindingImpl extends BackgroundFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.m_rv_blur_bg, 1);
    sViewsWithIds.put(R.id.top_recycler_view, 2);
    sViewsWithIds.put(R.id.m_rv_color_bg, 3);
    sViewsWithIds.put(R.id.m_color_list_name, 4);
    sViewsWithIds.put(R.id.m_image_data_list, 5);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public BackgroundFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BackgroundFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: colorListName comes from slot 4
    // (R.id.m_color_list_name) and topRecyclerView from slot 2. A change to sViewsWithIds
    // therefore needs these indexes changed with it.
    super(bindingComponent, root, 0, (TextView) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[1], (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once it has been mapped, before setRootTag associates the root view
    // with this binding.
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
