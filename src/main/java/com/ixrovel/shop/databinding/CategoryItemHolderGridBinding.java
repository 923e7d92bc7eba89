/*
 * Typed holder for the category_item_holder_grid layout. The constructor keeps the nine child
 * views, and the static inflate and bind methods create instances. inflate(inflater), the
 * three-argument inflate and bind(view) pass DataBindingUtil's default component to the overloads
 * that take one. Each path ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * and the result is cast to this type.
 */
package com.ixrovel.shop.databinding;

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

import com.ixrovel.shop.R;

/**
 * Binding for category_item_holder_grid: one pack row of the grid form: name, PRO badge, spinner and six preview images.
 */
public abstract class CategoryItemHolderGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  /**
   * item1 to item6 are the six preview image slots, in order.
   */
  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final ImageView item3;

  @NonNull
  public final ImageView item4;

  @NonNull
  public final ImageView item5;

  @NonNull
  public final ImageView item6;

  @NonNull
  public final ImageView mPro;

  @NonNull
  public final ProgressBar progress;

  /**
   * Passes the binding component, root view and observed-field count to ViewDataBinding, then
   * stores each child view in its final field.
   */
  protected CategoryItemHolderGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName, ImageView item1, ImageView item2, ImageView item3, ImageView item4, ImageView item5, ImageView item6, ImageView mPro, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.mPro = mPro;
    this.progress = progress;
  }

  @NonNull
  public static CategoryItemHolderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemHolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach off, the returned root is not attached and carries no parent
    // layout params, so the caller must add it.
    return ViewDataBinding.<CategoryItemHolderGridBinding>inflateInternal(inflater, R.layout.category_item_holder_grid, null, false, component);
  }

  @NonNull
  public static CategoryItemHolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemHolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, layout params come from root but the view stays
    // unattached. This is the usual form for RecyclerView rows.
    return ViewDataBinding.<CategoryItemHolderGridBinding>inflateInternal(inflater, R.layout.category_item_holder_grid, root, attachToRoot, component);
  }

  public static CategoryItemHolderGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemHolderGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which implementation to build, so view should be the
    // root inflated from this layout.
    return (CategoryItemHolderGridBinding)bind(component, view, R.layout.category_item_holder_grid);
  }
}
