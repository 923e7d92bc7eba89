/*
 * Binds the category carousel item layout to typed view references. The constructor maps the
 * inflated view tree into a three-slot array, passes the image view and the text view to the
 * parent class, and keeps the LinearLayout root. The binding declares no variables and no observed
 * fields, so its only state is the dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without touching any
 * view.
 */
package com.ixrovel.story.maker.databinding;

import android.view.View;

import com.ixrovel.story.maker.R;

public class CategoryCarouselItemBindingImpl extends CategoryCarouselItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids start
     * at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.m_category_item, 1);
        sViewsWithIds.put(R.id.m_name, 2);
    }
    // views
    private final android.widget.LinearLayout rootView;

    public CategoryCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 covers the root plus the two id-mapped views, and there are no
        // included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
            // Accepts any variable id without storing the value and reports true.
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
