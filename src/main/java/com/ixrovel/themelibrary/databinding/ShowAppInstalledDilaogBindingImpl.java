/*
 * Binds show_app_installed_dilaog, which has five TextViews with ids but no variables. The static
 * table maps each view id to an array slot, and the public constructor hands it to mapBindings,
 * which walks the inflated tree and fills those slots. The private constructor passes slots 1 to 5
 * to the base class as tv1 to tv5. After that the only state is the dirty flag: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it, all under this object's lock.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import com.ixrovel.themelibrary.R;

/**
 * Binding for the show_app_installed_dilaog layout. It holds no variables, so binding only clears the dirty flag.
 */
public class ShowAppInstalledDilaogBindingImpl extends ShowAppInstalledDilaogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the bound views take slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id's number is the index its view gets in the bindings array. Adding a view means a
        // new put here, a larger size in mapBindings and a new base constructor parameter.
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.tv3, 3);
        sViewsWithIds.put(R.id.tv4, 4);
        sViewsWithIds.put(R.id.tv5, 5);
    }
    // views
    private final android.widget.LinearLayout rootView;

    public ShowAppInstalledDilaogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowAppInstalledDilaogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
