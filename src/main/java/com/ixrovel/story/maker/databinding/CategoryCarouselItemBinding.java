/*
 * Provides typed access to the two views of the category_carousel_item layout, an image and a name
 * label. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.category_carousel_item, using the default component when none is passed. The concrete
 * subclass then supplies both views to the protected constructor.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrovel.story.maker.R;

public abstract class CategoryCarouselItemBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView mCategoryItem;

  @NonNull
  public final TextView mName;

  /**
   * Views are stored in parameter order, mCategoryItem then mName, so subclasses must pass them in
   * that order.
   */
  protected CategoryCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView mCategoryItem, TextView mName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCategoryItem = mCategoryItem;
    this.mName = mName;
  }

  @NonNull
  public static CategoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryCarouselItemBinding>inflateInternal(inflater, R.layout.category_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root's XML layout parameters are dropped.
    return ViewDataBinding.<CategoryCarouselItemBinding>inflateInternal(inflater, R.layout.category_carousel_item, null, false, component);
  }

  public static CategoryCarouselItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the layout-id lookup returns.
    return (CategoryCarouselItemBinding)bind(component, view, R.layout.category_carousel_item);
  }
}
