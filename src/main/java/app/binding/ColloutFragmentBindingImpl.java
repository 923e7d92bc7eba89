/*
 * Binds the collout fragment view tree and turns the state variable into visibility flags for five
 * views. setState or setVariable stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings then copies and clears the flags under the
 * lock, unboxes state, and passes one boolean per view to BindAdapterKt.setVisibility. Slots 1 to
 * 5 come from the layout's bound views, and slots 6 and 7 come from sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelin.imageeditor.BR;
import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ColloutFragmentBindingImpl extends ColloutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the download icon and text are looked up by id, in slots 6 and 7; mapBindings fills
        // the other non-root slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadIcon, 6);
        sViewsWithIds.put(R.id.downloadText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public ColloutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, five bound views at 1 to 5, and two id-only views at 6 and
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ColloutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags on the views that carry bindings are cleared once the views have been mapped.
        this.listOne.setTag(null);
        this.container.setTag(null);
        this.listTwo.setTag(null);
        this.listThree.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; executeBindings tests mask 0x3, so either
                // this bit or the state bit triggers the visibility update.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, so the caller can tell the value was not accepted.
        if (BR.state == variableId) {
            setState((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable Integer State) {
        // The value is stored first; then bit 0x1 marks it dirty under the same lock that
        // executeBindings uses to read and clear the flags.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the Bindable state property, then schedules executeBindings.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setState arriving during the
            // update sets a fresh bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local means all four comparisons see the same value.
        java.lang.Integer state = this.state;
        boolean stateIsTwo = false;
        boolean stateIsZero = false;
        int androidxDatabindingViewDataBindingSafeUnboxState = 0;
        boolean stateIsOne = false;
        boolean stateIsMinusOne = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves the unboxed value at its initial 0, so null is handled
                // exactly like 0.
                if (state != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(state)
                    androidxDatabindingViewDataBindingSafeUnboxState = androidx.databinding.ViewDataBinding.safeUnbox(state);
                }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(state)) == (2)
                stateIsTwo = (androidxDatabindingViewDataBindingSafeUnboxState) == (2);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(state)) == (0)
                stateIsZero = (androidxDatabindingViewDataBindingSafeUnboxState) == (0);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(state)) == (1)
                stateIsOne = (androidxDatabindingViewDataBindingSafeUnboxState) == (1);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(state)) == (-1)
                stateIsMinusOne = (androidxDatabindingViewDataBindingSafeUnboxState) == (-1);
        }
        // Worked case: state 1 gives listTwo and listThree true and the other three false; a value
        // outside -1 to 2, such as 3, gives false to all five; null, treated as 0, gives true only
        // to listOne.
        if ((dirtyFlags & 0x3L) != 0) {
            // each state value shows only its own views
            com.ixrovel.themelibrary.binds.BindAdapterKt.setVisibility(this.listOne, stateIsZero);
            com.ixrovel.themelibrary.binds.BindAdapterKt.setVisibility(this.container, stateIsTwo);
            com.ixrovel.themelibrary.binds.BindAdapterKt.setVisibility(this.listTwo, stateIsOne);
            com.ixrovel.themelibrary.binds.BindAdapterKt.setVisibility(this.listThree, stateIsOne);
            // The progress bar in slot 5 is the only target not exposed as a public field.
            com.ixrovel.themelibrary.binds.BindAdapterKt.setVisibility(this.progressBar, stateIsMinusOne);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
