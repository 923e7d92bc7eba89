/*
 * Gives typed access to unlock_category_activity through three final views: the mZrp TextView, the
 * progress ProgressBar and the unlockRv RecyclerView. The inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * Those counterparts call ViewDataBinding with R.layout.unlock_category_activity. The one-argument
 * inflate creates the tree without a parent.
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.R;

/**
 * Binding for unlock_category_activity: the unlock screen: its list, a spinner and a no-data text.
 */
public abstract class UnlockCategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView mZrp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView unlockRv;

  /**
   * Arguments arrive in field order (mZrp, progress, unlockRv), not slot order; the concrete
   * subclass maps them from slots 3, 2 and 1.
   */
  protected UnlockCategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mZrp, ProgressBar progress, RecyclerView unlockRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mZrp = mZrp;
    this.progress = progress;
    this.unlockRv = unlockRv;
  }

  @NonNull
  public static UnlockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view returns detached for the caller to place.
    return ViewDataBinding.<UnlockCategoryActivityBinding>inflateInternal(inflater, R.layout.unlock_category_activity, null, false, component);
  }

  @NonNull
  public static UnlockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockCategoryActivityBinding>inflateInternal(inflater, R.layout.unlock_category_activity, root, attachToRoot, component);
  }

  public static UnlockCategoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockCategoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of unlock_category_activity, the layout
    // id passed here.
    return (UnlockCategoryActivityBinding)bind(component, view, R.layout.unlock_category_activity);
  }
}
