/*
 * Concrete binding for the premium tag layout. The constructor maps the tree into three slots,
 * passes the two id-bearing containers to the parent and marks the binding dirty. With no
 * variables or observed fields, the flag only tracks a pending full rebind, which executeBindings
 * clears. When the tag is included in the settings screen, that screen's invalidateAll,
 * hasPendingBindings and executeBindings reach this binding through goPremium1.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class PremiumTagBindingImpl extends PremiumTagBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // Bit 0: everything invalidated.
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.go_premium, 1);
    sViewsWithIds.put(R.id.restore, 2);
  }

  public PremiumTagBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 is the root, and 1 and 2 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PremiumTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used on the root.
    this.mboundView0.setTag(null);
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
