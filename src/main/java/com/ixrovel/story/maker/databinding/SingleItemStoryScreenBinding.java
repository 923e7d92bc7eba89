/*
 * Declares the six LinearLayout views of the single_item_story_screen layout as public fields and
 * offers static ways to obtain a binding for it. The inflate overloads inflate
 * R.layout.single_item_story_screen through ViewDataBinding.inflateInternal, and bind attaches to
 * a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the subclass
 * constructor from views it found in the tree.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

/**
 * Typed access to the single_item_story_screen layout.
 */
public abstract class SingleItemStoryScreenBinding extends ViewDataBinding {
  public final LinearLayout mCrop;

  public final LinearLayout mDelete;

  public final LinearLayout mFlip;

  public final LinearLayout mReplace;

  public final LinearLayout mRotate;

  public final LinearLayout mSwap;

  protected SingleItemStoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mCrop,
      LinearLayout mDelete,
      LinearLayout mFlip,
      LinearLayout mReplace,
      LinearLayout mRotate,
      LinearLayout mSwap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCrop = mCrop;
    this.mDelete = mDelete;
    this.mFlip = mFlip;
    this.mReplace = mReplace;
    this.mRotate = mRotate;
    this.mSwap = mSwap;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
   * uses root to build the layout parameters.
   */
  public static SingleItemStoryScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleItemStoryScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SingleItemStoryScreenBinding>inflateInternal(inflater, R.layout.single_item_story_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  public static SingleItemStoryScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleItemStoryScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SingleItemStoryScreenBinding>inflateInternal(inflater, R.layout.single_item_story_screen, null, false, component);
  }

  /**
   * The view must be the root of a single_item_story_screen layout; the binding found for it is
   * cast to this type.
   */
  public static SingleItemStoryScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleItemStoryScreenBinding bind(View view, Object component) {
    return (SingleItemStoryScreenBinding)ViewDataBinding.bind(component, view, R.layout.single_item_story_screen);
  }
}
