/*
 * Gives typed access to the views of the story_native_ad layout for showing a Google Mobile Ads
 * native ad. The layout holds a NativeAdView, a MediaView, a title, a call-to-action button, two
 * app-icon views and the containers around them. Each static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.story_native_ad and casts
 * the result to this type. StoryNativeAdBindingImpl finds the nine views and supplies them to the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrovel.story.maker.R;
import com.ixrovel.themelibrary.RoundRectCornerImageView;

public abstract class StoryNativeAdBinding extends ViewDataBinding {
  /**
   * A rounded image view for the advertiser icon. It is separate from adAppIcon2, which is a
   * CardView and not an image view.
   */
  @NonNull
  public final RoundRectCornerImageView adAppIcon;

  @NonNull
  public final CardView adAppIcon2;

  @NonNull
  public final LinearLayout adUnit;

  /**
   * The root of the layout. StoryNativeAdBindingImpl fills this from slot 0 of the mapped views,
   * so it is the same object as getRoot().
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button nativeAdCallToAction;

  /**
   * The Google Mobile Ads view that shows the ad's main image or video.
   */
  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final LinearLayout text;

  /**
   * The nine views must be passed in this parameter order. The subclass casts each one from a
   * different slot, so a mismatch between the order here and there would put the wrong view in a
   * field.
   */
  protected StoryNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView adAppIcon, CardView adAppIcon2, LinearLayout adUnit,
      NativeAdView adView, CardView cardView, Button nativeAdCallToAction, MediaView nativeAdMedia,
      TextView nativeAdTitle, LinearLayout text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adAppIcon2 = adAppIcon2;
    this.adUnit = adUnit;
    this.adView = adView;
    this.cardView = cardView;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
    this.text = text;
  }

  @NonNull
  public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload with the default binding component, so the
    // view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached and without a parent's layout params. The caller must add getRoot(), which
    // is adView, to a container.
    return ViewDataBinding.<StoryNativeAdBinding>inflateInternal(inflater, R.layout.story_native_ad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true and parent is non-null, the NativeAdView root is added to parent
    // during inflation. A null parent leaves it detached.
    return ViewDataBinding.<StoryNativeAdBinding>inflateInternal(inflater, R.layout.story_native_ad, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StoryNativeAdBinding bind(@NonNull View view, Object component) {
    // The view should be the root of an inflated story_native_ad layout, since the cast relies on
    // the binding that ViewDataBinding.bind creates for that layout id.
    return (StoryNativeAdBinding)ViewDataBinding.bind(component, view, R.layout.story_native_ad);
  }

  @NonNull
  public static StoryNativeAdBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
