/*
 * Implements the temp_cat_item binding by mapping views and tracking a dirty flag.
 * ViewDataBinding.mapBindings fills a four-slot array: slot 0 is the root, which is kept in the
 * private mboundView0, and slots 1–3 come from sViewsWithIds and go to the parent's fields. A
 * single dirty word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under synchronized(this). No data is bound, so a binding pass only resets
 * the flag.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public class TempCatItemBindingImpl extends TempCatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array. For example, m_name maps to 3 and is cast
        // to the TextView passed as mName.
        sViewsWithIds.put(R.id.m_home, 1);
        sViewsWithIds.put(R.id.m_icon, 2);
        sViewsWithIds.put(R.id.m_name, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TempCatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TempCatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root is a separate LinearLayout from mHome. It is kept privately so its inflation
        // tag can be cleared on the next line.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Moves from the all-ones starting value to 1, meaning one pass is pending.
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
        // Reports any variableId as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock that hasPendingBindings uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
