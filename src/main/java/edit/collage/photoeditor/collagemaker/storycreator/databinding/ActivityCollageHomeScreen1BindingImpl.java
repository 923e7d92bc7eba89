/*
 * Concrete binding for activity_collage_home_screen1. mapBindings places each identified view in a
 * fixed slot of a bindings array. The private constructor casts those slots into the abstract
 * type's fields, with the root LinearLayout in slot 0. No variables or observed fields are bound,
 * so the rebind cycle only sets and clears a dirty-flag word.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ActivityCollageHomeScreen1BindingImpl extends ActivityCollageHomeScreen1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. The nineteen ids fill slots 1 to 19, and
        // slot 0 has no entry because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_go_to_collage_new, 1);
        sViewsWithIds.put(R.id.m_edit_new, 2);
        sViewsWithIds.put(R.id.tempSeeAllButton, 3);
        sViewsWithIds.put(R.id.main_layout1, 4);
        sViewsWithIds.put(R.id.m_free_style_to_collage_new, 5);
        sViewsWithIds.put(R.id.m_free_style_collage_new, 6);
        sViewsWithIds.put(R.id.filter_layout, 7);
        sViewsWithIds.put(R.id.m_filter_image_new, 8);
        sViewsWithIds.put(R.id.neon_layout, 9);
        sViewsWithIds.put(R.id.m_template_image_new, 10);
        sViewsWithIds.put(R.id.sticker_layout, 11);
        sViewsWithIds.put(R.id.newTempLayout, 12);
        sViewsWithIds.put(R.id.temp_see_all, 13);
        sViewsWithIds.put(R.id.template_recycler_view, 14);
        sViewsWithIds.put(R.id.newShopLayout, 15);
        sViewsWithIds.put(R.id.shopSeeAllButton, 16);
        sViewsWithIds.put(R.id.shopSticker, 17);
        sViewsWithIds.put(R.id.shopBg, 18);
        sViewsWithIds.put(R.id.shopNeon, 19);
    }

    public ActivityCollageHomeScreen1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is nineteen id slots plus the root; a new id added to the layout needs both
        // a map entry and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCollageHomeScreen1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: filterLayout is
        // bindings[7], newHomeLayout is the root bindings[0], and templateRecyclerView is
        // bindings[14].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ixrovel.themelibrary.RoundRectCornerImageView) bindings[18]
            , (com.ixrovel.themelibrary.RoundRectCornerImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.ixrovel.themelibrary.RoundRectCornerImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixrovel.story.ui.TrendingHomeView) bindings[14]
            );

        // The root is also a public field here, so its layout tag is cleared through newHomeLayout
        // before setRootTag stores this binding on it.
        this.newHomeLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty; this replaces the all-ones starting value.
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
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
