/*
 * Gives typed access to the views of the template_category_item layout: an image card, a thumbnail
 * inside it and an apply label. Every static factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.template_category_item and casts the result.
 * TemplateCategoryItemBindingImpl finds the views, including a nested template_placeholder binding
 * that this type does not expose, and passes the three public ones to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrovel.story.maker.R;

public abstract class TemplateCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView mApply;

  /**
   * A Material ShapeableImageView, so its corner shape comes from its shape appearance rather than
   * from the card around it.
   */
  @NonNull
  public final ShapeableImageView mItemThumbnail;

  /**
   * Only the three public views are received here. The root, the middle container and the included
   * placeholder binding stay private to the subclass.
   */
  protected TemplateCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageCard, TextView mApply, ShapeableImageView mItemThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCard = imageCard;
    this.mApply = mApply;
    this.mItemThumbnail = mItemThumbnail;
  }

  @NonNull
  public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with no attaching leaves the root detached and without a parent's layout
    // params.
    return ViewDataBinding.<TemplateCategoryItemBinding>inflateInternal(inflater, R.layout.template_category_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // Attaches the root only when parent is non-null and attachToParent is true.
    return ViewDataBinding.<TemplateCategoryItemBinding>inflateInternal(inflater, R.layout.template_category_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryItemBinding bind(@NonNull View view, Object component) {
    // The view should be the root of an inflated template_category_item layout, or the cast will
    // not fit.
    return (TemplateCategoryItemBinding)ViewDataBinding.bind(component, view, R.layout.template_category_item);
  }

  @NonNull
  public static TemplateCategoryItemBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
