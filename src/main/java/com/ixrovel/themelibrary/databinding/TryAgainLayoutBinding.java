/*
 * Typed binding for try_again_layout with no view fields, so callers reach the inflated views
 * through getRoot() alone. Its inflate overloads call ViewDataBinding.inflateInternal and its bind
 * overloads call ViewDataBinding.bind, both with this layout id, so the framework returns the
 * concrete subclass. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding base for try_again_layout: the try-again layout; no view is bound.
 */
public abstract class TryAgainLayoutBinding extends ViewDataBinding {

  /**
   * Called only by the Impl subclass, with the root it mapped and a field count of 0.
   */
  protected TryAgainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TryAgainLayoutBinding>inflateInternal(inflater, R.layout.try_again_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<TryAgainLayoutBinding>inflateInternal(inflater, R.layout.try_again_layout, null, false, component);
  }

  public static TryAgainLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TryAgainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TryAgainLayoutBinding)bind(component, view, R.layout.try_again_layout);
  }
}
