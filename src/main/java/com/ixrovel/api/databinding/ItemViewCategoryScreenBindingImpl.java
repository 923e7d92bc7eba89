/*
 * Binds one category item, a poster ImageView, to a CategoryHandler. It loads an image from the
 * handler's GlideUrl observable together with a placeholder int observable. Either observable
 * changing, or setViewModal, sets a dirty bit and requests a rebind. executeBindings takes the
 * bits, re-registers both observables and calls loadWithConner once with their current values.
 */
package com.ixrovel.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.api.BR;
import com.ixrovel.themelibrary.binds.BindAdapterKt;

import com.bumptech.glide.load.model.GlideUrl;

public class ItemViewCategoryScreenBindingImpl extends ItemViewCategoryScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout has no id-only views, so no id map is needed.
        sViewsWithIds = null;
    }

    public ItemViewCategoryScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one slot is needed because the root view itself is the poster ImageView, cast from
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemViewCategoryScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number 2 is the count of observable local fields: 0 is the placeholder and 1 is the
        // URL.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) falls within the 0xf mask, so a full invalidation reloads the
                // image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings, and any unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModalPlaceholderObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModalUrlObservable((androidx.databinding.ObservableField<GlideUrl>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModalPlaceholderObservable(androidx.databinding.ObservableInt ViewModalPlaceholderObservable, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalUrlObservable(androidx.databinding.ObservableField<GlideUrl> ViewModalUrlObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModal == variableId) {
            setViewModal((com.ixrovel.api.viewmodal.CategoryHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModal(com.ixrovel.api.viewmodal.CategoryHandler ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            // Flag 2 (0x4) makes the next pass read both observables from the new handler, or
            // treat them as null when the handler is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModal);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during binding carry
            // over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModalPlaceholderObservableGetValue = 0;
        GlideUrl viewModalUrlObservableGetValue = null;
        androidx.databinding.ObservableInt viewModalPlaceholderObservable = null;
        androidx.databinding.ObservableField<GlideUrl> viewModalUrlObservable = null;
        com.ixrovel.api.viewmodal.CategoryHandler ViewModal = mViewModal;

        // Both observables share one mask, 0xf, so a change to either flag re-reads and
        // re-registers both.
        if ((dirtyFlags & 0xfL) != 0) {



                    if (ViewModal != null) {
                        // read viewModal.placeholderObservable
                        viewModalPlaceholderObservable = ViewModal.getPlaceholderObservable();
                        // read viewModal.urlObservable
                        viewModalUrlObservable = ViewModal.getUrlObservable();
                    }
                    // Registering null for a slot happens when the handler is null, and listening
                    // then stops for that field.
                    updateRegistration(0, viewModalPlaceholderObservable);
                    updateRegistration(1, viewModalUrlObservable);


                    if (viewModalPlaceholderObservable != null) {
                        // read viewModal.placeholderObservable.get()
                        viewModalPlaceholderObservableGetValue = viewModalPlaceholderObservable.get();
                    }
                    if (viewModalUrlObservable != null) {
                        // read viewModal.urlObservable.get()
                        viewModalUrlObservableGetValue = viewModalUrlObservable.get();
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs under the same mask as the read block, so the image always receives both
            // current values. With no handler they are a null URL and placeholder 0. The constant
            // 25 is passed as the last argument on every call.
            BindAdapterKt.loadWithConner(this.poster, viewModalUrlObservableGetValue, viewModalPlaceholderObservableGetValue, 25);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModal.placeholderObservable
        flag 1 (0x2L): viewModal.urlObservable
        flag 2 (0x4L): viewModal
        flag 3 (0x8L): null
    flag mapping end*/
}
