/*
 * Declares the views of the story_done_activity layout as public fields: one FrameLayout, two
 * ImageViews and three TextViews. Static inflate overloads inflate R.layout.story_done_activity
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives views the subclass took from the inflated tree, and the final fields keep
 * them from then on.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

/**
 * Typed access to the story_done_activity layout.
 */
public abstract class StoryDoneActivityBinding extends ViewDataBinding {
  public final FrameLayout adViewStoryDone;

  public final ImageView iconBack;

  public final TextView mHome;

  public final TextView mMakeOther;

  public final TextView mShareOther;

  public final ImageView mShowImage;

  protected StoryDoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewStoryDone,
      ImageView iconBack,
      TextView mHome,
      TextView mMakeOther,
      TextView mShareOther,
      ImageView mShowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewStoryDone = adViewStoryDone;
    this.iconBack = iconBack;
    this.mHome = mHome;
    this.mMakeOther = mMakeOther;
    this.mShareOther = mShareOther;
    this.mShowImage = mShowImage;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.
   */
  public static StoryDoneActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryDoneActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<StoryDoneActivityBinding>inflateInternal(inflater, R.layout.story_done_activity, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no layout parameters
   * from a container.
   */
  public static StoryDoneActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryDoneActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<StoryDoneActivityBinding>inflateInternal(inflater, R.layout.story_done_activity, null, false, component);
  }

  /**
   * The view must be the root of a story_done_activity layout; the binding found for it is cast to
   * this type.
   */
  public static StoryDoneActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryDoneActivityBinding bind(View view, Object component) {
    return (StoryDoneActivityBinding)ViewDataBinding.bind(component, view, R.layout.story_done_activity);
  }
}
