/*
 * Gives typed access to unlock_pemium_adpter_holder through the RecyclerView mAdapterHolder and
 * the TextView stickerCount, both final. The short inflate and bind forms fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.unlock_pemium_adpter_holder.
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
 * Binding for unlock_pemium_adpter_holder: the pack content row of the unlock screen: count and nested list.
 */
public abstract class UnlockPemiumAdpterHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mAdapterHolder;

  @NonNull
  public final TextView stickerCount;

  /**
   * Takes mAdapterHolder before stickerCount; the concrete subclass supplies them from slots 2 and
   * 1, the reverse of the layout order.
   */
  protected UnlockPemiumAdpterHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mAdapterHolder, TextView stickerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAdapterHolder = mAdapterHolder;
    this.stickerCount = stickerCount;
  }

  @NonNull
  public static UnlockPemiumAdpterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPemiumAdpterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view returns detached for the caller to add.
    return ViewDataBinding.<UnlockPemiumAdpterHolderBinding>inflateInternal(inflater, R.layout.unlock_pemium_adpter_holder, null, false, component);
  }

  @NonNull
  public static UnlockPemiumAdpterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPemiumAdpterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back detached.
    return ViewDataBinding.<UnlockPemiumAdpterHolderBinding>inflateInternal(inflater, R.layout.unlock_pemium_adpter_holder, root, attachToRoot, component);
  }

  public static UnlockPemiumAdpterHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockPemiumAdpterHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view being the root of unlock_pemium_adpter_holder, the
    // layout id passed here.
    return (UnlockPemiumAdpterHolderBinding)bind(component, view, R.layout.unlock_pemium_adpter_holder);
  }
}
