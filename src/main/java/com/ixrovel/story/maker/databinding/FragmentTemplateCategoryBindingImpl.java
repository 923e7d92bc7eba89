/*
 * Concrete binding for the template category screen that owns the included zero page binding and
 * observes it as local field 0. The constructor maps five slots, passes four of them to the
 * parent, and registers the included binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings are each forwarded to that included binding. In the dirty flag,
 * invalidateAll sets 0x2 and a whole-object change in the included binding sets 0x1;
 * executeBindings clears both before rebinding the child.
 */
package com.ixrovel.story.maker.databinding;

import android.view.View;

import com.ixrovel.story.maker.BR;

public class FragmentTemplateCategoryBindingImpl extends FragmentTemplateCategoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, zero page container 1, included zero_page binding 2, main page 3 and
        // recycler view 4; the include lives inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"zero_page"},
            new int[]{2}, new int[]{com.ixrovel.shop.R.layout.zero_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_main_page, 3);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_temp_category_recycler_view, 4);
    }
    // views
    private final android.widget.LinearLayout rootView;

    public FragmentTemplateCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixrovel.shop.databinding.ZeroPageBinding) bindings[2]
            );
        this.mZeroPage.setTag(null);
        // Registers the included binding as a child so that it rebinds along with this one.
        setContainedBinding(this.mZeroPageLayout);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mZeroPageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mZeroPageLayout.hasPendingBindings()) {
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
        mZeroPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included zero page binding; any other field index is ignored.
                return onChangeMZeroPageLayout((com.ixrovel.shop.databinding.ZeroPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMZeroPageLayout(com.ixrovel.shop.databinding.ZeroPageBinding MZeroPageLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which marks this
        // binding for a rebind; changes to single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Rebinds the included binding after this binding's own flags have been cleared.
        executeBindingsOn(mZeroPageLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
