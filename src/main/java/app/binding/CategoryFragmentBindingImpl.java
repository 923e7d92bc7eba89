/*
 * Binds the sticker category layout to CategoryFragmentBinding by mapping its views into a
 * five-slot array: slot 0 is the RelativeLayout root and slots 1 to 4 come from sViewsWithIds. The
 * constructor clears the root's tag, registers the root with setRootTag and calls invalidateAll.
 * That call schedules a rebind, which executeBindings completes by zeroing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rvSticker, 1);
    sViewsWithIds.put(R.id.downloadStickers, 2);
    sViewsWithIds.put(R.id.downloadIcon, 3);
    sViewsWithIds.put(R.id.downloadText, 4);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: downloadIcon, the first view argument, is read from slot 3 because
    // R.id.downloadIcon was put at 3. rvSticker at slot 1 becomes stickerList, the last argument.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4], (RecyclerView) bindings[1]);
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
    // Always false because this layout observes no fields, so no change notification can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
