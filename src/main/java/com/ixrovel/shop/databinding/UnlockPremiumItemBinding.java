/*
 * Exposes the single thumbnail ImageView of the unlock_premium_item layout as a typed field. The
 * one-argument and three-argument inflate calls add the default component and delegate to the
 * overloads that call ViewDataBinding.inflateInternal with R.layout.unlock_premium_item, and bind
 * does the same for an already inflated view through ViewDataBinding.bind. The concrete binding
 * then sets the field once through the protected constructor.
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
 * Binding for unlock_premium_item: one thumbnail of the unlock screen's nested list.
 */
public abstract class UnlockPremiumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mRvStickerThumbnail;

  protected UnlockPremiumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mRvStickerThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRvStickerThumbnail = mRvStickerThumbnail;
  }

  @NonNull
  public static UnlockPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: with no parent, the root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<UnlockPremiumItemBinding>inflateInternal(inflater, R.layout.unlock_premium_item, null, false, component);
  }

  @NonNull
  public static UnlockPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockPremiumItemBinding>inflateInternal(inflater, R.layout.unlock_premium_item, root, attachToRoot, component);
  }

  public static UnlockPremiumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockPremiumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build; the cast narrows its result
    // to this type.
    return (UnlockPremiumItemBinding)bind(component, view, R.layout.unlock_premium_item);
  }
}
