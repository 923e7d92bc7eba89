/*
 * Declares the typed binding for the item_view_category_screen layout, which holds a single
 * ImageView named poster and a CategoryHandler variable. The static inflate and bind methods
 * forward to the library's default component. The concrete subclass supplies setViewModal and does
 * the actual binding.
 */
package com.ixrovel.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.api.R;
import com.ixrovel.api.viewmodal.CategoryHandler;

public abstract class ItemViewCategoryScreenBinding extends ViewDataBinding {
    public final ImageView poster;

    /**
     * This holds the CategoryHandler last passed to setViewModal. getViewModal returns it, and the
     * subclass reads it when binding.
     */
    protected CategoryHandler mViewModal;

    protected ItemViewCategoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }

    /**
     * The subclass stores the handler, marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModal(CategoryHandler viewModal);

    public CategoryHandler getViewModal() {
        return mViewModal;
    }

    public static ItemViewCategoryScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses DataBindingUtil's default component and delegates to the
        // four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewCategoryScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewCategoryScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewCategoryScreenBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.item_view_category_screen into root, attaching it only
        // when attachToRoot is true. The cast assumes the layout maps to this binding class.
        return (ItemViewCategoryScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_category_screen, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemViewCategoryScreenBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        // No parent is given, so the inflated view is detached and its layout params are not taken
        // from any parent.
        return (ItemViewCategoryScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_category_screen, null, false, component);
    }

    @Deprecated
    public static ItemViewCategoryScreenBinding bind(View view, Object component) {
        // This binds a view that is already inflated from this layout, rather than inflating a new
        // one.
        return (ItemViewCategoryScreenBinding) ViewDataBinding.bind(component, view, R.layout.item_view_category_screen);
    }
}
