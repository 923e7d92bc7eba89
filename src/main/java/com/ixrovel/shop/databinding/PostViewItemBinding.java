/*
 * Gives typed access to the post_view_item layout through its one ImageView, postView. Each
 * inflate and bind overload ends in a ViewDataBinding call carrying R.layout.post_view_item. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * parent-free inflate creates the tree unattached, so the caller places the root view itself.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

/**
 * Binding for post_view_item: the preview picture row of the unlock screen.
 */
public abstract class PostViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView postView;

  /**
   * The local field count is forwarded as given; the concrete subclass passes 0 because it
   * observes nothing.
   */
  protected PostViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView postView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postView = postView;
  }

  @NonNull
  public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostViewItemBinding>inflateInternal(inflater, R.layout.post_view_item, null, false, component);
  }

  @NonNull
  public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostViewItemBinding>inflateInternal(inflater, R.layout.post_view_item, root, attachToRoot, component);
  }

  public static PostViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view being the root of post_view_item, which is the
    // layout id passed here.
    return (PostViewItemBinding)bind(component, view, R.layout.post_view_item);
  }
}
