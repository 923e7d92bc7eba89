/*
 * Concrete done-screen binding. One mapBindings pass collects the views listed in the id table
 * into an array indexed by slot. The constructor hands that array to the base class and then
 * stores this binding on the root. The layout has no variables or observed fields, so the
 * binding's whole cycle is invalidate, schedule a rebind, and reset the flag when it runs.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import com.ixrovel.themelibrary.R;

/**
 * Binding for the activity_done_acitivity layout. It holds no variables, so binding only clears the dirty flag.
 */
public class ActivityDoneAcitivityBindingImpl extends ActivityDoneAcitivityBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the bound views take slots 1 to 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here is the index the private constructor reads. For example, m_back at
        // 5 becomes bindings[5], the mBack argument, so renumbering on one side only passes the
        // wrong view.
        sViewsWithIds.put(R.id.full_image_layout, 1);
        sViewsWithIds.put(R.id.full_image_progressbar, 2);
        sViewsWithIds.put(R.id.full_image_view, 3);
        sViewsWithIds.put(R.id.layout_main, 4);
        sViewsWithIds.put(R.id.m_back, 5);
        sViewsWithIds.put(R.id.m_home, 6);
        sViewsWithIds.put(R.id.m_make_another, 7);
        sViewsWithIds.put(R.id.m_no_ads, 8);
        sViewsWithIds.put(R.id.m_search, 9);
        sViewsWithIds.put(R.id.m_share_facebook, 10);
        sViewsWithIds.put(R.id.m_share_instagram, 11);
        sViewsWithIds.put(R.id.m_share_messenger, 12);
        sViewsWithIds.put(R.id.m_share_other, 13);
        sViewsWithIds.put(R.id.m_share_save, 14);
        sViewsWithIds.put(R.id.m_share_twitter, 15);
        sViewsWithIds.put(R.id.m_share_whatsapp, 16);
        sViewsWithIds.put(R.id.search_icon, 17);
    }
    // views
    private final android.widget.FrameLayout rootView;

    public ActivityDoneAcitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 sizes the bindings array to one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDoneAcitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so
        // DataBindingUtil can look it up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock, since invalidation and binding can happen
        // on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; the method returns true for any id.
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
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
