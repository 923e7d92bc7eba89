/*
 * Declares the title TextView and RecyclerView handles of the what's-new section layout, along
 * with the static factories that produce a binding for it. Each inflate path reaches
 * inflateInternal with R.layout.new_update_item_holder, and the overloads without a component
 * first take DataBindingUtil's default. bind wraps a view already inflated from that layout and
 * casts the base result. The protected constructor stores both handles in final fields, so a
 * subclass sets them once.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.R;

/**
 * Binding for new_update_item_holder: one section of the what's-new page: title and its list.
 */
public abstract class NewUpdateItemHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observed fields a subclass tracks; the two
   * views are stored as given.
   */
  protected NewUpdateItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventName, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NewUpdateItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewUpdateItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the section comes back detached.
    return ViewDataBinding.<NewUpdateItemHolderBinding>inflateInternal(inflater, R.layout.new_update_item_holder, null, false, component);
  }

  @NonNull
  public static NewUpdateItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewUpdateItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the section
    // is added to it.
    return ViewDataBinding.<NewUpdateItemHolderBinding>inflateInternal(inflater, R.layout.new_update_item_holder, root, attachToRoot, component);
  }

  public static NewUpdateItemHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUpdateItemHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base bind builds; the cast narrows it to this
    // type.
    return (NewUpdateItemHolderBinding)bind(component, view, R.layout.new_update_item_holder);
  }
}
