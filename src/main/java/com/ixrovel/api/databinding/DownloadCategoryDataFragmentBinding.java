/*
 * Typed binding for the download_category_data_fragment layout, exposing the button text, the
 * category RecyclerView, the CircularProgressView and the download RelativeLayout as final fields.
 * It also holds one bindable variable of type DownloadCategoryDataViewModal in mViewModal.
 * getViewModal reads mViewModal, while setViewModal is abstract and left to a concrete subclass.
 * The static inflate and bind methods fill in DataBindingUtil's default component and reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.ixrovel.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.api.R;
import com.ixrovel.api.viewmodal.DownloadCategoryDataViewModal;
import com.ixrovel.themelibrary.view.CircularProgressView;

public abstract class DownloadCategoryDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RecyclerView categoryTypePoster;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final RelativeLayout download;

  @Bindable
  protected DownloadCategoryDataViewModal mViewModal;

  /**
   * Receives the already-located views from a subclass; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected DownloadCategoryDataFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonText, RecyclerView categoryTypePoster,
      CircularProgressView circularProgressView, RelativeLayout download) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.categoryTypePoster = categoryTypePoster;
    this.circularProgressView = circularProgressView;
    this.download = download;
  }

  /**
   * Declared abstract so the concrete binding decides how a new value is stored and rebound; null
   * is allowed by the annotation.
   */
  public abstract void setViewModal(@Nullable DownloadCategoryDataViewModal viewModal);

  @Nullable
  public DownloadCategoryDataViewModal getViewModal() {
    return mViewModal;
  }

  @NonNull
  public static DownloadCategoryDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so any binding adapters registered with DataBindingUtil take
    // effect for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadCategoryDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadCategoryDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadCategoryDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated layout is added to root; with false, root is used
    // only for layout parameters.
    return ViewDataBinding.<DownloadCategoryDataFragmentBinding>inflateInternal(inflater, R.layout.download_category_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadCategoryDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<DownloadCategoryDataFragmentBinding>inflateInternal(inflater, R.layout.download_category_data_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DownloadCategoryDataFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for
    // R.layout.download_category_data_fragment, and fails only if it does not.
    return (DownloadCategoryDataFragmentBinding)ViewDataBinding.bind(component, view, R.layout.download_category_data_fragment);
  }
}
