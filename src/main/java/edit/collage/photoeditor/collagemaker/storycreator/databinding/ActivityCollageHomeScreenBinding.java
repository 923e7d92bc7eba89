/*
 * Abstract binding for R.layout.activity_collage_home_screen that exposes its views as final
 * fields for the home screen. One field, inclNewHomeLayout, is itself a binding for
 * activity_collage_home_screen1, so the nested layout's views are reached through it rather than
 * declared here. The protected constructor assigns every field once, from a concrete binding that
 * looks the views up. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with this layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.InkPageIndicator;
import com.ixrovel.themelibrary.RoundRectCornerImageView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ActivityCollageHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeCarouselTop;

  /**
   * A nested binding rather than a view. Its views are reached through it, for example
   * inclNewHomeLayout.templateRecyclerView, and it sits alongside oldHomeLayout, so both home
   * layouts are available to the caller at once.
   */
  @NonNull
  public final ActivityCollageHomeScreen1Binding inclNewHomeLayout;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 mCarousel;

  @NonNull
  public final RoundRectCornerImageView mCarouselNoNetImg;

  @NonNull
  public final AppCompatImageView mCollageHome;

  @NonNull
  public final AppCompatImageView mDownButton;

  @NonNull
  public final LinearLayout mEdit;

  @NonNull
  public final AppCompatImageView mEditImage;

  @NonNull
  public final LinearLayout mFeedBack;

  @NonNull
  public final LinearLayout mFilterFeature;

  @NonNull
  public final AppCompatImageView mFreeStyleCollage;

  @NonNull
  public final LinearLayout mFreeStyleToCollage;

  @NonNull
  public final ImageView mGameBanner;

  /**
   * mGameLottie and mNewLottie are Lottie views, which display only after an animation source is
   * set on them.
   */
  @NonNull
  public final LottieAnimationView mGameLottie;

  @NonNull
  public final LinearLayout mGoToCollage;

  @NonNull
  public final InkPageIndicator mIndicator;

  @NonNull
  public final LinearLayout mNeonsFeature;

  @NonNull
  public final LottieAnimationView mNewLottie;

  @NonNull
  public final AppCompatImageView mPremiumHome;

  /**
   * Like any RecyclerView, it needs an adapter and a layout manager before it shows recent items.
   */
  @NonNull
  public final RecyclerView mRecentEditRecyclerView;

  @NonNull
  public final RelativeLayout mRecnetEditLayout;

  @NonNull
  public final TextView mRecnetEditText;

  @NonNull
  public final LinearLayout mRecnetViewAll;

  @NonNull
  public final AppCompatImageView mSsettings;

  @NonNull
  public final LinearLayout mStickerFeature;

  /**
   * Shares the RoundRectCornerImageView type with mCarouselNoNetImg, while its parent-style
   * neighbour mTemplatesFrame is a FrameLayout.
   */
  @NonNull
  public final RoundRectCornerImageView mTemplates;

  @NonNull
  public final FrameLayout mTemplatesFrame;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout newName;

  @NonNull
  public final LinearLayout oldCard;

  @NonNull
  public final LinearLayout oldHomeLayout;

  @NonNull
  public final TextView oldName;

  @NonNull
  public final LinearLayout recentDataView;

  /**
   * Arguments arrive in this fixed order, with many LinearLayout and AppCompatImageView parameters
   * in a row. A concrete binding that swaps two of them still compiles but wires the wrong views.
   * inclNewHomeLayout must be a binding that has already been built for the included layout.
   */
  protected ActivityCollageHomeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout homeCarouselTop,
      ActivityCollageHomeScreen1Binding inclNewHomeLayout, ViewPager2 mCarousel,
      RoundRectCornerImageView mCarouselNoNetImg, AppCompatImageView mCollageHome,
      AppCompatImageView mDownButton, LinearLayout mEdit, AppCompatImageView mEditImage,
      LinearLayout mFeedBack, LinearLayout mFilterFeature, AppCompatImageView mFreeStyleCollage,
      LinearLayout mFreeStyleToCollage, ImageView mGameBanner, LottieAnimationView mGameLottie,
      LinearLayout mGoToCollage, InkPageIndicator mIndicator, LinearLayout mNeonsFeature,
      LottieAnimationView mNewLottie, AppCompatImageView mPremiumHome,
      RecyclerView mRecentEditRecyclerView, RelativeLayout mRecnetEditLayout,
      TextView mRecnetEditText, LinearLayout mRecnetViewAll, AppCompatImageView mSsettings,
      LinearLayout mStickerFeature, RoundRectCornerImageView mTemplates,
      FrameLayout mTemplatesFrame, LinearLayout main, LinearLayout mainLayout,
      LinearLayout newName, LinearLayout oldCard, LinearLayout oldHomeLayout, TextView oldName,
      LinearLayout recentDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCarouselTop = homeCarouselTop;
    this.inclNewHomeLayout = inclNewHomeLayout;
    this.mCarousel = mCarousel;
    this.mCarouselNoNetImg = mCarouselNoNetImg;
    this.mCollageHome = mCollageHome;
    this.mDownButton = mDownButton;
    this.mEdit = mEdit;
    this.mEditImage = mEditImage;
    this.mFeedBack = mFeedBack;
    this.mFilterFeature = mFilterFeature;
    this.mFreeStyleCollage = mFreeStyleCollage;
    this.mFreeStyleToCollage = mFreeStyleToCollage;
    this.mGameBanner = mGameBanner;
    this.mGameLottie = mGameLottie;
    this.mGoToCollage = mGoToCollage;
    this.mIndicator = mIndicator;
    this.mNeonsFeature = mNeonsFeature;
    this.mNewLottie = mNewLottie;
    this.mPremiumHome = mPremiumHome;
    this.mRecentEditRecyclerView = mRecentEditRecyclerView;
    this.mRecnetEditLayout = mRecnetEditLayout;
    this.mRecnetEditText = mRecnetEditText;
    this.mRecnetViewAll = mRecnetViewAll;
    this.mSsettings = mSsettings;
    this.mStickerFeature = mStickerFeature;
    this.mTemplates = mTemplates;
    this.mTemplatesFrame = mTemplatesFrame;
    this.main = main;
    this.mainLayout = mainLayout;
    this.newName = newName;
    this.oldCard = oldCard;
    this.oldHomeLayout = oldHomeLayout;
    this.oldName = oldName;
    this.recentDataView = recentDataView;
  }

  @NonNull
  public static ActivityCollageHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated forms route through the deprecated component overloads with the default
    // component, so those overloads must stay.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollageHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityCollageHomeScreenBinding>inflateInternal(inflater, R.layout.activity_collage_home_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCollageHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view whose root layout parameters have no parent to
    // resolve against.
    return ViewDataBinding.<ActivityCollageHomeScreenBinding>inflateInternal(inflater, R.layout.activity_collage_home_screen, null, false, component);
  }

  public static ActivityCollageHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_collage_home_screen.
    return (ActivityCollageHomeScreenBinding)bind(component, view, R.layout.activity_collage_home_screen);
  }
}
