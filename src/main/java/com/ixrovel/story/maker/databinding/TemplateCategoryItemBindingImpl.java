/*
 * Implements template_category_item, whose layout includes template_placeholder, so it manages a
 * nested binding alongside its own views. ViewDataBinding.mapBindings uses sIncludes and
 * sViewsWithIds to fill six slots. Slot 0 is the RelativeLayout root, slot 1 is the
 * ConstraintLayout that holds the include, slot 2 is the included binding, and slots 3–5 are the
 * id'd views. Each lifecycle call is forwarded to the child binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. This keeps the pair in step, and the
 * parent's state is one dirty word guarded by synchronized(this).
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrovel.story.maker.R;

public class TemplateCategoryItemBindingImpl extends TemplateCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 6 matches the size of the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside the view at slot 1, the include named template_placeholder is inflated from
        // R.layout.template_placeholder, and its binding object is stored in slot 2, not the view
        // itself.
        sIncludes.setIncludes(1, new String[]{"template_placeholder"}, new int[]{2}, new int[]{R.layout.template_placeholder});
        sViewsWithIds = new SparseIntArray();
        // These indices start at 3 because slots 0–2 are taken by the root, the include's
        // container and the included binding.
        sViewsWithIds.put(R.id.image_card, 3);
        sViewsWithIds.put(R.id.m_item_thumbnail, 4);
        sViewsWithIds.put(R.id.m_Apply, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Holds the child binding for the included template_placeholder layout. All four lifecycle
     * methods below dereference it, so it must have been filled from slot 2.
     */
    @Nullable
    private final TemplatePlaceholderBinding mboundView11;

    public TemplateCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = root, container, included binding, plus the three id'd views at slots 3–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TemplateCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. For example, slot 5 is the second
        // argument (mApply) and slot 4 is the third (mItemThumbnail).
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 holds a binding object, not a view, because sIncludes stored the include's
        // binding there.
        this.mboundView11 = (TemplatePlaceholderBinding) bindings[2];
        // Registers the child under this binding, so it is treated as part of this one rather than
        // as an independent top-level binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs after mboundView11 is set, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so the next pass re-runs the included layout's bindings as
        // well as this one's.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts even when this binding's own flag is 0, as long as the included
        // binding still has some.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, and nothing is stored or forwarded to the child.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as its parent.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are listed, so every localFieldId falls through to returning false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag first, then runs the child's pending bindings through
        // executeBindingsOn, so one pass handles both.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
