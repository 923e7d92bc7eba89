/*
 * Gives typed access to the views of the template_category_view layout: a category name, a
 * progress bar, a RecyclerView of template items, view-all and unlock icons, and the
 * RelativeLayout that holds them. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.template_category_view and casts the result.
 * TemplateCategoryViewBindingImpl finds the six views and passes them to the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public abstract class TemplateCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView mCatName;

  /**
   * The layout root. TemplateCategoryViewBindingImpl fills it from slot 0, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout mMainItemHolder;

  @NonNull
  public final ProgressBar mProgress;

  /**
   * The binding only exposes this RecyclerView. Any layout manager or adapter for it must be set
   * by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView mTempItemRecyclerView;

  @NonNull
  public final AppCompatImageView mViewAll;

  @NonNull
  public final AppCompatImageView mViewUnlock;

  /**
   * The six fields are final and set only here. Parameter order matters, because the subclass
   * passes the views from non-sequential slots.
   */
  protected TemplateCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mCatName, RelativeLayout mMainItemHolder, ProgressBar mProgress,
      RecyclerView mTempItemRecyclerView, AppCompatImageView mViewAll,
      AppCompatImageView mViewUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCatName = mCatName;
    this.mMainItemHolder = mMainItemHolder;
    this.mProgress = mProgress;
    this.mTempItemRecyclerView = mTempItemRecyclerView;
    this.mViewAll = mViewAll;
    this.mViewUnlock = mViewUnlock;
  }

  @NonNull
  public static TemplateCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The root is inflated detached and with no parent layout params, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<TemplateCategoryViewBinding>inflateInternal(inflater, R.layout.template_category_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // With a non-null parent and attachToParent false, as list adapters use it, layout params come
    // from parent but the root is not added to it.
    return ViewDataBinding.<TemplateCategoryViewBinding>inflateInternal(inflater, R.layout.template_category_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TemplateCategoryViewBinding bind(@NonNull View view, Object component) {
    // The view must be the root of an inflated template_category_view layout for the cast to
    // match.
    return (TemplateCategoryViewBinding)ViewDataBinding.bind(component, view, R.layout.template_category_view);
  }

  @NonNull
  public static TemplateCategoryViewBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
