/*
 * Declares typed handles to the 35 views of the activity_story_home layout, plus the static
 * factories that inflate or attach it. The protected constructor takes every view in a fixed order
 * and stores each in a public final field, so a subclass decides which view of the tree fills
 * which field, and nothing can be reassigned later. Every field here is a plain view, with no
 * nested binding among them. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the longer ones, which pass
 * R.layout.activity_story_home to ViewDataBinding and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.ixrovel.story.maker.R;
import com.ixrovel.story.ui.CustomFrameLayout;
import com.ixrovel.themelibrary.blurview.BlurView;

public abstract class ActivityStoryHomeBinding extends ViewDataBinding {

  /**
   * Ad content is expected to be added to this container at run time; the layout only provides the
   * holder.
   */
  public final FrameLayout adViewContainer;

  public final RoundKornerFrameLayout bottomHolder;

  public final AppCompatImageView close;

  public final CustomFrameLayout customRatio11;

  public final CustomFrameLayout customRatio23;

  public final View divderView;

  public final TextView dlText;

  public final AppCompatImageView icon;

  public final View internalPtView;

  public final View internalSqView;

  public final BlurView mBottomSheet;

  public final LinearLayout mBottomSheetHolder;

  public final LinearLayout mCreate;

  public final TextView mCreateText;

  public final LinearLayout mDelete;

  public final LinearLayout mEdit;

  /**
   * mFm2Ct and mFmCt are both FrameLayouts and differ only by name, so a mix-up between them
   * compiles and casts without complaint.
   */
  public final FrameLayout mFm2Ct;

  public final FrameLayout mFmCt;

  public final LinearLayout mHome;

  public final AppCompatTextView mHome2;

  public final AppCompatImageView mHomeIcon;

  public final TextView mHomeText;

  public final LinearLayout mMoreSheet;

  public final LinearLayout mProject;

  public final AppCompatImageView mProjectIcon;

  public final TextView mProjectText;

  public final TextView mToolbarText;

  public final View parent;

  public final View portraitView;

  public final TextView ptText;

  public final LinearLayout ratioChange;

  public final ConstraintLayout ratioDialog;

  public final TextView ratioText;

  /**
   * Typed as RelativeLayout, so the root of the inflated tree must be one, or the subclass's cast
   * of its root slot fails.
   */
  public final RelativeLayout rootView;

  public final View viewSq;

  /**
   * Parameters follow the field order, which is alphabetical by name rather than slot order. A
   * subclass must pass the views in exactly this sequence. _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityStoryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RoundKornerFrameLayout bottomHolder, AppCompatImageView close,
      CustomFrameLayout customRatio11, CustomFrameLayout customRatio23, View divderView,
      TextView dlText, AppCompatImageView icon, View internalPtView, View internalSqView,
      BlurView mBottomSheet, LinearLayout mBottomSheetHolder, LinearLayout mCreate,
      TextView mCreateText, LinearLayout mDelete, LinearLayout mEdit, FrameLayout mFm2Ct,
      FrameLayout mFmCt, LinearLayout mHome, AppCompatTextView mHome2, AppCompatImageView mHomeIcon,
      TextView mHomeText, LinearLayout mMoreSheet, LinearLayout mProject,
      AppCompatImageView mProjectIcon, TextView mProjectText, TextView mToolbarText, View parent,
      View portraitView, TextView ptText, LinearLayout ratioChange, ConstraintLayout ratioDialog,
      TextView ratioText, RelativeLayout rootView, View viewSq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bottomHolder = bottomHolder;
    this.close = close;
    this.customRatio11 = customRatio11;
    this.customRatio23 = customRatio23;
    this.divderView = divderView;
    this.dlText = dlText;
    this.icon = icon;
    this.internalPtView = internalPtView;
    this.internalSqView = internalSqView;
    this.mBottomSheet = mBottomSheet;
    this.mBottomSheetHolder = mBottomSheetHolder;
    this.mCreate = mCreate;
    this.mCreateText = mCreateText;
    this.mDelete = mDelete;
    this.mEdit = mEdit;
    this.mFm2Ct = mFm2Ct;
    this.mFmCt = mFmCt;
    this.mHome = mHome;
    this.mHome2 = mHome2;
    this.mHomeIcon = mHomeIcon;
    this.mHomeText = mHomeText;
    this.mMoreSheet = mMoreSheet;
    this.mProject = mProject;
    this.mProjectIcon = mProjectIcon;
    this.mProjectText = mProjectText;
    this.mToolbarText = mToolbarText;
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
  public static ActivityStoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only lends layout parameters
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the form below that uses no parent, so the returned root is detached and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding registered for this layout id is this class or a
    // subclass.
    return (ActivityStoryHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_story_home,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (ActivityStoryHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_story_home,
        null, false, component);
  }

  public static ActivityStoryHomeBinding bind(@NonNull View view) {
    // No inflation takes place. view must already be the root of a tree built from this layout,
    // and the fields then point at views inside that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(component, view, layoutId); the component-first
    // signature is what keeps this from recursing.
    return (ActivityStoryHomeBinding)bind(component, view, R.layout.activity_story_home);
  }
}
