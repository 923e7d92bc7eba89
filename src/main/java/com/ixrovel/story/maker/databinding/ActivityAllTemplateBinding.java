/*
 * Declares typed handles to the views of the activity_all_template layout, plus the static
 * factories that create or attach them. The protected constructor receives every view once and
 * stores it in a public final field, so a subclass decides which view of the tree fills which
 * field, and no field can change afterwards. The inflate overloads build a new tree from the
 * layout, while the bind overloads wrap a tree that already exists. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to a longer one, which hands
 * R.layout.activity_all_template to ViewDataBinding and casts the result to this type.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.ixrovel.shop.databinding.ZeroPageBinding;
import com.ixrovel.story.maker.R;
import com.ixrovel.story.ui.CustomFrameLayout;
import com.ixrovel.story.ui.TemplateCategoryView;
import com.ixrovel.themelibrary.blurview.BlurView;

public abstract class ActivityAllTemplateBinding extends ViewDataBinding {

  public final AppCompatImageView close;

  public final CustomFrameLayout customRatio11;

  public final CustomFrameLayout customRatio23;

  public final View divderView;

  public final TextView dlText;

  public final AppCompatImageView icon;

  public final View internalPtView;

  public final View internalSqView;

  public final BlurView mBottomSheet;

  public final RoundKornerFrameLayout mBottomSheetCorner;

  public final TemplateCategoryView mCatListRv;

  public final AppCompatImageView mClose;

  public final TextView mToolbarText;

  public final AppCompatImageView mUnlockView;

  public final ViewPager mViewPager;

  public final LinearLayout mZeroPage;

  /**
   * A binding object rather than a view: its own fields reach the views of the included page,
   * which the subclass places inside mZeroPage.
   */
  public final ZeroPageBinding mZeroPageLayout;

  public final View parent;

  public final View portraitView;

  public final TextView ptText;

  public final LinearLayout ratioChange;

  public final ConstraintLayout ratioDialog;

  public final TextView ratioText;

  public final FrameLayout rootView;

  public final View viewSq;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
   * subclass tracks. Views must arrive in exactly this parameter order, which is alphabetical by
   * field name and not the order of the views in the tree; a caller that swaps two views of the
   * same type puts them in the wrong fields without any error.
   */
  protected ActivityAllTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, CustomFrameLayout customRatio11, CustomFrameLayout customRatio23,
      View divderView, TextView dlText, AppCompatImageView icon, View internalPtView,
      View internalSqView, BlurView mBottomSheet, RoundKornerFrameLayout mBottomSheetCorner,
      TemplateCategoryView mCatListRv, AppCompatImageView mClose, TextView mToolbarText,
      AppCompatImageView mUnlockView, ViewPager mViewPager, LinearLayout mZeroPage,
      ZeroPageBinding mZeroPageLayout, View parent, View portraitView, TextView ptText,
      LinearLayout ratioChange, ConstraintLayout ratioDialog, TextView ratioText, FrameLayout rootView,
      View viewSq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.customRatio11 = customRatio11;
    this.customRatio23 = customRatio23;
    this.divderView = divderView;
    this.dlText = dlText;
    this.icon = icon;
    this.internalPtView = internalPtView;
    this.internalSqView = internalSqView;
    this.mBottomSheet = mBottomSheet;
    this.mBottomSheetCorner = mBottomSheetCorner;
    this.mCatListRv = mCatListRv;
    this.mClose = mClose;
    this.mToolbarText = mToolbarText;
    this.mUnlockView = mUnlockView;
    this.mViewPager = mViewPager;
    this.mZeroPage = mZeroPage;
    this.mZeroPageLayout = mZeroPageLayout;
    this.parent = parent;
    this.portraitView = portraitView;
    this.ptText = ptText;
    this.ratioChange = ratioChange;
    this.ratioDialog = ratioDialog;
    this.ratioText = ratioText;
    this.rootView = rootView;
    this.viewSq = viewSq;
  }

  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form below, which inflates with no parent and without attaching, so
    // the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout id is this class or a
    // subclass.
    return (ActivityAllTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_template,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAllTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_template,
        null, false, component);
  }

  public static ActivityAllTemplateBinding bind(@NonNull View view) {
    // Nothing is inflated here: view must already be the root of a tree built from this layout,
    // and the returned fields point at views inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // This is ViewDataBinding's static bind(component, view, layoutId), not a recursive call; the
    // component comes first, and that is what selects this overload.
    return (ActivityAllTemplateBinding)bind(component, view, R.layout.activity_all_template);
  }
}
