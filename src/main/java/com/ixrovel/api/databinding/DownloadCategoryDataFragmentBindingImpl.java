/*
 * Binds the download-category fragment layout to a DownloadCategoryDataViewModal by reading three
 * observables from it: a progress-visibility boolean, a progress integer and a field holding a
 * CategoryDataAdapter. The constructor maps the inflated views into a five-slot array, clears
 * their tags and calls invalidateAll to schedule the first bind. Changes to the observables arrive
 * through onFieldChange, and a new view model arrives through setViewModal. Each of these sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the instance lock, re-reads only the observables whose masks match and pushes their values into
 * the button text, progress view and RecyclerView.
 */
package com.ixrovel.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.api.BR;
import com.ixrovel.api.R;
import com.ixrovel.themelibrary.binds.BindAdapterKt;

public class DownloadCategoryDataFragmentBindingImpl extends DownloadCategoryDataFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The download view has only an id and no binding expression, so it is placed in slot 4 of
        // the bindings array. Slots 0 to 3 hold the root and the three views that the constructor
        // casts and untags.
        sViewsWithIds.put(R.id.download, 4);
    }
    // views
    private final FrameLayout mboundView0;

    public DownloadCategoryDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The number 5 is the size of the bindings array: the root in slot 0, three bound views in
        // slots 1 to 3 and the id-only view in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadCategoryDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number 3 is the count of observable local fields, ids 0 to 2, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixrovel.themelibrary.view.CircularProgressView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The tags are cleared after mapping because they only served to locate the bound views
        // inside mapBindings.
        this.buttonText.setTag(null);
        this.categoryTypePoster.setTag(null);
        this.circularProgressView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask used in executeBindings (0x19, 0x1a, 0x1c
                // and 0x1f). For example 0x10 & 0x19 = 0x10, so a full invalidation re-reads all
                // three observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any dirty bit is still set, whether from an
            // observable, the view model or a full invalidation.
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration: 0 is the
        // visibility boolean, 1 is the progress int and 2 is the adapter field. Unknown ids return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModalDownloadProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModalDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModalCategoryDataAdapterObserver((androidx.databinding.ObservableField<com.ixrovel.api.adatpter.CategoryDataAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModalDownloadProgressVisibility(androidx.databinding.ObservableBoolean ViewModalDownloadProgressVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty, and returning true tells the
        // base class to schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalDownloadProgress(androidx.databinding.ObservableInt ViewModalDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModalCategoryDataAdapterObserver(androidx.databinding.ObservableField<com.ixrovel.api.adatpter.CategoryDataAdapter> ViewModalCategoryDataAdapterObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModal is the only variable this layout declares, so any other id is reported as not
        // set.
        if (BR.viewModal == variableId) {
            setViewModal((com.ixrovel.api.viewmodal.DownloadCategoryDataViewModal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModal(com.ixrovel.api.viewmodal.DownloadCategoryDataViewModal ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            // Flag 3 (0x8) appears in all three read masks, so a new view model (or null) makes
            // the next pass re-read and re-register every observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModal);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while binding is
        // running then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModalDownloadProgressVisibilityGetValue = false;
        boolean notViewModalDownloadProgressVisibilityGetValue = false;
        int viewModalDownloadProgressGetValue = 0;
        com.ixrovel.api.adatpter.CategoryDataAdapter viewModalCategoryDataAdapterObserverGetValue = null;
        androidx.databinding.ObservableBoolean viewModalDownloadProgressVisibility = null;
        androidx.databinding.ObservableInt viewModalDownloadProgress = null;
        androidx.databinding.ObservableField<com.ixrovel.api.adatpter.CategoryDataAdapter> viewModalCategoryDataAdapterObserver = null;
        com.ixrovel.api.viewmodal.DownloadCategoryDataViewModal ViewModal = mViewModal;

        // 0x1f is the union of flags 0 to 4, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers flags 0, 3 and 4: the visibility observable, the view model and a full
            // invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModal != null) {
                        // read viewModal.downloadProgressVisibility
                        viewModalDownloadProgressVisibility = ViewModal.getDownloadProgressVisibility();
                    }
                    // updateRegistration moves the listener for slot 0 onto the current
                    // observable. When the view model is null, null is passed here.
                    updateRegistration(0, viewModalDownloadProgressVisibility);


                    if (viewModalDownloadProgressVisibility != null) {
                        // read viewModal.downloadProgressVisibility.get()
                        viewModalDownloadProgressVisibilityGetValue = viewModalDownloadProgressVisibility.get();
                    }


                // read !viewModal.downloadProgressVisibility.get()
                notViewModalDownloadProgressVisibilityGetValue = !viewModalDownloadProgressVisibilityGetValue;
            }
            // 0x1a covers flags 1, 3 and 4: the progress observable, the view model and a full
            // invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModal != null) {
                        // read viewModal.downloadProgress
                        viewModalDownloadProgress = ViewModal.getDownloadProgress();
                    }
                    updateRegistration(1, viewModalDownloadProgress);


                    if (viewModalDownloadProgress != null) {
                        // read viewModal.downloadProgress.get()
                        viewModalDownloadProgressGetValue = viewModalDownloadProgress.get();
                    }
            }
            // 0x1c covers flags 2, 3 and 4: the adapter field, the view model and a full
            // invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModal != null) {
                        // read viewModal.categoryDataAdapterObserver
                        viewModalCategoryDataAdapterObserver = ViewModal.getCategoryDataAdapterObserver();
                    }
                    updateRegistration(2, viewModalCategoryDataAdapterObserver);


                    if (viewModalCategoryDataAdapterObserver != null) {
                        // read viewModal.categoryDataAdapterObserver.get()
                        viewModalCategoryDataAdapterObserverGetValue = viewModalCategoryDataAdapterObserver.get();
                    }
            }
        }
        // The button text and the progress view always receive opposite booleans derived from the
        // same observable value.
        if ((dirtyFlags & 0x19L) != 0) {

            BindAdapterKt.setVisibility(this.buttonText, notViewModalDownloadProgressVisibilityGetValue);
            BindAdapterKt.setVisibility(this.circularProgressView, viewModalDownloadProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the view model, the field or its content is null, the RecyclerView is given a
            // null adapter.
            this.categoryTypePoster.setAdapter(viewModalCategoryDataAdapterObserverGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The progress value defaults to 0 when the view model or the ObservableInt is null.
            BindAdapterKt.progressAnimated(this.circularProgressView, viewModalDownloadProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModal.downloadProgressVisibility
        flag 1 (0x2L): viewModal.downloadProgress
        flag 2 (0x4L): viewModal.categoryDataAdapterObserver
        flag 3 (0x8L): viewModal
        flag 4 (0x10L): null
    flag mapping end*/
}
