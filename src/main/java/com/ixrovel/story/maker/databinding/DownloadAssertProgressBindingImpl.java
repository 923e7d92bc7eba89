/*
 * Concrete binding for the download progress layout. The constructor maps the view tree into three
 * slots, passes the blur view and the percentage text to the abstract parent, and keeps the
 * rounded-corner frame root. With no variables and no observed fields, the dirty flag is the only
 * state. invalidateAll marks it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package com.ixrovel.story.maker.databinding;

import android.view.View;

import com.ixrovel.story.maker.R;

public class DownloadAssertProgressBindingImpl extends DownloadAssertProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the two id-mapped views take slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.m_blur_view, 1);
        sViewsWithIds.put(R.id.m_percentage, 2);
    }
    // views
    private final com.jcminarro.roundkornerlayout.RoundKornerFrameLayout rootView;

    public DownloadAssertProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadAssertProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrovel.themelibrary.blurview.BlurView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView = (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0];
        // Drops the root's mapping tag once mapBindings has used it; setRootTag then attaches this
        // binding to the root separately.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that its first rebind pass runs.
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
        // Accepts any variable id without storing the value and returns true.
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
