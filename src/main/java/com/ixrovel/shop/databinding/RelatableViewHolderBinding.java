/*
 * Gives typed access to relatable_view_holder through its TextView catName and ImageView
 * mThumbnail. Each inflate and bind overload resolves to ViewDataBinding with
 * R.layout.relatable_view_holder. The shorter forms add DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

/**
 * Binding for relatable_view_holder: one related pack: thumbnail and name.
 */
public abstract class RelatableViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView mThumbnail;

  /**
   * The parameter order is catName then mThumbnail; the concrete subclass maps them from slots 2
   * and 1.
   */
  protected RelatableViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName, ImageView mThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
    this.mThumbnail = mThumbnail;
  }

  @NonNull
  public static RelatableViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatableViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the root view is returned detached.
    return ViewDataBinding.<RelatableViewHolderBinding>inflateInternal(inflater, R.layout.relatable_view_holder, null, false, component);
  }

  @NonNull
  public static RelatableViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatableViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back detached.
    return ViewDataBinding.<RelatableViewHolderBinding>inflateInternal(inflater, R.layout.relatable_view_holder, root, attachToRoot, component);
  }

  public static RelatableViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatableViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of relatable_view_holder, the layout id
    // passed here.
    return (RelatableViewHolderBinding)bind(component, view, R.layout.relatable_view_holder);
  }
}
