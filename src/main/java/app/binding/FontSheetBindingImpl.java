/*
 * Fills a TextPpBinding from a view tree whose root is a NestedScrollView. mapBindings places
 * eleven views found by id into slots 1 to 11, and the constructor casts them into the base
 * class's fields. One dirty bit tracks a pending rebind. No variables are bound, so the rebind
 * only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class FontSheetBindingImpl extends TextPpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this put order, not the base constructor's order; the constructor
        // below reorders them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_font_sheet, 1);
        sViewsWithIds.put(R.id.m_home, 2);
        sViewsWithIds.put(R.id.m_color, 3);
        sViewsWithIds.put(R.id.m_keyboard, 4);
        sViewsWithIds.put(R.id.m_font, 5);
        sViewsWithIds.put(R.id.m_font_text, 6);
        sViewsWithIds.put(R.id.m_folder_recycler_view, 7);
        sViewsWithIds.put(R.id.m_opacity_text, 8);
        sViewsWithIds.put(R.id.m_opacity, 9);
        sViewsWithIds.put(R.id.m_color_text, 10);
        sViewsWithIds.put(R.id.m_color_picker_recycler_view, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScroll;

    public FontSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root scroll view at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FontSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TextPpBinding's constructor order. For example, colorLayout takes slot
        // 3 (m_color), recyclerView takes slot 11 (m_color_picker_recycler_view), label slot 10,
        // recyclerViewTwo slot 7, layoutTwo slot 1 (m_font_sheet) and titleText slot 2 (m_home).
        // Swapping two lines here would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixrovel.themelibrary.ui.alphaslider.OpacityBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Sets only bit 0x1, replacing the all-ones starting value, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
