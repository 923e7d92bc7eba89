/*
 * Gives typed access to tranding_view_holder through its single ImageView, thumbnail. The four
 * inflate overloads and the two bind overloads pair up. Each form without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls
 * ViewDataBinding with R.layout.tranding_view_holder.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

/**
 * Binding for tranding_view_holder: a trending item: picture.
 */
public abstract class TrandingViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  /**
   * Passes the local field count up unchanged; the subclass supplies 0.
   */
  protected TrandingViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static TrandingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrandingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach, the root returns unattached for the caller to place.
    return ViewDataBinding.<TrandingViewHolderBinding>inflateInternal(inflater, R.layout.tranding_view_holder, null, false, component);
  }

  @NonNull
  public static TrandingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrandingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return ViewDataBinding.<TrandingViewHolderBinding>inflateInternal(inflater, R.layout.tranding_view_holder, root, attachToRoot, component);
  }

  public static TrandingViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrandingViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of tranding_view_holder, the layout id
    // passed here.
    return (TrandingViewHolderBinding)bind(component, view, R.layout.tranding_view_holder);
  }
}
