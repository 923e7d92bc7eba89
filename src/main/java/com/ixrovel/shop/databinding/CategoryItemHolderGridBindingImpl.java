/*
 * Wires the ten-view grid row layout to its binding. A static table maps nine view ids to slots in
 * a bindings array. The public constructor has mapBindings fill a ten-entry array from the
 * inflated tree, and the private constructor hands those views to the base class. All state is one
 * dirty-flag long guarded by this object's monitor: invalidateAll raises it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. No observed fields are registered (a
 * local field count of 0), so a rebind only resets the flag.
 */
package com.ixrovel.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

public class CategoryItemHolderGridBindingImpl extends CategoryItemHolderGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the highest slot, 9, plus the root at 0
     * gives the array size of 10 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.cat_name, 1);
        sViewsWithIds.put(R.id.m_pro, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.item1, 4);
        sViewsWithIds.put(R.id.item2, 5);
        sViewsWithIds.put(R.id.item3, 6);
        sViewsWithIds.put(R.id.item4, 7);
        sViewsWithIds.put(R.id.item5, 8);
        sViewsWithIds.put(R.id.item6, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CategoryItemHolderGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9, so every entry in sViewsWithIds fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CategoryItemHolderGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1 comes
        // first, then slots 4 to 9, then 2 and 3. A slot cast to the wrong widget type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried so mapBindings could find it; setRootTag then stores
        // this binding on the root view so a later bind or DataBindingUtil.getBinding on that view
        // returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flag value becomes 0x1 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Assigning rather than OR-ing discards any other bits,
                // such as the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because with no observed fields there is nothing to write into the
        // views; the cleared flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
