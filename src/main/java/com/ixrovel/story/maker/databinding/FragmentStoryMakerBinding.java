/*
 * Holds typed references to the story maker screen's views: a custom decode frame, two sticker
 * views, a frame sheet and the story frame. Static factories either inflate that layout or bind a
 * view already inflated from it. The non-deprecated factories pass DataBindingUtil's default
 * component on to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind
 * with the fragment_story_maker layout id. The fields are final and are set once by the protected
 * constructor, which a concrete subclass calls with the views it has located.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;
import com.ixrovel.story.ui.CustomFrameLayout;
import com.ixrovel.story.ui.StoryFrame;

import sticker.StickerView;

public abstract class FragmentStoryMakerBinding extends ViewDataBinding {
  public final CustomFrameLayout mDecodeFrame;

  public final StickerView mLockView;

  /**
   * Container that, in the concrete binding, also hosts the included single_item_story_screen
   * layout.
   */
  public final FrameLayout mOneItemSheet;

  public final StoryFrame mStoryFrame;

  public final StickerView stickerView;

  protected FragmentStoryMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFrameLayout mDecodeFrame, StickerView mLockView, FrameLayout mOneItemSheet,
      StoryFrame mStoryFrame, StickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDecodeFrame = mDecodeFrame;
    this.mLockView = mLockView;
    this.mOneItemSheet = mOneItemSheet;
    this.mStoryFrame = mStoryFrame;
    this.stickerView = stickerView;
  }

  public static FragmentStoryMakerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; in both cases root supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryMakerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoryMakerBinding>inflateInternal(inflater, R.layout.fragment_story_maker, root, attachToRoot, component);
  }

  public static FragmentStoryMakerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryMakerBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentStoryMakerBinding>inflateInternal(inflater, R.layout.fragment_story_maker, null, false, component);
  }

  public static FragmentStoryMakerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryMakerBinding bind(View view, Object component) {
    return (FragmentStoryMakerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_story_maker);
  }
}
