/*
 * Holds typed references to the poster image and the two text views of the upcoming_item_view
 * layout. The inflate and bind overloads differ only in whether a parent and a component are
 * supplied; each reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.upcoming_item_view, and the resulting binding assigns all three fields once through the
 * protected constructor.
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
 * Binding for upcoming_item_view: an "upcoming" item: poster, date and name.
 */
public abstract class UpcomingItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mEventPoster;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass the poster,
   * then textView3, then textView4.
   */
  protected UpcomingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mEventPoster, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEventPoster = mEventPoster;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public static UpcomingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpcomingItemViewBinding>inflateInternal(inflater, R.layout.upcoming_item_view, null, false, component);
  }

  @NonNull
  public static UpcomingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only supplies layout params and
    // the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingItemViewBinding>inflateInternal(inflater, R.layout.upcoming_item_view, root, attachToRoot, component);
  }

  public static UpcomingItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpcomingItemViewBinding)bind(component, view, R.layout.upcoming_item_view);
  }
}
