/*
 * Gives typed inflate and bind entry points for the image_rendering_loader layout, exposing no
 * child views. The public overloads add DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads. Those pass R.layout.image_rendering_loader to a ViewDataBinding helper
 * that returns the generated subclass.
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
 * Binding base for image_rendering_loader: the image rendering loader; no view is bound.
 */
public abstract class ImageRenderingLoaderBinding extends ViewDataBinding {

  /**
   * No view fields are declared, so the constructor only forwards its arguments.
   */
  protected ImageRenderingLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageRenderingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRenderingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the root into the parent; false uses the parent only for layout
    // params.
    return ViewDataBinding.<ImageRenderingLoaderBinding>inflateInternal(inflater, R.layout.image_rendering_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ImageRenderingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageRenderingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add it to a window or
    // view tree.
    return ViewDataBinding.<ImageRenderingLoaderBinding>inflateInternal(inflater, R.layout.image_rendering_loader, null, false, component);
  }

  public static ImageRenderingLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageRenderingLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from image_rendering_loader.
    return (ImageRenderingLoaderBinding)bind(component, view, R.layout.image_rendering_loader);
  }
}
