/*
 * Declares the name and thumbnail handles of the new pack item layout and the static ways to build
 * a binding for it. The inflate overloads without a component fill in DataBindingUtil's default
 * component and pass R.layout.new_pack_item to inflateInternal. bind wraps a view already inflated
 * from that layout. Subclasses hand both views to the protected constructor, which stores them in
 * final fields.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

/**
 * Binding for new_pack_item: a "new pack" item: picture and name.
 */
public abstract class NewPackItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView thumbnail;

  protected NewPackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, ImageView thumbnail) {
    // The views arrive in name, thumbnail order; NewPackItemBindingImpl reads them from slots 2
    // and 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static NewPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item comes back detached.
    return ViewDataBinding.<NewPackItemBinding>inflateInternal(inflater, R.layout.new_pack_item, null, false, component);
  }

  @NonNull
  public static NewPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the item is also added
    // to it.
    return ViewDataBinding.<NewPackItemBinding>inflateInternal(inflater, R.layout.new_pack_item, root, attachToRoot, component);
  }

  public static NewPackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class before the cast narrows it.
    return (NewPackItemBinding)bind(component, view, R.layout.new_pack_item);
  }
}
