/*
 * Builds the binding for game_webview_activity, keeping only its root, which unlike the other
 * bindings here is cast to LinearLayout. The constructors map the tree, clear the root's tag,
 * register this binding on the root and schedule a rebind. A rebind just zeroes mDirtyFlags, since
 * nothing is bound.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import com.ixrovel.themelibrary.R;

/**
 * Binding for the game_webview_activity layout. It holds no variables, so binding only clears the dirty flag.
 */
public class GameWebviewActivityBindingImpl extends GameWebviewActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootView;

    public GameWebviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 with null id maps gives an array holding only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GameWebviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fails with a ClassCastException if the layout's root element is not a LinearLayout.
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
            // Checked under the lock that invalidateAll and executeBindings also take.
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
        // No observable fields exist, so changes never request a rebind.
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
