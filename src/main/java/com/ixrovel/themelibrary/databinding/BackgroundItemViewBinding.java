/*
 * Declares the binding type for one background category row, exposing the category name, the
 * premium mark and the nested image list as public final fields. The static inflate and bind
 * methods resolve to background_item_view. The concrete subclass supplies the views to the
 * protected constructor. The nested RecyclerView gets no adapter or layout manager here, so
 * whoever binds the row must set both.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for background_item_view: a background category row: name, premium mark and the horizontal image list.
 */
public abstract class BackgroundItemViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView mCatName;

  @NonNull
  public final RecyclerView mImageDataList;

  @NonNull
  public final ImageView mPremiumIc;

  /**
   * Order must match the subclass's bindings[1] to bindings[3] arguments: name, list, premium
   * mark.
   */
  protected BackgroundItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mCatName, RecyclerView mImageDataList, ImageView mPremiumIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCatName = mCatName;
    this.mImageDataList = mImageDataList;
    this.mPremiumIc = mPremiumIc;
  }

  @NonNull
  public static BackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true; inside an adapter it is normally
    // false.
    return ViewDataBinding.<BackgroundItemViewBinding>inflateInternal(inflater, R.layout.background_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not applied to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackgroundItemViewBinding>inflateInternal(inflater, R.layout.background_item_view, null, false, component);
  }

  public static BackgroundItemViewBinding bind(@NonNull View view) {
    // The view should be the root of a background_item_view layout, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackgroundItemViewBinding)bind(component, view, R.layout.background_item_view);
  }
}
