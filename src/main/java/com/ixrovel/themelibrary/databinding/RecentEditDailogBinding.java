/*
 * Offers typed inflate and bind entry points for recent_edit_dailog; the binding declares no view
 * fields, so its only uses are getRoot() and the ViewDataBinding lifecycle. Each entry point ends
 * in inflateInternal or bind with this layout id, letting the framework build the concrete
 * subclass. Forms that take no component use DataBindingUtil.getDefaultComponent().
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
 * Binding base for recent_edit_dailog: the recent-edit dialog; no view is bound.
 */
public abstract class RecentEditDailogBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; for this layout the
   * subclass passes 0.
   */
  protected RecentEditDailogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecentEditDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentEditDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the tree is added to root only
    // when it is true.
    return ViewDataBinding.<RecentEditDailogBinding>inflateInternal(inflater, R.layout.recent_edit_dailog, root, attachToRoot, component);
  }

  @NonNull
  public static RecentEditDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentEditDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentEditDailogBinding>inflateInternal(inflater, R.layout.recent_edit_dailog, null, false, component);
  }

  public static RecentEditDailogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentEditDailogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecentEditDailogBinding)bind(component, view, R.layout.recent_edit_dailog);
  }
}
