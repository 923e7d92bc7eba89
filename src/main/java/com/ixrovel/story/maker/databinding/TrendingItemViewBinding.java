/*
 * Typed view holder for trending_item_view that exposes a container, an icon, a name text and a
 * premium image. The static inflate and bind methods pass the layout to the data binding runtime
 * and cast the result to this type, while the generated subclass supplies the four views. The
 * default-component overloads forward to the deprecated component overloads, so each path ends at
 * one runtime call.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public abstract class TrendingItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mHome;

  @NonNull
  public final AppCompatImageView mIcon;

  @NonNull
  public final TextView mName;

  @NonNull
  public final ImageView premium;

  /**
   * The argument order is mHome, mIcon, mName, premium; the subclass must pass its mapped slots in
   * this order, not in slot order.
   */
  protected TrendingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mHome, AppCompatImageView mIcon, TextView mName, ImageView premium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHome = mHome;
    this.mIcon = mIcon;
    this.mName = mName;
    this.premium = premium;
  }

  @NonNull
  public static TrendingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<TrendingItemViewBinding>inflateInternal(inflater, R.layout.trending_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TrendingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrendingItemViewBinding>inflateInternal(inflater, R.layout.trending_item_view, null, false, component);
  }

  public static TrendingItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendingItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a trending_item_view layout, since the result is cast
    // to this type.
    return (TrendingItemViewBinding)bind(component, view, R.layout.trending_item_view);
  }
}
