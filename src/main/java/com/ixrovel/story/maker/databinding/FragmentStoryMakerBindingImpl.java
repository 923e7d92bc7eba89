/*
 * Concrete binding for the story maker screen that also owns the binding of an included
 * single-item layout. The constructor maps the tree into seven slots, hands five views to the
 * parent, and registers the included binding as contained. After handling this binding's own dirty
 * flag, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * that included binding. This binding declares no variables or observed fields, so its own rebind
 * work is only clearing the flag.
 */
package com.ixrovel.story.maker.databinding;

import android.view.View;

public class FragmentStoryMakerBindingImpl extends FragmentStoryMakerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, sheet 1, included binding 2, and id-mapped views 3 to 6. Slot 1
        // contains the include tagged single_item_story_screen, and its binding is stored in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"single_item_story_screen"},
            new int[]{2}, new int[]{com.ixrovel.story.maker.R.layout.single_item_story_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_decode_frame, 3);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_story_frame, 4);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_lock_view, 5);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.sticker_view, 6);
    }
    // views
    private final android.widget.FrameLayout rootView;
    private final com.ixrovel.story.maker.databinding.SingleItemStoryScreenBinding mboundView1;

    public FragmentStoryMakerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoryMakerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrovel.story.ui.CustomFrameLayout) bindings[3]
            , (sticker.StickerView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ixrovel.story.ui.StoryFrame) bindings[4]
            , (sticker.StickerView) bindings[6]
            );
        // Clears the sheet's mapping tag; the sheet is found as the include's container, not
        // through an id in sViewsWithIds.
        this.mOneItemSheet.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.mboundView1 = (com.ixrovel.story.maker.databinding.SingleItemStoryScreenBinding) bindings[2];
        // Registering the included binding as contained makes it rebind together with this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding as well, so a full rebind also refreshes it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Rebinds the included binding after this binding's own flag has been cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
