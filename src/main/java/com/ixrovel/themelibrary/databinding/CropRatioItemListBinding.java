/*
 * Gives typed inflate and bind entry points for the crop_ratio_item_list layout, with no child
 * views exposed. Each convenience overload fills in DataBindingUtil.getDefaultComponent() and
 * calls a deprecated overload. That overload passes R.layout.crop_ratio_item_list to a
 * ViewDataBinding helper, which builds the concrete subclass.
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
 * Binding base for crop_ratio_item_list: a crop ratio row; no view is bound.
 */
public abstract class CropRatioItemListBinding extends ViewDataBinding {

  /**
   * No view fields are declared, so the constructor only forwards its arguments.
   */
  protected CropRatioItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CropRatioItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropRatioItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false only uses the parent for layout params.
    return ViewDataBinding.<CropRatioItemListBinding>inflateInternal(inflater, R.layout.crop_ratio_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static CropRatioItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropRatioItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add itself.
    return ViewDataBinding.<CropRatioItemListBinding>inflateInternal(inflater, R.layout.crop_ratio_item_list, null, false, component);
  }

  public static CropRatioItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropRatioItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from crop_ratio_item_list.
    return (CropRatioItemListBinding)bind(component, view, R.layout.crop_ratio_item_list);
  }
}
