/*
 * Gives typed access to the activity_shop layout's views: an app bar, a premium button image, a
 * ViewPager and five TextViews. It also carries one bindable Integer variable named id. setId is
 * abstract so the concrete binding can record the value and trigger a rebind, while getId reads
 * the stored mId. All static inflate and bind factories route through ViewDataBinding with the
 * activity_shop layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.shop.R;

public abstract class ActivityShopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bgTxt;

  @NonNull
  public final AppCompatImageView btnGoPremium;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ViewPager mDataTypeViewPager;

  @NonNull
  public final TextView neonsTxt;

  @NonNull
  public final TextView stickerTxt;

  @NonNull
  public final TextView updateTxt;

  /**
   * Holds the last value given to setId. It is null until set and kept as a boxed Integer, so null
   * stays distinct from 0.
   */
  protected Integer mId;

  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView bgTxt, AppCompatImageView btnGoPremium, TextView headerTxt,
      ViewPager mDataTypeViewPager, TextView neonsTxt, TextView stickerTxt, TextView updateTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bgTxt = bgTxt;
    this.btnGoPremium = btnGoPremium;
    this.headerTxt = headerTxt;
    this.mDataTypeViewPager = mDataTypeViewPager;
    this.neonsTxt = neonsTxt;
    this.stickerTxt = stickerTxt;
    this.updateTxt = updateTxt;
  }

  /**
   * The concrete binding stores id in mId, notifies observers of the id property and schedules a
   * rebind.
   */
  public abstract void setId(@Nullable Integer id);

  @Nullable
  public Integer getId() {
    // Returns the stored value unchanged, which may be null.
    return mId;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and inflates without attaching to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_shop detached; the caller adds getRoot() to its own hierarchy.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, null, false, component);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, component);
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shop layout for the lookup and cast to
    // succeed.
    return (ActivityShopBinding)bind(component, view, R.layout.activity_shop);
  }
}
