/*
 * Gives callers a typed handle on persist_permission_layout, and it declares no view fields, so
 * getRoot() is the only way into the tree. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed by the layout id, and the framework then builds the Impl subclass for
 * that id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding base for persist_permission_layout: the persist-permission layout; no view is bound.
 */
public abstract class PersistPermissionLayoutBinding extends ViewDataBinding {

  /**
   * Protected so only the Impl subclass builds instances; it forwards the component, the inflated
   * root and the count of observed fields.
   */
  protected PersistPermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersistPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersistPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<PersistPermissionLayoutBinding>inflateInternal(inflater, R.layout.persist_permission_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PersistPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersistPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersistPermissionLayoutBinding>inflateInternal(inflater, R.layout.persist_permission_layout, null, false, component);
  }

  public static PersistPermissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersistPermissionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from persist_permission_layout,
    // because the layout id picks the binding class.
    return (PersistPermissionLayoutBinding)bind(component, view, R.layout.persist_permission_layout);
  }
}
