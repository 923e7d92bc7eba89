/*
 * Connects ActivityStoryHomeBinding's fields to a live view tree and tracks a single dirty bit.
 * The static block gives each view with an id a slot from 1 to 34. The public constructor has
 * mapBindings walk the root into a 35-slot array, with the root itself in slot 0, and the private
 * constructor casts each slot into the superclass's parameter order. Nothing is observed and
 * nothing is included. The flag is therefore only set by invalidateAll and only cleared by
 * executeBindings, which has no view to update.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public class ActivityStoryHomeBindingImpl extends ActivityStoryHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because the layout includes nothing, so mapBindings works only from the root and
        // the id map below.
        sIncludes = null;
        // Every slot number here must stay below the 35 given to mapBindings, and no two ids may
        // share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.m_toolbar_text, 2);
        sViewsWithIds.put(R.id.ratio_change, 3);
        sViewsWithIds.put(R.id.ratio_text, 4);
        sViewsWithIds.put(R.id.custom_ratio_1_1, 5);
        sViewsWithIds.put(R.id.custom_ratio_2_3, 6);
        sViewsWithIds.put(R.id.m_fm_ct, 7);
        sViewsWithIds.put(R.id.m_fm2_ct, 8);
        sViewsWithIds.put(R.id.bottomHolder, 9);
        sViewsWithIds.put(R.id.m_bottom_sheet, 10);
        sViewsWithIds.put(R.id.m_bottom_sheet_holder, 11);
        sViewsWithIds.put(R.id.m_home, 12);
        sViewsWithIds.put(R.id.m_home_icon, 13);
        sViewsWithIds.put(R.id.m_home_text, 14);
        sViewsWithIds.put(R.id.m_create, 15);
        sViewsWithIds.put(R.id.m_create_text, 16);
        sViewsWithIds.put(R.id.m_project, 17);
        sViewsWithIds.put(R.id.m_project_icon, 18);
        sViewsWithIds.put(R.id.m_project_text, 19);
        sViewsWithIds.put(R.id.m_more_sheet, 20);
        sViewsWithIds.put(R.id.m_home_2, 21);
        sViewsWithIds.put(R.id.m_delete, 22);
        sViewsWithIds.put(R.id.m_edit, 23);
        sViewsWithIds.put(R.id.adViewContainer, 24);
        sViewsWithIds.put(R.id.ratioDialog, 25);
        sViewsWithIds.put(R.id.parent, 26);
        sViewsWithIds.put(R.id.dl_text, 27);
        sViewsWithIds.put(R.id.portrait_view, 28);
        sViewsWithIds.put(R.id.internal_pt_view, 29);
        sViewsWithIds.put(R.id.pt_text, 30);
        sViewsWithIds.put(R.id.divder_view, 31);
        sViewsWithIds.put(R.id.view_sq, 32);
        sViewsWithIds.put(R.id.internal_sq_view, 33);
        sViewsWithIds.put(R.id.close, 34);
    }

    public ActivityStoryHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root in slot 0 plus the 34 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityStoryHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the superclass keeps no field listeners. Slots are matched by id:
        // R.id.m_fm2_ct is slot 8 and fills mFm2Ct, while slot 7 fills mFmCt. If those two lines
        // were exchanged, both casts would still succeed and the two containers would swap
        // silently.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.ixrovel.story.ui.CustomFrameLayout) bindings[5]
            , (com.ixrovel.story.ui.CustomFrameLayout) bindings[6]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[33]
            , (com.ixrovel.themelibrary.blurview.BlurView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[32]
            );
        // Clears the tag that mapBindings used to recognise the layout root.
        this.rootView.setTag(null);
        // Then stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // With no nested binding, only this object's own pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
        // No field is observed, so every call answers false and no bit is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no view expression exists to apply. For example,
            // after invalidateAll the flags read 0x1, and this makes them 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
