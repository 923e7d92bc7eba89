/*
 * Concrete binding for activity_shop. The constructor resolves nine views from the layout into an
 * array, hands eight to the parent and keeps the CoordinatorLayout root. The only variable, id,
 * arrives through setId, which sets dirty bit 0x1 and requests a rebind. executeBindings then
 * unboxes id and passes it to ConfigKt.shopHomePageButtonBgEnable for each of the five TextViews.
 * invalidateAll sets bit 0x2, which runs the same five calls with the current id.
 */
package com.ixrovel.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.BR;
import com.ixrovel.shop.R;

public class ActivityShopBindingImpl extends ActivityShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views with no binding expression get fixed slots here (6 to 8). Slots 1 to 5 are
        // the five TextViews that carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.btnGoPremium, 7);
        sViewsWithIds.put(R.id.m_data_type_view_pager, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the expression views and the root,
        // before setRootTag stores this binding on the root.
        this.bgTxt.setTag(null);
        this.headerTxt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.neonsTxt.setTag(null);
        this.stickerTxt.setTag(null);
        this.updateTxt.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the five TextViews are styled even before setId is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. executeBindings tests the mask 0x3, so either
                // this bit or the id bit triggers the same work.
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
        // Only BR.id is accepted, and any other id returns false. A value that is not an Integer
        // throws ClassCastException on this cast.
        if (BR.id == variableId) {
            setId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setId(@Nullable Integer Id) {
        this.mId = Id;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses to read and clear flags, so a
            // bind running concurrently cannot lose this change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the id property, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(BR.id);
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
            // Takes a snapshot of the flags and clears them together under the lock. Changes made
            // after this point set fresh bits and cause another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer id = mId;
        int idGetNightModeState = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns a null id into 0. For example, if setId was never called,
                    // mId is null and each TextView receives 0.
                    idGetNightModeState = safeUnbox(id);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five TextViews get the same call with the same unboxed value. When neither bit
            // in 0x3 was set, none of them is touched.
            com.ixrovel.shop.ConfigKt.shopHomePageButtonBgEnable(this.bgTxt, idGetNightModeState);
            com.ixrovel.shop.ConfigKt.shopHomePageButtonBgEnable(this.headerTxt, idGetNightModeState);
            com.ixrovel.shop.ConfigKt.shopHomePageButtonBgEnable(this.neonsTxt, idGetNightModeState);
            com.ixrovel.shop.ConfigKt.shopHomePageButtonBgEnable(this.stickerTxt, idGetNightModeState);
            com.ixrovel.shop.ConfigKt.shopHomePageButtonBgEnable(this.updateTxt, idGetNightModeState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): id
        flag 1 (0x2L): null
    flag mapping end*/
}
