/*
 * Gives typed access to the three views of the temp_cat_item layout: a LinearLayout row, an icon
 * and a name label. All static factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.temp_cat_item and cast the result. TempCatItemBindingImpl
 * supplies the found views through the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public abstract class TempCatItemBinding extends ViewDataBinding {
  /**
   * This row is not the layout root. TempCatItemBindingImpl reads it from slot 1, while the root
   * sits in slot 0.
   */
  @NonNull
  public final LinearLayout mHome;

  @NonNull
  public final AppCompatImageView mIcon;

  @NonNull
  public final TextView mName;

  /**
   * The fields are final and set only here, from views the subclass has already located and cast.
   */
  protected TempCatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mHome, AppCompatImageView mIcon, TextView mName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHome = mHome;
    this.mIcon = mIcon;
    this.mName = mName;
  }

  @NonNull
  public static TempCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TempCatItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent and no attaching mean the caller must add getRoot() to a container, and no
    // parent layout params are applied.
    return ViewDataBinding.<TempCatItemBinding>inflateInternal(inflater, R.layout.temp_cat_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TempCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // The root is attached only when parent is non-null and attachToParent is true. This form
    // suits list adapters, which pass the parent with false.
    return ViewDataBinding.<TempCatItemBinding>inflateInternal(inflater, R.layout.temp_cat_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TempCatItemBinding bind(@NonNull View view, Object component) {
    // The view is expected to be the root of an inflated temp_cat_item layout for the cast to
    // succeed.
    return (TempCatItemBinding)ViewDataBinding.bind(component, view, R.layout.temp_cat_item);
  }

  @NonNull
  public static TempCatItemBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TempCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
