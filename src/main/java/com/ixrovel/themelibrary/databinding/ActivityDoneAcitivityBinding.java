/*
 * Declares the done-screen binding type, which exposes each view with an id as a public final
 * field. Its static inflate and bind methods resolve to the activity_done_acitivity layout and
 * return the concrete binding that data binding builds for it. The subclass finds the views by
 * slot and passes them to the protected constructor, so fields are set once and never reassigned.
 * The two-argument inflate and the one-argument bind pass the default component on to their
 * deprecated overloads, which take an explicit component.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixrovel.themelibrary.R;

/**
 * Binding base for activity_done_acitivity: the saved image with its share, home, make-another and remove-ads buttons, and the full-image view over it.
 */
public abstract class ActivityDoneAcitivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fullImageLayout;

  @NonNull
  public final ProgressBar fullImageProgressbar;

  @NonNull
  public final PhotoView fullImageView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final ImageView mHome;

  @NonNull
  public final TextView mMakeAnother;

  @NonNull
  public final TextView mNoAds;

  @NonNull
  public final ImageView mSearch;

  @NonNull
  public final ImageView mShareFacebook;

  @NonNull
  public final ImageView mShareInstagram;

  @NonNull
  public final ImageView mShareMessenger;

  @NonNull
  public final ImageView mShareOther;

  @NonNull
  public final ImageView mShareSave;

  @NonNull
  public final ImageView mShareTwitter;

  @NonNull
  public final ImageView mShareWhatsapp;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameter order must match the order in which the subclass passes bindings[1] to bindings[17].
   * A swapped pair of same-typed views would compile but wire the wrong buttons. _localFieldCount
   * is the number of observed fields; the subclass passes 0.
   */
  protected ActivityDoneAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fullImageLayout, ProgressBar fullImageProgressbar, PhotoView fullImageView, LinearLayout layoutMain, ImageView mBack, ImageView mHome, TextView mMakeAnother, TextView mNoAds, ImageView mSearch, ImageView mShareFacebook, ImageView mShareInstagram, ImageView mShareMessenger, ImageView mShareOther, ImageView mShareSave, ImageView mShareTwitter, ImageView mShareWhatsapp, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullImageLayout = fullImageLayout;
    this.fullImageProgressbar = fullImageProgressbar;
    this.fullImageView = fullImageView;
    this.layoutMain = layoutMain;
    this.mBack = mBack;
    this.mHome = mHome;
    this.mMakeAnother = mMakeAnother;
    this.mNoAds = mNoAds;
    this.mSearch = mSearch;
    this.mShareFacebook = mShareFacebook;
    this.mShareInstagram = mShareInstagram;
    this.mShareMessenger = mShareMessenger;
    this.mShareOther = mShareOther;
    this.mShareSave = mShareSave;
    this.mShareTwitter = mShareTwitter;
    this.mShareWhatsapp = mShareWhatsapp;
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static ActivityDoneAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoneAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root, but it is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDoneAcitivityBinding>inflateInternal(inflater, R.layout.activity_done_acitivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoneAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoneAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoneAcitivityBinding>inflateInternal(inflater, R.layout.activity_done_acitivity, null, false, component);
  }

  public static ActivityDoneAcitivityBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_done_acitivity layout, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoneAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoneAcitivityBinding)bind(component, view, R.layout.activity_done_acitivity);
  }
}
