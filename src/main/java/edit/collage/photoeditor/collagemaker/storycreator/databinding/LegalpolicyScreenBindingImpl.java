/*
 * Concrete binding for the legal policy screen that maps the inflated tree into the parent's view
 * fields. The layout has no variables or observed fields, so the dirty flag only records a pending
 * full invalidation. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports
 * it, and executeBindings just clears it.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class LegalpolicyScreenBindingImpl extends LegalpolicyScreenBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // Bit 0: everything invalidated.
  private long mDirtyFlags = -1L;

  static {
    // The layout has no included layouts, so mapBindings receives null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_back_press, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.rlContent, 3);
    sViewsWithIds.put(R.id.textholder, 4);
  }

  /**
   * Five slots: index 0 for the root and 1 to 4 from sViewsWithIds.
   */
  public LegalpolicyScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LegalpolicyScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which is why onFieldChange has no case to handle.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (ScrollView) bindings[2]
        , (TextView) bindings[4]
        );
    // Index 0 is the root itself, so its marker tag is cleared through the
    // rootViewLegalPolicyScreen field.
    this.rootViewLegalPolicyScreen.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
