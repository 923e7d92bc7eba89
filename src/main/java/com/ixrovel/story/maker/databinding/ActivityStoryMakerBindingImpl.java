/*
 * Builds the concrete binding for activity_story_maker. Static tables tell mapBindings which slot
 * each view goes into, and the private constructor casts those slots into the superclass fields.
 * The layout declares no variables, so the only tracked state is one included seek-bar layout,
 * held as a child binding. Invalidation, pending checks, the lifecycle owner and rebinding are
 * forwarded to that child. One dirty-flag word, guarded by synchronizing on the binding, records
 * what still needs binding between requestRebind and executeBindings.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrovel.story.maker.BR;

public class ActivityStoryMakerBindingImpl extends ActivityStoryMakerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: 0 is the root LinearLayout, 1 and 2 hold the include host and the included
        // binding, and 3 to 28 hold the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Inside the view at slot 1, the include of seekbar_layout_adjust_color_sm is bound into
        // slot 2, which is why bindings[1] becomes mAdjustContainer and bindings[2] is cast to
        // SeekbarLayoutAdjustColorSmBinding.
        sIncludes.setIncludes(1, 
            new String[] {"seekbar_layout_adjust_color_sm"},
            new int[] {2},
            new int[] {com.ixrovel.story.maker.R.layout.seekbar_layout_adjust_color_sm});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot; for example rootView goes to slot 3, and
        // bindings[3] becomes the rootView field.
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.rootView, 3);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_slide_panel_layout, 4);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.topLine, 5);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_back, 6);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_save, 7);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_container, 8);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_view_pager, 9);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_bottom_sheet, 10);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_bg_btn, 11);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_sticker_btn, 12);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_text_btn, 13);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_blur_view, 14);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.dragView, 15);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_down_button, 16);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_label_name, 17);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_done_button, 18);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_bg_container, 19);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_st_container, 20);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_text_container, 21);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_adjust_sheet, 22);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_adjust_back, 23);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_filter, 24);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_adjust, 25);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_filter_container, 26);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_text_sheet, 27);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.adViewContainer1, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityStoryMakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityStoryMakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0,
        // matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.ixrovel.story.maker.databinding.SeekbarLayoutAdjustColorSmBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (com.ixrovel.themelibrary.blurview.BlurView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[27]
            , (com.ixrovel.story.TouchEnhanceViewpager) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Registers the include as a child so its changes are reported to this binding.
        setContainedBinding(this.includeSeekLayout);
        // Slots 0 and 1 have no id entry and are located through tags on the views; the tags are
        // cleared once mapped.
        this.mAdjustContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); flag 0 is raised by changes in the include, while the
                // include itself is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        includeSeekLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (includeSeekLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same owner as this binding.
        includeSeekLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSeekLayout((com.ixrovel.story.maker.databinding.SeekbarLayoutAdjustColorSmBinding) object, fieldId);
        }
        // Any other local field id is unknown and reports no change.
        return false;
    }
    private boolean onChangeIncludeSeekLayout(com.ixrovel.story.maker.databinding.SeekbarLayoutAdjustColorSmBinding IncludeSeekLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0 and returns true so a rebind follows;
        // narrower field ids are ignored.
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
            // Flags are cleared under the lock before work starts, so a change arriving during the
            // pass sets them again.
            mDirtyFlags = 0;
        }
        // Binds the include now, as part of this pass, instead of waiting for its own scheduled
        // rebind.
        executeBindingsOn(includeSeekLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSeekLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
