/*
 * Implements the story_native_ad binding by mapping views and tracking a dirty flag.
 * ViewDataBinding.mapBindings fills a nine-slot array: slot 0 is the NativeAdView root, and slots
 * 1–8 come from the ids in sViewsWithIds. The private constructor casts these into the parent's
 * fields. The root has no extra private field because it is already stored as adView.
 * invalidateAll, hasPendingBindings and executeBindings set, read and clear one dirty word under
 * synchronized(this). No values are bound to views.
 */
package com.ixrovel.story.maker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrovel.story.maker.R;
import com.ixrovel.themelibrary.RoundRectCornerImageView;

public class StoryNativeAdBindingImpl extends StoryNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor casts. For example, ad_app_icon maps to 8 and
        // becomes adAppIcon, and ad_app_icon_2 maps to 7 and becomes adAppIcon2. Slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.ad_unit, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.native_ad_media, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.native_ad_title, 5);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 6);
        sViewsWithIds.put(R.id.ad_app_icon_2, 7);
        sViewsWithIds.put(R.id.ad_app_icon, 8);
    }

    public StoryNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root plus the eight id'd views. Any new id added to sViewsWithIds
        // would need its index below this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoryNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, slot 0, the
        // root, is the fourth argument (adView), and slot 4 is the last (text).
        super(bindingComponent, root, 0
            , (RoundRectCornerImageView) bindings[8]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[1]
            , (NativeAdView) bindings[0]
            , (CardView) bindings[2]
            , (Button) bindings[6]
            , (MediaView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        // adView is the root here, so this clears the root's inflation tag before setRootTag
        // stores the binding on it.
        this.adView.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind is requested on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1, marking one pending pass until
                // executeBindings clears it.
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
        // Accepts any variableId and reports it as handled, without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a binding pass does. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
