/*
 * Gives typed access to the views of the ad_button_view layout: a progress bar, two LinearLayouts,
 * two image views and two TextViews, with no bindable variables. All static inflate and bind
 * factories route through ViewDataBinding with the ad_button_view layout id. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixrovel.shop.R;

public abstract class AdButtonViewBinding extends ViewDataBinding {
  /**
   * All seven view fields are assigned once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView downloadIc;

  @NonNull
  public final TextView goPText;

  @NonNull
  public final TextView mText;

  @NonNull
  public final AppCompatImageView pmIc;

  /**
   * Subclasses pass the views already found in the inflated layout, in this parameter order.
   * _localFieldCount is the number of observable fields the concrete binding watches.
   */
  protected AdButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar buttonProgress, LinearLayout constraintLayout, LinearLayout constraintLayout2,
      AppCompatImageView downloadIc, TextView goPText, TextView mText, AppCompatImageView pmIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProgress = buttonProgress;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.downloadIc = downloadIc;
    this.goPText = goPText;
    this.mText = mText;
    this.pmIc = pmIc;
  }

  @NonNull
  public static AdButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The view is inflated without a parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller reaches the detached tree through getRoot() and must attach it where needed.
    return ViewDataBinding.<AdButtonViewBinding>inflateInternal(inflater, R.layout.ad_button_view, null, false, component);
  }

  @NonNull
  public static AdButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AdButtonViewBinding>inflateInternal(inflater, R.layout.ad_button_view, root, attachToRoot, component);
  }

  public static AdButtonViewBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to an inflated ad_button_view layout. The layout id selects the
    // binding, and the cast then narrows it.
    return (AdButtonViewBinding)bind(component, view, R.layout.ad_button_view);
  }
}
