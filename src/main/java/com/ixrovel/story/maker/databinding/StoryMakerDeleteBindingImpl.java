/*
 * Implements the story_maker_delete binding by mapping views once and tracking a single dirty
 * flag. ViewDataBinding.mapBindings walks the inflated tree into a five-slot array: slot 0 holds
 * the root, and sViewsWithIds assigns the four views that have ids. The private constructor then
 * casts those slots into the parent's fields. invalidateAll marks the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, all under synchronized(this). No
 * expressions or variables are bound, so executing bindings does nothing beyond resetting the
 * flag.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.ixrovel.story.maker.R;
import com.ixrovel.themelibrary.blurview.BlurView;

public class StoryMakerDeleteBindingImpl extends StoryMakerDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array that the constructor reads. For example,
        // m_delete_item maps to slot 4, which is cast to the LinearLayout passed as mDeleteItem.
        // Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.m_blur_view, 1);
        sViewsWithIds.put(R.id.m_close, 2);
        sViewsWithIds.put(R.id.m_delete_item_text, 3);
        sViewsWithIds.put(R.id.m_delete_item, 4);
    }
    // views
    @NonNull
    private final RoundKornerFrameLayout mboundView0;

    public StoryMakerDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root at slot 0 plus the four id'd views at slots 1–4. It
        // must be larger than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoryMakerDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot order, which is why slot 4
        // comes before slot 3. A layout view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (BlurView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RoundKornerFrameLayout) bindings[0];
        // Clears the tag the root carried from inflation so the view's tag slot is free.
        // setRootTag then records this binding on the root so later lookups from that view find
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set. This replaces the all-ones starting value, so after
                // construction the word is exactly 1 until executeBindings runs.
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
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings uses means a concurrent check
            // sees either 1 or 0, never a partial update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
