/*
 * Concrete binding for activity_allow_permission. The constructor finds every identified view with
 * mapBindings, places each in a fixed slot of a bindings array, and hands the slots to the
 * abstract type's fields. No variables or observed fields are bound, so setVariable, onFieldChange
 * and executeBindings touch no views. The only state is the dirty-flag word: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ActivityAllowPermissionBindingImpl extends ActivityAllowPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // ScrollView, so the ids use slots 1 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeGroup_Image, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.collageText, 3);
        sViewsWithIds.put(R.id.dis, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.m_allow_btn, 6);
        sViewsWithIds.put(R.id.m_allow_main_screen, 7);
        sViewsWithIds.put(R.id.m_open_settings_help_holder, 8);
        sViewsWithIds.put(R.id.allow_text, 9);
        sViewsWithIds.put(R.id.m_open_settings_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityAllowPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root slot plus ten ids; for example,
        // R.id.m_open_settings_btn lands in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAllowPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: allowText comes from
        // bindings[9] while textView comes from bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );

        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout put on the root so that setRootTag can store this binding on
        // the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; any nonzero value counts as pending, and this
                // replaces the all-ones starting value.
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
        // Accepts every variable id and value without storing anything, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observed change can occur, so the binding never asks
        // to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
