/*
 * Concrete settings-screen binding that fills ActivitySettingsBinding's view fields from the
 * inflated tree and keeps the included premium tag binding in step. The constructor collects views
 * by index through mapBindings, links the premium tag as a contained binding and marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * goPremium1, so the nested layout is invalidated, queried and rebound along with this one.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // Bit 0: goPremium1 changed; bit 1: everything invalidated.
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  private final LinearLayout mboundView1;

  static {
    // Twelve slots, matching the count passed to mapBindings; the include inside slot 1 maps the
    // premium_tag layout to index 2, which the constructor reads as goPremium1.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[] {"premium_tag"}, new int[] {2}, new int[] {R.layout.premium_tag});
    // Ids found in the tree get fixed array indexes 3 to 11, and the constructor's casts depend on
    // these numbers; for example, R.id.m_facebook at 9 becomes mFacebook.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_back_press, 3);
    sViewsWithIds.put(R.id.premium_txt, 4);
    sViewsWithIds.put(R.id.m_feedback, 5);
    sViewsWithIds.put(R.id.m_share, 6);
    sViewsWithIds.put(R.id.m_rate_us, 7);
    sViewsWithIds.put(R.id.m_instagram, 8);
    sViewsWithIds.put(R.id.m_facebook, 9);
    sViewsWithIds.put(R.id.m_policy, 10);
    sViewsWithIds.put(R.id.m_legal, 11);
  }

  public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, reserving field id 0 for goPremium1, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (PremiumTagBinding) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[9]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (AppCompatTextView) bindings[4]
        );
    // Links the premium tag to this binding, so that rebinds of the tag are routed through
    // executeBindings here.
    this.setContainedBinding(this.goPremium1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    goPremium1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the premium tag counts as pending here, even when this binding's own flags
    // are 0.
    if (goPremium1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    goPremium1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGoPremium1((PremiumTagBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeGoPremium1(PremiumTagBinding GoPremium1, int fieldId) {
    // Field id 0 stands for a change of every field.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change raised during execution marks the
      // binding dirty again rather than being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(goPremium1);
  }
}
