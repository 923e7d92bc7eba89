/*
 * Fills the fields of SingleItemStoryScreenBinding from an inflated single_item_story_screen tree.
 * mapBindings walks the tree into a seven-slot array, with slot 0 holding the root LinearLayout
 * and slots 1 to 6 the views sViewsWithIds names. The private constructor casts each slot to
 * LinearLayout for the parent's fields. With no variables and no observed fields, binding work is
 * only dirty-flag bookkeeping: invalidateAll sets bit 0 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public class SingleItemStoryScreenBindingImpl extends SingleItemStoryScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the private constructor reads; for example,
        // R.id.mSwap at 6 becomes the mSwap field.
        sViewsWithIds.put(R.id.mCrop, 1);
        sViewsWithIds.put(R.id.mDelete, 2);
        sViewsWithIds.put(R.id.mFlip, 3);
        sViewsWithIds.put(R.id.mReplace, 4);
        sViewsWithIds.put(R.id.mRotate, 5);
        sViewsWithIds.put(R.id.mSwap, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SingleItemStoryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SingleItemStoryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends with the binding marked dirty, so the first rebind runs
        // executeBindings once and clears the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
