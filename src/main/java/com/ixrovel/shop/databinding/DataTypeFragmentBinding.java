/*
 * Declares the view handles of one shop tab layout: a ViewPager, a RecyclerView, a FrameLayout
 * holding an included page, a ProgressBar, and the included page's own ZeroPageBinding. The static
 * inflate and bind methods all end with R.layout.data_type_fragment, and the overloads without a
 * component substitute DataBindingUtil's default. The protected constructor stores the five
 * handles in final fields. DataTypeFragmentBindingImpl supplies them from its slot array and
 * passes a local field count of 1, the included binding being the one observed field.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.shop.R;

/**
 * Binding for data_type_fragment: one shop tab: category strip, pages, spinner and the included zero page.
 */
public abstract class DataTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager categoryDataViewPager;

  @NonNull
  public final RecyclerView categoryListRv;

  /**
   * The container view that wraps the included zero page; the implementation takes it from slot 1.
   */
  @NonNull
  public final FrameLayout mZrp;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * A nested binding, not a view: the included page's views are reached through it, and the
   * implementation keeps it in step for invalidation, pending checks and lifecycle owner.
   */
  @NonNull
  public final ZeroPageBinding zrpIn;

  protected DataTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager categoryDataViewPager, RecyclerView categoryListRv, FrameLayout mZrp, ProgressBar progressCircular, ZeroPageBinding zrpIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDataViewPager = categoryDataViewPager;
    this.categoryListRv = categoryListRv;
    this.mZrp = mZrp;
    this.progressCircular = progressCircular;
    this.zrpIn = zrpIn;
  }

  @NonNull
  public static DataTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given and nothing is attached.
    return ViewDataBinding.<DataTypeFragmentBinding>inflateInternal(inflater, R.layout.data_type_fragment, null, false, component);
  }

  @NonNull
  public static DataTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the tab is also added
    // to it.
    return ViewDataBinding.<DataTypeFragmentBinding>inflateInternal(inflater, R.layout.data_type_fragment, root, attachToRoot, component);
  }

  public static DataTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id; the cast narrows that result.
    return (DataTypeFragmentBinding)bind(component, view, R.layout.data_type_fragment);
  }
}
