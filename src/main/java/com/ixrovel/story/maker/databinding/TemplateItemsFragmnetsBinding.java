/*
 * Gives typed access to the views of the template_items_fragmnets layout. The static inflate and
 * bind methods pass the layout resource to the data binding runtime and cast the result to this
 * type, and the generated subclass fills in the single RecyclerView field. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, so both paths end at the same runtime call.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public abstract class TemplateItemsFragmnetsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mTempItemRecyclerView;

    /**
     * Subclasses call this with views already found in the inflated tree; the RecyclerView is
     * stored once and is final, so it is never reassigned.
     */
    protected TemplateItemsFragmnetsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView mTempItemRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTempItemRecyclerView = mTempItemRecyclerView;
    }

    @NonNull
    public static TemplateItemsFragmnetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateItemsFragmnetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return ViewDataBinding.<TemplateItemsFragmnetsBinding>inflateInternal(inflater, R.layout.template_items_fragmnets, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateItemsFragmnetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateItemsFragmnetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and the caller must attach the
        // root view itself.
        return ViewDataBinding.<TemplateItemsFragmnetsBinding>inflateInternal(inflater, R.layout.template_items_fragmnets, null, false, component);
    }

    public static TemplateItemsFragmnetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateItemsFragmnetsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a template_items_fragmnets layout, because the
        // cast assumes the runtime returns this type for that layout id.
        return (TemplateItemsFragmnetsBinding)bind(component, view, R.layout.template_items_fragmnets);
    }
}
