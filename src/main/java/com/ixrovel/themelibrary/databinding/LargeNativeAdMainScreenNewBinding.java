/*
 * Gives typed inflate and bind entry points for the large_native_ad_main_screen_new layout, with
 * no bound child views. Each overload without a component argument inserts
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That overload
 * hands R.layout.large_native_ad_main_screen_new to a ViewDataBinding helper, which builds the
 * generated subclass.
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
 * Binding base for large_native_ad_main_screen_new: the second native-ad container; no view is bound.
 */
public abstract class LargeNativeAdMainScreenNewBinding extends ViewDataBinding {

  /**
   * Only forwards its arguments, since no view fields are declared.
   */
  protected LargeNativeAdMainScreenNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LargeNativeAdMainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LargeNativeAdMainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false only uses the parent for layout params.
    return ViewDataBinding.<LargeNativeAdMainScreenNewBinding>inflateInternal(inflater, R.layout.large_native_ad_main_screen_new, root, attachToRoot, component);
  }

  @NonNull
  public static LargeNativeAdMainScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LargeNativeAdMainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must attach.
    return ViewDataBinding.<LargeNativeAdMainScreenNewBinding>inflateInternal(inflater, R.layout.large_native_ad_main_screen_new, null, false, component);
  }

  public static LargeNativeAdMainScreenNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LargeNativeAdMainScreenNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from large_native_ad_main_screen_new.
    return (LargeNativeAdMainScreenNewBinding)bind(component, view, R.layout.large_native_ad_main_screen_new);
  }
}
