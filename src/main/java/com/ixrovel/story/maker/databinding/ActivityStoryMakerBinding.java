/*
 * Holds typed references to the views of the activity_story_maker layout so callers can reach them
 * directly. Each static inflate overload and each bind call ends in ViewDataBinding, passing
 * R.layout.activity_story_maker and DataBindingUtil's default component unless the caller gives
 * one. ViewDataBinding hands back the concrete subclass, which resolves each view and passes it to
 * the protected constructor. All fields are final and are set once in that constructor, so they
 * stay fixed for the life of the binding.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.TouchEnhanceViewpager;
import com.ixrovel.story.maker.R;
import com.ixrovel.themelibrary.blurview.BlurView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Abstract because view lookup and rebinding live in the subclass; callers work with this type
 * only.
 */
public abstract class ActivityStoryMakerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adViewContainer1;

  @NonNull
  public final RelativeLayout dragView;

  /**
   * A nested binding for an included layout rather than a plain view; its own fields reach the
   * included views.
   */
  @NonNull
  public final SeekbarLayoutAdjustColorSmBinding includeSeekLayout;

  @NonNull
  public final LinearLayout mAdjust;

  @NonNull
  public final AppCompatTextView mAdjustBack;

  @NonNull
  public final FrameLayout mAdjustContainer;

  @NonNull
  public final LinearLayout mAdjustSheet;

  @NonNull
  public final AppCompatImageView mBack;

  @NonNull
  public final LinearLayout mBgBtn;

  @NonNull
  public final FrameLayout mBgContainer;

  @NonNull
  public final BlurView mBlurView;

  @NonNull
  public final LinearLayout mBottomSheet;

  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final AppCompatImageView mDoneButton;

  @NonNull
  public final AppCompatImageView mDownButton;

  @NonNull
  public final LinearLayout mFilter;

  @NonNull
  public final FrameLayout mFilterContainer;

  @NonNull
  public final TextView mLabelName;

  @NonNull
  public final LinearLayout mSave;

  @NonNull
  public final SlidingUpPanelLayout mSlidePanelLayout;

  @NonNull
  public final FrameLayout mStContainer;

  @NonNull
  public final LinearLayout mStickerBtn;

  @NonNull
  public final LinearLayout mTextBtn;

  @NonNull
  public final FrameLayout mTextContainer;

  @NonNull
  public final FrameLayout mTextSheet;

  @NonNull
  public final TouchEnhanceViewpager mViewPager;

  /**
   * A FrameLayout whose id is rootView; it is not the object getRoot() returns, which is the
   * layout's top-level LinearLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout topLine;

  /**
   * Arguments are assigned field by field, so a subclass must pass the views in exactly this
   * sequence; _localFieldCount tells the superclass how many observed fields it tracks.
   */
  protected ActivityStoryMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer1, RelativeLayout dragView,
      SeekbarLayoutAdjustColorSmBinding includeSeekLayout, LinearLayout mAdjust,
      AppCompatTextView mAdjustBack, FrameLayout mAdjustContainer, LinearLayout mAdjustSheet,
      AppCompatImageView mBack, LinearLayout mBgBtn, FrameLayout mBgContainer, BlurView mBlurView,
      LinearLayout mBottomSheet, FrameLayout mContainer, AppCompatImageView mDoneButton,
      AppCompatImageView mDownButton, LinearLayout mFilter, FrameLayout mFilterContainer,
      TextView mLabelName, LinearLayout mSave, SlidingUpPanelLayout mSlidePanelLayout,
      FrameLayout mStContainer, LinearLayout mStickerBtn, LinearLayout mTextBtn,
      FrameLayout mTextContainer, FrameLayout mTextSheet, TouchEnhanceViewpager mViewPager,
      FrameLayout rootView, RelativeLayout topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer1 = adViewContainer1;
    this.dragView = dragView;
    this.includeSeekLayout = includeSeekLayout;
    this.mAdjust = mAdjust;
    this.mAdjustBack = mAdjustBack;
    this.mAdjustContainer = mAdjustContainer;
    this.mAdjustSheet = mAdjustSheet;
    this.mBack = mBack;
    this.mBgBtn = mBgBtn;
    this.mBgContainer = mBgContainer;
    this.mBlurView = mBlurView;
    this.mBottomSheet = mBottomSheet;
    this.mContainer = mContainer;
    this.mDoneButton = mDoneButton;
    this.mDownButton = mDownButton;
    this.mFilter = mFilter;
    this.mFilterContainer = mFilterContainer;
    this.mLabelName = mLabelName;
    this.mSave = mSave;
    this.mSlidePanelLayout = mSlidePanelLayout;
    this.mStContainer = mStContainer;
    this.mStickerBtn = mStickerBtn;
    this.mTextBtn = mTextBtn;
    this.mTextContainer = mTextContainer;
    this.mTextSheet = mTextSheet;
    this.mViewPager = mViewPager;
    this.rootView = rootView;
    this.topLine = topLine;
  }

  /**
   * Delegates to the four-argument form with the default binding component; with attachToRoot true
   * the inflated view is added to root.
   */
  @NonNull
  public static ActivityStoryMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityStoryMakerBinding>inflateInternal(inflater, R.layout.activity_story_maker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's own root layout parameters are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityStoryMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryMakerBinding>inflateInternal(inflater, R.layout.activity_story_maker, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must be the root of this layout for the lookup to
   * produce this binding type.
   */
  public static ActivityStoryMakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryMakerBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding keyed by the layout id, hence the
    // cast.
    return (ActivityStoryMakerBinding)bind(component, view, R.layout.activity_story_maker);
  }
}
