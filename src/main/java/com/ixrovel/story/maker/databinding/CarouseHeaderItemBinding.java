/*
 * Exposes the single RecyclerView of the carouse_header_item layout as a typed field. The inflate
 * overloads and bind pass R.layout.carouse_header_item to ViewDataBinding, using DataBindingUtil's
 * default component when none is given. ViewDataBinding returns the concrete subclass, which hands
 * the view to the protected constructor.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public abstract class CarouseHeaderItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView mCategoryCarousel;

  /**
   * Stores the RecyclerView once; _localFieldCount goes to the superclass unchanged.
   */
  protected CarouseHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mCategoryCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCategoryCarousel = mCategoryCarousel;
  }

  @NonNull
  public static CarouseHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouseHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouseHeaderItemBinding>inflateInternal(inflater, R.layout.carouse_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouseHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so it is not attached and its root layout parameters from XML are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouseHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarouseHeaderItemBinding>inflateInternal(inflater, R.layout.carouse_header_item, null, false, component);
  }

  public static CarouseHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouseHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result, which is looked up by the layout id.
    return (CarouseHeaderItemBinding)bind(component, view, R.layout.carouse_header_item);
  }
}
