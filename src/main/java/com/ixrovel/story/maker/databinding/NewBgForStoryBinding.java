/*
 * Gives typed access to the new_bg_for_story layout: two text views and a RecyclerView. Static
 * factories either inflate the layout or wrap a view already inflated from it. The factories
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work through ViewDataBinding.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public abstract class NewBgForStoryBinding extends ViewDataBinding {
  public final TextView colorText;

  public final TextView mColorListName;

  public final RecyclerView mRvColorBg;

  /**
   * Called by a concrete subclass with the views it has located; the fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  protected NewBgForStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorText, TextView mColorListName, RecyclerView mRvColorBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorText = colorText;
    this.mColorListName = mColorListName;
    this.mRvColorBg = mRvColorBg;
  }

  public static NewBgForStoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBgForStoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NewBgForStoryBinding>inflateInternal(inflater, R.layout.new_bg_for_story, root, attachToRoot, component);
  }

  public static NewBgForStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBgForStoryBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<NewBgForStoryBinding>inflateInternal(inflater, R.layout.new_bg_for_story, null, false, component);
  }

  public static NewBgForStoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBgForStoryBinding bind(View view, Object component) {
    // Passes this layout's id so that the binding created for the view is the one for
    // new_bg_for_story.
    return (NewBgForStoryBinding)ViewDataBinding.bind(component, view, R.layout.new_bg_for_story);
  }
}
