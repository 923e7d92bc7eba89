/*
 * Implements the template_category_view binding. ViewDataBinding.mapBindings fills a six-slot
 * array: slot 0 is the RelativeLayout root, which becomes mMainItemHolder, and slots 1–5 come from
 * the ids in sViewsWithIds. The private constructor casts these into the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings share a single dirty word under
 * synchronized(this). No values are bound, so a pass only clears the flag.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public class TemplateCategoryViewBindingImpl extends TemplateCategoryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor casts. For example, m_view_unlock maps to 2 and
        // becomes the last argument, mViewUnlock, and m_view_all maps to 3 and becomes mViewAll.
        sViewsWithIds.put(R.id.m_cat_name, 1);
        sViewsWithIds.put(R.id.m_view_unlock, 2);
        sViewsWithIds.put(R.id.m_view_all, 3);
        sViewsWithIds.put(R.id.m_temp_item_recycler_view, 4);
        sViewsWithIds.put(R.id.m_progress, 5);
    }

    public TemplateCategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TemplateCategoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the second argument (mMainItemHolder), which is why the
        // root needs no separate private field here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        // mMainItemHolder is the root, so this clears its inflation tag before setRootTag stores
        // the binding on it.
        this.mMainItemHolder.setTag(null);
        setRootTag(root);
        // Comes last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1, which marks a single pending pass.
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
        // Any variableId is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole binding pass. After it, hasPendingBindings returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
