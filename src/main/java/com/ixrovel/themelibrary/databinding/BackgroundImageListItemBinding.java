/*
 * Declares the binding type for one background image item, with public final fields for the
 * download mark, image, name and progress views. Callers get an instance from inflate, usually
 * with a parent and attachToRoot false inside an adapter, or from bind on an existing root view.
 * The concrete subclass finds the views and passes them to the protected constructor in field
 * order.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for background_image_list_item: one background image with its name, progress and download mark.
 */
public abstract class BackgroundImageListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView mBgDownload;

  @NonNull
  public final ImageView mBgImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  /**
   * Arguments arrive as bindings[1] to bindings[4] from the subclass, so their order here must
   * match the slot order.
   */
  protected BackgroundImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mBgDownload, ImageView mBgImage, TextView name, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBgDownload = mBgDownload;
    this.mBgImage = mBgImage;
    this.name = name;
    this.progress = progress;
  }

  @NonNull
  public static BackgroundImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates background_image_list_item under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<BackgroundImageListItemBinding>inflateInternal(inflater, R.layout.background_image_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackgroundImageListItemBinding>inflateInternal(inflater, R.layout.background_image_list_item, null, false, component);
  }

  public static BackgroundImageListItemBinding bind(@NonNull View view) {
    // The view should be the root of a background_image_list_item layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundImageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackgroundImageListItemBinding)bind(component, view, R.layout.background_image_list_item);
  }
}
