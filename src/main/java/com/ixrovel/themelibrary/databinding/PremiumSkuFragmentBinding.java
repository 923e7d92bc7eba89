/*
 * Wraps premium_sku_fragment in a typed binding that declares no view fields, so callers work
 * through getRoot(). The static overloads differ only in whether they take a parent and a
 * component. Those without a component supply DataBindingUtil.getDefaultComponent(), and all of
 * them hand the layout id to ViewDataBinding, which creates the concrete subclass for it.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for premium_sku_fragment: the premium sku fragment; no view is bound.
 */
public abstract class PremiumSkuFragmentBinding extends ViewDataBinding {

  protected PremiumSkuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, which is still the one that does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumSkuFragmentBinding>inflateInternal(inflater, R.layout.premium_sku_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PremiumSkuFragmentBinding>inflateInternal(inflater, R.layout.premium_sku_fragment, null, false, component);
  }

  public static PremiumSkuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumSkuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremiumSkuFragmentBinding)bind(component, view, R.layout.premium_sku_fragment);
  }
}
