/*
 * Holds the category tab strip and view pager of the neons pager layout, both found in the
 * inflated view tree. The inflate methods inflate that layout with no parent and unattached, so
 * the caller must add getRoot() to a hierarchy. This binding declares no variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrelin.CategoryTabLayout;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class NeonsPagerItemBinding extends ViewDataBinding {
  public final CategoryTabLayout categoryTabs;

  public final ViewPager neonsPager;

  /**
   * Only stores the two views. The number of observer slots is supplied by the concrete subclass.
   */
  protected NeonsPagerItemBinding(Object bindingComponent, View root, int localFieldCount, CategoryTabLayout categoryTabs, ViewPager neonsPager) {
    super(bindingComponent, root, localFieldCount);
    this.categoryTabs = categoryTabs;
    this.neonsPager = neonsPager;
  }

  public static NeonsPagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeonsPagerItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (NeonsPagerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.neons_pager_item_view, null, false, bindingComponent);
  }
}
