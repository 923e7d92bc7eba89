/*
 * Gives typed inflate and bind entry points for the collage_item_delete_new layout, with no bound
 * child views. The public overloads insert DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads. Those call ViewDataBinding helpers with R.layout.collage_item_delete_new,
 * and the generated subclass is what those helpers return.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for collage_item_delete_new: a collage item with its delete mark; no view is bound.
 */
public abstract class CollageItemDeleteNewBinding extends ViewDataBinding {

  /**
   * The local field count is passed up unchanged; the subclass passes 0, meaning no observed
   * fields.
   */
  protected CollageItemDeleteNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CollageItemDeleteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollageItemDeleteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the given parent. false only uses the parent for layout
    // params.
    return ViewDataBinding.<CollageItemDeleteNewBinding>inflateInternal(inflater, R.layout.collage_item_delete_new, root, attachToRoot, component);
  }

  @NonNull
  public static CollageItemDeleteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollageItemDeleteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add to a view tree.
    return ViewDataBinding.<CollageItemDeleteNewBinding>inflateInternal(inflater, R.layout.collage_item_delete_new, null, false, component);
  }

  public static CollageItemDeleteNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollageItemDeleteNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's result to this type, which holds only for views inflated from
    // collage_item_delete_new.
    return (CollageItemDeleteNewBinding)bind(component, view, R.layout.collage_item_delete_new);
  }
}
