/*
 * Concrete binding for a background image item. It maps the four id'd views to slots in one pass,
 * hands them to the base class and stores itself on the root. With nothing to observe, its only
 * state is a dirty flag: invalidateAll sets it, and executeBindings resets it on the scheduled
 * rebind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import com.ixrovel.themelibrary.R;

/**
 * Binding for the background_image_list_item layout. It holds no variables, so binding only clears the dirty flag.
 */
public class BackgroundImageListItemBindingImpl extends BackgroundImageListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the bound views take slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot is the index the private constructor reads, so m_bg_download at 1 reaches the
        // mBgDownload field. Changing a number on one side only passes a mismatched view.
        sViewsWithIds.put(R.id.m_bg_download, 1);
        sViewsWithIds.put(R.id.m_bg_image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    private final android.widget.FrameLayout rootView;

    public BackgroundImageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 sizes the bindings array to one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackgroundImageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view classes in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a pending rebind; requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so any id is accepted without being stored.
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
            // Resetting under the lock makes hasPendingBindings return false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
