/*
 * Gives typed inflate and bind entry points for the carousel_native_ad_screen layout and exposes
 * no child views. Each public overload supplies DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload. That overload calls a ViewDataBinding helper with
 * R.layout.carousel_native_ad_screen, which creates the concrete subclass.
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
 * Binding base for carousel_native_ad_screen: the carousel's native-ad slot.
 */
public abstract class CarouselNativeAdScreenBinding extends ViewDataBinding {

  /**
   * Takes no view arguments, so callers reach the layout only through getRoot().
   */
  protected CarouselNativeAdScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CarouselNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to inflation. With attachToRoot true the root is
    // added to the parent, and with false the parent only supplies layout params.
    return ViewDataBinding.<CarouselNativeAdScreenBinding>inflateInternal(inflater, R.layout.carousel_native_ad_screen, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselNativeAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return ViewDataBinding.<CarouselNativeAdScreenBinding>inflateInternal(inflater, R.layout.carousel_native_ad_screen, null, false, component);
  }

  public static CarouselNativeAdScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselNativeAdScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from carousel_native_ad_screen.
    return (CarouselNativeAdScreenBinding)bind(component, view, R.layout.carousel_native_ad_screen);
  }
}
