/*
 * Declares the single handle of the category strip entry, its name TextView, and the static ways
 * to get a binding for that layout. inflate without a component uses DataBindingUtil's default
 * component and delegates to the overload that takes one, which calls inflateInternal with
 * R.layout.horizontal_item_view. bind does the same for an existing view. The protected
 * constructor stores the TextView in a final field for subclasses.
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

import com.ixrovel.shop.R;

/**
 * Binding for horizontal_item_view: one entry of the category strip.
 */
public abstract class HorizontalItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  protected HorizontalItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
  }

  @NonNull
  public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the entry comes back detached and its root layout params are not
    // applied.
    return ViewDataBinding.<HorizontalItemViewBinding>inflateInternal(inflater, R.layout.horizontal_item_view, null, false, component);
  }

  @NonNull
  public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the entry is also added
    // to it.
    return ViewDataBinding.<HorizontalItemViewBinding>inflateInternal(inflater, R.layout.horizontal_item_view, root, attachToRoot, component);
  }

  public static HorizontalItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast narrows the base result.
    return (HorizontalItemViewBinding)bind(component, view, R.layout.horizontal_item_view);
  }
}
