/*
 * Gives typed access to the update_fragmnet layout: the RecyclerView, the FrameLayout mZrp, and
 * zrpIn, a nested ZeroPageBinding for the included zero page, whose retry text and image are
 * reached through zrpIn rather than as fields here. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.update_fragmnet, and the
 * resulting binding sets all three fields once through the protected constructor.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.R;

/**
 * Binding for update_fragmnet: the what's-new page: its list and the included zero page.
 */
public abstract class UpdateFragmnetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRootRv;

  @NonNull
  public final FrameLayout mZrp;

  /**
   * A child binding, not a view: it has its own fields and pending state, which the outer binding
   * drives.
   */
  @NonNull
  public final ZeroPageBinding zrpIn;

  protected UpdateFragmnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRootRv, FrameLayout mZrp, ZeroPageBinding zrpIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootRv = mRootRv;
    this.mZrp = mZrp;
    this.zrpIn = zrpIn;
  }

  @NonNull
  public static UpdateFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<UpdateFragmnetBinding>inflateInternal(inflater, R.layout.update_fragmnet, null, false, component);
  }

  @NonNull
  public static UpdateFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateFragmnetBinding>inflateInternal(inflater, R.layout.update_fragmnet, root, attachToRoot, component);
  }

  public static UpdateFragmnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFragmnetBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateFragmnetBinding)bind(component, view, R.layout.update_fragmnet);
  }
}
