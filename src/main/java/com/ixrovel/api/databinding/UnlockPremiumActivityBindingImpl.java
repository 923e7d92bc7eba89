/*
 * Provides the concrete binding for the unlock-premium layout. It has no variables and no
 * expressions, so its only job is to map the layout's views once. The static id map places the
 * nine id-only views in slots 1 to 9, and the constructor casts each slot into the base-class
 * fields. The dirty-flag methods run, but executeBindings only clears the flag, so no view is ever
 * updated from here.
 */
package com.ixrovel.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.api.R;

public class UnlockPremiumActivityBindingImpl extends UnlockPremiumActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view is mapped by id only, because none of them carries a binding expression. The
        // slot numbers decide which cast in the constructor receives which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_rv_sticker_data, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.m_cl_premium, 3);
        sViewsWithIds.put(R.id.m_sticker_premium, 4);
        sViewsWithIds.put(R.id.m_unlock_category, 5);
        sViewsWithIds.put(R.id.m_free_unlock, 6);
        sViewsWithIds.put(R.id.m_sticker_count, 7);
        sViewsWithIds.put(R.id.m_ad_text, 8);
        sViewsWithIds.put(R.id.m_progress, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    public UnlockPremiumActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The number 10 covers slot 0 for the root ConstraintLayout plus the nine id-mapped views
        // in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UnlockPremiumActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The root layout is kept separately because it is not one of the nine public fields. Its
        // tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. It makes hasPendingBindings report true until the next
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored. The method returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because there are no expressions to evaluate.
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
