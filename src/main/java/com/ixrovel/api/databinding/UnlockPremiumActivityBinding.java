/*
 * Declares the typed binding for the unlock_premium_activity layout. It exposes nine views as
 * public final fields, which the constructor fills from the values that the concrete subclass
 * casts out of its mapped-bindings array. The layout declares no variables. The static inflate and
 * bind methods resolve to inflateInternal or ViewDataBinding.bind, using the default component
 * when none is given.
 */
package com.ixrovel.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.api.R;

public abstract class UnlockPremiumActivityBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;

    public final TextView mAdText;

    public final ConstraintLayout mClPremium;

    public final TextView mFreeUnlock;

    public final ProgressBar mProgress;

    public final RecyclerView mRvStickerData;

    public final TextView mStickerCount;

    public final TextView mStickerPremium;

    public final ConstraintLayout mUnlockCategory;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The view arguments arrive
     * already cast and are stored unchanged.
     */
    protected UnlockPremiumActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backButton, TextView mAdText,
            ConstraintLayout mClPremium, TextView mFreeUnlock, ProgressBar mProgress,
            RecyclerView mRvStickerData, TextView mStickerCount, TextView mStickerPremium,
            ConstraintLayout mUnlockCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mAdText = mAdText;
        this.mClPremium = mClPremium;
        this.mFreeUnlock = mFreeUnlock;
        this.mProgress = mProgress;
        this.mRvStickerData = mRvStickerData;
        this.mStickerCount = mStickerCount;
        this.mStickerPremium = mStickerPremium;
        this.mUnlockCategory = mUnlockCategory;
    }

    public static UnlockPremiumActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // This fills in the default component and then uses the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UnlockPremiumActivityBinding inflate(LayoutInflater inflater) {
        // This fills in the default component and inflates with no parent, detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UnlockPremiumActivityBinding bind(View view) {
        // This fills in the default component for binding an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnlockPremiumActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // This inflates R.layout.unlock_premium_activity into root, attaching only when
        // attachToRoot is true, and casts the result to this binding type.
        return (UnlockPremiumActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unlock_premium_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static UnlockPremiumActivityBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and false are passed, so the returned root view is not attached anywhere.
        return (UnlockPremiumActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unlock_premium_activity, null, false, component);
    }

    @Deprecated
    public static UnlockPremiumActivityBinding bind(View view,
            Object component) {
        // This looks up the binding for a view already inflated from this layout and casts it.
        return (UnlockPremiumActivityBinding) ViewDataBinding.bind(component, view, R.layout.unlock_premium_activity);
    }
}
