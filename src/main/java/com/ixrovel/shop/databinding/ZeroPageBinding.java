/*
 * Exposes the retry TextView and the no-data ImageView of the zero_page layout as typed fields.
 * Every inflate overload lands on ViewDataBinding.inflateInternal with R.layout.zero_page and both
 * bind overloads on ViewDataBinding.bind with that id, adding the default component when none is
 * passed. The same type also serves as zrpIn of the update page, where it is filled from the outer
 * binding's slot array rather than through these factories.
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
 * Binding for zero_page: the empty / offline page: picture and Retry.
 */
public abstract class ZeroPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView mRetry;

  @NonNull
  public final ImageView noDataImage;

  /**
   * mRetry comes before noDataImage here, though the layout gives the image the lower slot; the
   * subclass maps by slot, not by this order.
   */
  protected ZeroPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mRetry, ImageView noDataImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRetry = mRetry;
    this.noDataImage = noDataImage;
  }

  @NonNull
  public static ZeroPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZeroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZeroPageBinding>inflateInternal(inflater, R.layout.zero_page, null, false, component);
  }

  @NonNull
  public static ZeroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZeroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZeroPageBinding>inflateInternal(inflater, R.layout.zero_page, root, attachToRoot, component);
  }

  public static ZeroPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZeroPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZeroPageBinding)bind(component, view, R.layout.zero_page);
  }
}
