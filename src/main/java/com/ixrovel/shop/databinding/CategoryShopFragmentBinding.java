/*
 * Declares the one view handle of the shop page layout, its RecyclerView, and the static factories
 * that build a binding for it. Every inflate path ends in inflateInternal with
 * R.layout.category_shop_fragment. The overloads without a component first fill in
 * DataBindingUtil's default component. bind wraps a view already inflated from that layout, and
 * subclasses pass the RecyclerView through the protected constructor, which stores it in a final
 * field.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.R;

/**
 * Binding for category_shop_fragment: the pack list of one shop page.
 */
public abstract class CategoryShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryDataRv;

  protected CategoryShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryDataRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDataRv = categoryDataRv;
  }

  @NonNull
  public static CategoryShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the page root detached, and any layout params it
    // declares for a parent are not applied.
    return ViewDataBinding.<CategoryShopFragmentBinding>inflateInternal(inflater, R.layout.category_shop_fragment, null, false, component);
  }

  @NonNull
  public static CategoryShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies the layout params, even when attachToRoot is false; when
    // attachToRoot is true the page is also added to root.
    return ViewDataBinding.<CategoryShopFragmentBinding>inflateInternal(inflater, R.layout.category_shop_fragment, root, attachToRoot, component);
  }

  public static CategoryShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class for this view before the cast
    // narrows it.
    return (CategoryShopFragmentBinding)bind(component, view, R.layout.category_shop_fragment);
  }
}
