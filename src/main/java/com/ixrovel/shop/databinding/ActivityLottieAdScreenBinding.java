/*
 * Gives typed access to the two views of the activity_lottie_ad_screen layout, a FrameLayout and a
 * LottieAnimationView. Its static inflate and bind factories all route into ViewDataBinding with
 * that layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.shop.R;

public abstract class ActivityLottieAdScreenBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped to the AdScreenLottie id, and cannot be
   * reassigned afterwards.
   */
  @NonNull
  public final FrameLayout AdScreenLottie;

  @NonNull
  public final LottieAnimationView LottieScreen;

  /**
   * Subclasses pass views already found in the inflated layout, in this parameter order.
   * _localFieldCount is how many observable fields the concrete binding watches.
   */
  protected ActivityLottieAdScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout AdScreenLottie, LottieAnimationView LottieScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AdScreenLottie = AdScreenLottie;
    this.LottieScreen = LottieScreen;
  }

  @NonNull
  public static ActivityLottieAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The layout is inflated without a parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLottieAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller gets the detached tree through getRoot() and must add it to a parent itself.
    return ViewDataBinding.<ActivityLottieAdScreenBinding>inflateInternal(inflater, R.layout.activity_lottie_ad_screen, null, false, component);
  }

  @NonNull
  public static ActivityLottieAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLottieAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLottieAdScreenBinding>inflateInternal(inflater, R.layout.activity_lottie_ad_screen, root, attachToRoot, component);
  }

  public static ActivityLottieAdScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLottieAdScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflated activity_lottie_ad_screen layout. The layout id lets
    // ViewDataBinding pick the matching binding, and the cast then narrows it.
    return (ActivityLottieAdScreenBinding)bind(component, view, R.layout.activity_lottie_ad_screen);
  }
}
