/*
 * Fills the fields of ActivityAllTemplateBinding from a live view tree and keeps the nested
 * zero_page binding in step with this one. The static block describes the tree as 25 numbered
 * slots. The public constructor has mapBindings walk the root into an array of that size, and the
 * private constructor casts each slot into the matching superclass parameter. Pending work is
 * tracked in mDirtyFlags under a lock on this: invalidateAll and changes reported by the nested
 * binding set bits, and executeBindings clears them and then runs the nested binding. Lifecycle,
 * invalidation and pending-state calls are also forwarded to mZeroPageLayout.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrovel.shop.R;
import com.ixrovel.story.maker.BR;

public class ActivityAllTemplateBindingImpl extends ActivityAllTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 must equal the slot count later given to mapBindings, because every slot number
        // used here indexes into that same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include sits in slot 1 and its binding fills slot 2. R in this file is
        // com.ixrovel.shop.R, which is why view ids below use the fully qualified story maker R.
        sIncludes.setIncludes(
            1,
            new String[] {"zero_page"},
            new int[] {2},
            new int[] {R.layout.zero_page});
        // Maps each view id to its slot. Slot 0 (the root) and slots 1 and 2 (the include
        // container and its binding) have no entry here; they are filled through the root and the
        // include entry instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.icon, 3);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_toolbar_text, 4);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_unlock_view, 5);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.ratio_change, 6);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.ratio_text, 7);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.custom_ratio_1_1, 8);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.custom_ratio_2_3, 9);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_view_pager, 10);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_bottom_sheet_corner, 11);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_bottom_sheet, 12);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_close, 13);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_cat_list_rv, 14);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.ratioDialog, 15);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.parent, 16);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.dl_text, 17);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.portrait_view, 18);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.internal_pt_view, 19);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.pt_text, 20);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.divder_view, 21);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.view_sq, 22);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.internal_sq_view, 23);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.close, 24);
    }

    public ActivityAllTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before either constructor body, so all views are collected into the
        // array first and then passed up in a single super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAllTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and the nested binding is field 0. Each cast
        // takes the slot the id map assigns. For example, R.id.close is slot 24, so bindings[24]
        // is the first view argument and fills close. Changing the order here or in the id map
        // without the other either hands a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.ixrovel.story.ui.CustomFrameLayout) bindings[8]
            , (com.ixrovel.story.ui.CustomFrameLayout) bindings[9]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (com.ixrovel.themelibrary.blurview.BlurView) bindings[12]
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[11]
            , (com.ixrovel.story.ui.TemplateCategoryView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixrovel.shop.databinding.ZeroPageBinding) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[22]
            );
        // mapBindings located the include container and the root by their tags; once both views
        // are captured, those tags are cleared.
        this.mZeroPage.setTag(null);
        // Marks the nested binding as contained by this one, so its rebind requests are passed up
        // here instead of being scheduled on their own.
        setContainedBinding(this.mZeroPageLayout);
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated outside the lock, because its flags live in its own
        // object.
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
        // The nested binding is checked as well. The result is therefore true while either binding
        // has work left, even when this binding's own flags are 0.
        if (mZeroPageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This binding holds no variables. Both arguments are ignored, and the call reports true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so that both follow one lifecycle.
        mZeroPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, which matches the count of 1 passed to the
        // superclass. Any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMZeroPageLayout((com.ixrovel.shop.databinding.ZeroPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMZeroPageLayout(com.ixrovel.shop.databinding.ZeroPageBinding MZeroPageLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. Any narrower field id returns false and
        // leaves the flags alone.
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
            // Flags are cleared before the nested pass. For example, after construction they are
            // 0x2, a nested _all change makes them 0x3, and this resets them to 0. A change
            // reported during the nested pass sets a bit again, so it is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mZeroPageLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MZeroPageLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
