/*
 * Gives typed inflate and bind entry points for the large_native_ad_main_screen layout, with no
 * child views exposed. Calls without a component are given DataBindingUtil.getDefaultComponent()
 * and sent to deprecated overloads. Those reach a ViewDataBinding helper with
 * R.layout.large_native_ad_main_screen. The concrete subclass that helper creates holds only the
 * root.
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
 * Binding base for large_native_ad_main_screen: the home screen's native-ad container, included by the home layout.
 */
public abstract class LargeNativeAdMainScreenBinding extends ViewDataBinding {

  /**
   * Takes no views, so callers reach the layout only through getRoot().
   */
  protected LargeNativeAdMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LargeNativeAdMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LargeNativeAdMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false only takes layout params from it.
    return ViewDataBinding.<LargeNativeAdMainScreenBinding>inflateInternal(inflater, R.layout.large_native_ad_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LargeNativeAdMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LargeNativeAdMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, which the caller must add to a container.
    return ViewDataBinding.<LargeNativeAdMainScreenBinding>inflateInternal(inflater, R.layout.large_native_ad_main_screen, null, false, component);
  }

  public static LargeNativeAdMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LargeNativeAdMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so the view must come from large_native_ad_main_screen.
    return (LargeNativeAdMainScreenBinding)bind(component, view, R.layout.large_native_ad_main_screen);
  }
}
