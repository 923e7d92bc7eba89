/*
 * Gives typed access to the back button image and the name text of the unlock_premium_header
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.unlock_premium_header, and both bind overloads end in ViewDataBinding.bind with that
 * same id, so whichever path is taken, the binding built for the layout fills both view fields
 * through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.R;

/**
 * Binding for unlock_premium_header: the header row of the unlock screen: back button and pack name.
 */
public abstract class UnlockPremiumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBackButton;

  @NonNull
  public final TextView mStickerName;

  /**
   * The only place the two view fields are set; being final, they keep the same views for the
   * binding's whole life.
   */
  protected UnlockPremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBackButton, TextView mStickerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackButton = mBackButton;
    this.mStickerName = mStickerName;
  }

  @NonNull
  public static UnlockPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached, and with no parent LayoutInflater
    // does not apply the root's layout_ attributes.
    return ViewDataBinding.<UnlockPremiumHeaderBinding>inflateInternal(inflater, R.layout.unlock_premium_header, null, false, component);
  }

  @NonNull
  public static UnlockPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockPremiumHeaderBinding>inflateInternal(inflater, R.layout.unlock_premium_header, root, attachToRoot, component);
  }

  public static UnlockPremiumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockPremiumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnlockPremiumHeaderBinding)bind(component, view, R.layout.unlock_premium_header);
  }
}
