/*
 * Gives typed access to relatable_category_holder through its RecyclerView catRRv and TextView
 * mAddMore, both final and set once in the constructor. The static inflate overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated twins. Those twins call ViewDataBinding.inflateInternal with this layout id, and the
 * bind pair works the same way through ViewDataBinding.bind.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.R;

/**
 * Binding for relatable_category_holder: the related packs row of the unlock screen: strip and "Add more".
 */
public abstract class RelatableCategoryHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catRRv;

  @NonNull
  public final TextView mAddMore;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the RecyclerView first and the
   * TextView second.
   */
  protected RelatableCategoryHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView catRRv, TextView mAddMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catRRv = catRRv;
    this.mAddMore = mAddMore;
  }

  @NonNull
  public static RelatableCategoryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatableCategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and the caller adds it to a
    // container.
    return ViewDataBinding.<RelatableCategoryHolderBinding>inflateInternal(inflater, R.layout.relatable_category_holder, null, false, component);
  }

  @NonNull
  public static RelatableCategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatableCategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatableCategoryHolderBinding>inflateInternal(inflater, R.layout.relatable_category_holder, root, attachToRoot, component);
  }

  public static RelatableCategoryHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatableCategoryHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only when view is the root of relatable_category_holder, the layout id
    // given here.
    return (RelatableCategoryHolderBinding)bind(component, view, R.layout.relatable_category_holder);
  }
}
