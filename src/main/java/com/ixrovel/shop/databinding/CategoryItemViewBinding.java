/*
 * Declares the typed view handles for the pack-row layout and the static entry points that create
 * a binding for it. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to the overloads that take one, which pass R.layout.category_item_view to
 * inflateInternal. bind does the same for a view that already exists. Subclasses supply the three
 * views through the protected constructor, which stores them in final fields.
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
 * Binding for category_item_view: one pack row: thumbnail, name and PRO badge.
 */
public abstract class CategoryItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView mPro;

  @NonNull
  public final ImageView mThumbnail;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * CategoryItemViewBindingImpl passes 0.
   */
  protected CategoryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName, ImageView mPro, ImageView mThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
    this.mPro = mPro;
    this.mThumbnail = mThumbnail;
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is inflated without a parent's
    // layout params and is not added to any view group.
    return ViewDataBinding.<CategoryItemViewBinding>inflateInternal(inflater, R.layout.category_item_view, null, false, component);
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CategoryItemViewBinding>inflateInternal(inflater, R.layout.category_item_view, root, attachToRoot, component);
  }

  public static CategoryItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for this view; the cast then
    // narrows the result.
    return (CategoryItemViewBinding)bind(component, view, R.layout.category_item_view);
  }
}
