/*
 * Finds every view of the background-eraser layout and hands it to BgEraserBinding. A static table
 * maps each view id to a slot number, mapBindings fills a 34-slot array from the inflated tree
 * with the root ConstraintLayout in slot 0, and the constructor casts each slot into the
 * superclass constructor. The layout has no binding variables or observed fields, so the rebind
 * cycle only moves dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether that clearing has happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class BgEraserBindingImpl extends BgEraserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; the 33 entries use slots 1
     * to 33, leaving slot 0 for the root. Adding a view means adding an entry here, raising the
     * size passed to mapBindings and passing the new slot to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvBack, 1);
        sViewsWithIds.put(R.id.img_card, 2);
        sViewsWithIds.put(R.id.m_gesture_view, 3);
        sViewsWithIds.put(R.id.drawView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.bgScroll, 6);
        sViewsWithIds.put(R.id.mLyAi, 7);
        sViewsWithIds.put(R.id.aiImage, 8);
        sViewsWithIds.put(R.id.mLyErase, 9);
        sViewsWithIds.put(R.id.EraseImage, 10);
        sViewsWithIds.put(R.id.mLyRestore, 11);
        sViewsWithIds.put(R.id.restoreImage, 12);
        sViewsWithIds.put(R.id.m_ly_smart, 13);
        sViewsWithIds.put(R.id.smartImage, 14);
        sViewsWithIds.put(R.id.offset, 15);
        sViewsWithIds.put(R.id.offsetimg, 16);
        sViewsWithIds.put(R.id.mLyLasso, 17);
        sViewsWithIds.put(R.id.lasso_Image, 18);
        sViewsWithIds.put(R.id.seekBack, 19);
        sViewsWithIds.put(R.id.lassoText, 20);
        sViewsWithIds.put(R.id.seekRight, 21);
        sViewsWithIds.put(R.id.lassoSeekbar, 22);
        sViewsWithIds.put(R.id.lassoSeekbarEraser, 23);
        sViewsWithIds.put(R.id.undo, 24);
        sViewsWithIds.put(R.id.redo, 25);
        sViewsWithIds.put(R.id.reduUndoGroup, 26);
        sViewsWithIds.put(R.id.seekbarGroup, 27);
        sViewsWithIds.put(R.id.seekbarGroupEraser, 28);
        sViewsWithIds.put(R.id.decText, 29);
        sViewsWithIds.put(R.id.decTextErase, 30);
        sViewsWithIds.put(R.id.incText, 31);
        sViewsWithIds.put(R.id.incTextErase, 32);
        sViewsWithIds.put(R.id.doneAiTools, 33);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor
     * calls invalidateAll, which narrows it to 1.
     */
    private long dirtyFlags = -1L;
    public BgEraserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 slots: the 33 ids from the table plus the root in slot 0, so the size must exceed the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private BgEraserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.cvBack is mapped to slot 1, so bindings[1] is cast to
        // AppCompatImageView and becomes cvBack; R.id.reduUndoGroup is slot 26 and ends up in
        // toolbarGroup. Each cast must match the actual view class in the layout, or a
        // ClassCastException is thrown here. The 0 tells the superclass there are no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (com.github.gabrielbb.cutout.DrawView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            );
        // this.root is the ConstraintLayout field from slot 0, not the View parameter of the same
        // name; its tag is cleared, then setRootTag records this binding on the root View
        // parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so a rebind on another
        // thread sees the new flag value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
}
