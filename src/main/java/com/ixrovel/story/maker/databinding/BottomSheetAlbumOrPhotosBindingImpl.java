/*
 * Concrete binding for bottom_sheet_album_or_photos with no variables, includes or observed
 * fields. The constructor maps the inflated tree into nine slots and casts them into the
 * superclass fields. The dirty-flag methods only track whether one initial, empty binding pass has
 * run.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BottomSheetAlbumOrPhotosBindingImpl extends BottomSheetAlbumOrPhotosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 come from view ids; slot 0 is the root, a RoundKornerFrameLayout, reached
        // through its tag.
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_down_button, 1);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_show_album_btn, 2);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_gallery_image_recycler_view, 3);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.m_album_view, 4);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.permission_layout, 5);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.textView, 6);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.opensetting, 7);
        sViewsWithIds.put(com.ixrovel.story.maker.R.id.allow_button, 8);
    }
    // views
    @NonNull
    private final com.jcminarro.roundkornerlayout.RoundKornerFrameLayout mboundView0;

    public BottomSheetAlbumOrPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetAlbumOrPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange has nothing to handle; bindings[8], the allow
        // button, comes first because the superclass orders parameters by field name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag (0x1) stands for a full pass; executeBindings clears it without
                // touching any view.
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
        // With no variables, any id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this pass does, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
