/*
 * Declares the typed binding for the activity_download_api_data_acivity layout and exposes its app
 * bar, fragment container and toolbar as final view fields. The non-deprecated static inflate and
 * bind methods supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * R id. ActivityDownloadApiDataAcivityBindingImpl fills the fields through the protected
 * constructor.
 */
package com.ixrovel.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.api.R;

public abstract class ActivityDownloadApiDataAcivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because the layout
   * observes no fields.
   */
  protected ActivityDownloadApiDataAcivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDownloadApiDataAcivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so custom binding adapters registered with DataBindingUtil
    // apply to views inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadApiDataAcivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadApiDataAcivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadApiDataAcivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_download_api_data_acivity and returns the binding
    // for its root; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityDownloadApiDataAcivityBinding>inflateInternal(inflater, R.layout.activity_download_api_data_acivity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadApiDataAcivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must attach it.
    return ViewDataBinding.<ActivityDownloadApiDataAcivityBinding>inflateInternal(inflater, R.layout.activity_download_api_data_acivity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadApiDataAcivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout id, DataBinderMapperImpl.getDataBinder builds only
    // ActivityDownloadApiDataAcivityBindingImpl and throws on a mismatched tag.
    return (ActivityDownloadApiDataAcivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_download_api_data_acivity);
  }
}
