/*
 * Binds the neons grid to NeonsViewModal. The view model holds the adapter and the layout manager
 * as ObservableFields. The binding listens to both, as local fields 0 and 1, so changing either
 * marks it dirty, and the next executeBindings re-reads them into the RecyclerView. Dirty bit 0x1
 * tracks the adapter, 0x2 the layout manager, 0x4 the view model and 0x8 a full invalidation.
 * setViewModel sets 0x4 and requests a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.NeonsBinding;

import com.dorrelin.neons.NeonsAdapter;
import com.dorrelin.neons.NeonsViewModal;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Binding of neons_fragment: the grid (slot 1, found by tag) takes the view model's adapter and layout manager.
 */
public class NeonsFragmentBindingImpl extends NeonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iconImage and unlockLayout get slots 2 and 3 by id; with the root at 0 and the grid at
        // 1, there are four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.unlockLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public NeonsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NeonsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the adapter and the layout manager.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The grid's tag is cleared as well as the root's, since the grid was matched by its
        // binding tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and executeBindings tests 0xf, so it forces
                // both fields to be read again.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only viewModel is known. Any other id returns false, so the caller knows it was not set.
        if (com.dorrelin.imageeditor.BR.viewModel == variableId) {
            setViewModel((NeonsViewModal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NeonsViewModal ViewModel) {
        // The view model is stored before the flag is raised, so the rebind reads the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model itself as changed; the field registrations are renewed in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's viewModel property about the change.
        notifyPropertyChanged(com.dorrelin.imageeditor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
                // Only a change of the whole field (BR._all) counts, which is how
                // ObservableField.set reports one. Slot 0 maps to 0x1 and slot 1 to 0x2.
                if (fieldId == com.dorrelin.imageeditor.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass marks
            // a new rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeonsViewModal viewModel = mViewModel;
        ObservableField<NeonsAdapter> viewModelAdapter = null;
        NeonsAdapter viewModelAdapterGet = null;
        ObservableField<GridLayoutManager> viewModelLayoutManager = null;
        GridLayoutManager viewModelLayoutManagerGet = null;

        // 0xf covers all four bits, so any change re-reads both fields.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model both fields stay null: updateRegistration drops the listeners,
            // and the grid's adapter is set to null.
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
            // Moves the listener onto the current field object and drops it from a replaced one.
            updateRegistration(0, viewModelAdapter);
            updateRegistration(1, viewModelLayoutManager);
            if (viewModelAdapter != null) {
                viewModelAdapterGet = viewModelAdapter.get();
            }
            if (viewModelLayoutManager != null) {
                viewModelLayoutManagerGet = viewModelLayoutManager.get();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // the layout manager is set before the adapter, as RecyclerView expects
            if (viewModelLayoutManagerGet != null && this.recyclerView.getLayoutManager() != viewModelLayoutManagerGet) {
                this.recyclerView.setLayoutManager(viewModelLayoutManagerGet);
            }
            // The adapter is set on every pass, null included. A change to layoutManager alone
            // therefore sets the same adapter again.
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adapter
        flag 1 (0x2L): viewModel.layoutManager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
