/*
 * Takes a layout made of a LinearLayout root, a CategoryTabLayout and a ViewPager. mapBindings
 * fills three slots: root at 0, tab layout at 1 and pager at 2 from the id table. The private
 * constructor passes slots 1 and 2 to the NeonsPagerItemBinding constructor. invalidateAll then
 * schedules one rebind, which executeBindings completes by clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrelin.CategoryTabLayout;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class TabPagerBindingImpl extends NeonsPagerItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.m_category_tabLayout, 1);
    sViewsWithIds.put(R.id.m_view_pager, 2);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must hold a CategoryTabLayout and slot 2 a ViewPager. A layout whose ids resolve to
    // other view types fails with ClassCastException here.
    super(bindingComponent, root, 0, (CategoryTabLayout) bindings[1], (ViewPager) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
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
