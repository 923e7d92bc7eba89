/*
 * Fills the fields of StoryDoneActivityBinding from an inflated story_done_activity tree.
 * mapBindings walks the tree into a seven-slot array, with slot 0 holding the root LinearLayout
 * and slots 1 to 6 the views sViewsWithIds names. The private constructor casts each slot to the
 * view type of the matching parent field. The layout has no variables and no observed fields, so
 * binding only moves the dirty flag: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it again.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public class StoryDoneActivityBindingImpl extends StoryDoneActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the slot the private constructor reads and casts. For example,
        // R.id.ad_view_story_done at 1 becomes the FrameLayout field, and R.id.m_show_image at 6
        // becomes an ImageView.
        sViewsWithIds.put(R.id.ad_view_story_done, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.m_home, 3);
        sViewsWithIds.put(R.id.m_make_other, 4);
        sViewsWithIds.put(R.id.m_share_other, 5);
        sViewsWithIds.put(R.id.m_show_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoryDoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoryDoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with bit 0 set, so hasPendingBindings stays true until the first executeBindings
        // clears it.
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
