/*
 * Builds the update_fragmnet binding, whose zero page comes from an included layout with its own
 * binding. mapBindings fills four slots, the nested ZeroPageBinding among them, and the
 * constructor registers it as a contained binding. From then on the outer binding passes each
 * invalidateAll, pending check, lifecycle owner and executeBindings pass down to zrpIn, and a
 * whole-binding change in zrpIn marks the outer binding dirty through onFieldChange.
 */
package com.ixrovel.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.BR;
import com.ixrovel.shop.R;

public class UpdateFragmnetBindingImpl extends UpdateFragmnetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the tagged container of the include, 2 the included zero_page.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"zero_page"},
            new int[] {2},
            new int[] {R.layout.zero_page});
        sViewsWithIds = new SparseIntArray();
        // The list is the only view with an id outside the include and takes slot 3, so four slots
        // cover 0 to 3.
        sViewsWithIds.put(R.id.m_root_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UpdateFragmnetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UpdateFragmnetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: zrpIn is watched as field 0, so its changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ixrovel.shop.databinding.ZeroPageBinding) bindings[2]
            );
        this.mZrp.setTag(null);
        setContainedBinding(this.zrpIn);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding flag; flag 0 (0x1) stays clear until
                // onChangeZrpIn sets it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so its flags are already set when the
        // scheduled pass reaches executeBindingsOn.
        zrpIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either level is dirty: own flags at 0 but zrpIn dirty still returns true.
        if (zrpIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zrpIn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeZrpIn((com.ixrovel.shop.databinding.ZeroPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZrpIn(com.ixrovel.shop.databinding.ZeroPageBinding ZrpIn, int fieldId) {
        // Only a whole-binding change counts; OR keeps any 0x2 already set, e.g. 0x2 becomes 0x3.
        // Other field ids return false and leave the flags alone.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(zrpIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zrpIn
        flag 1 (0x2L): null
    flag mapping end*/
}
