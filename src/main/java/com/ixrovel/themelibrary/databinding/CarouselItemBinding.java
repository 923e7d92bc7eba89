/*
 * Gives typed entry points for the carousel_item layout and exposes its one bound image view.
 * Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.carousel_item, and the concrete subclass builds the instance. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to their deprecated twins,
 * so any change to how the layout is looked up belongs in those two.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for carousel_item: one home carousel image.
 */
public abstract class CarouselItemBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the ImageView that the subclass pulls out of its mapped
   * view array.
   */
  @NonNull
  public final ImageView mCarousel;

  protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCarousel = mCarousel;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, R.layout.carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root is inflated without parent layout
    // params and the caller must add it to a view tree itself.
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, R.layout.carousel_item, null, false, component);
  }

  public static CarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from carousel_item, because the helper is keyed by
    // that layout id.
    return (CarouselItemBinding)bind(component, view, R.layout.carousel_item);
  }
}
