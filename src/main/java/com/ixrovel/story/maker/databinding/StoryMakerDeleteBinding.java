/*
 * Gives typed access to the views of the story_maker_delete layout: a blur background, a close
 * icon, a delete row and that row's label. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.story_maker_delete, and
 * the result is cast to this type. StoryMakerDeleteBindingImpl is the subclass that finds the
 * views and passes them to the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;
import com.ixrovel.themelibrary.blurview.BlurView;

public abstract class StoryMakerDeleteBinding extends ViewDataBinding {
  @NonNull
  public final BlurView mBlurView;

  @NonNull
  public final AppCompatImageView mClose;

  @NonNull
  public final LinearLayout mDeleteItem;

  @NonNull
  public final TextView mDeleteItemText;

  /**
   * The views arrive already found and cast by the subclass. Because the fields are final, this is
   * the only place they are set, and _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected StoryMakerDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView mBlurView, AppCompatImageView mClose, LinearLayout mDeleteItem,
      TextView mDeleteItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBlurView = mBlurView;
    this.mClose = mClose;
    this.mDeleteItem = mDeleteItem;
    this.mDeleteItemText = mDeleteItemText;
  }

  @NonNull
  public static StoryMakerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the usual entry point. It chains to the deprecated two-argument inflate with the
    // default binding component, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryMakerDeleteBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false means the new root gets no layout params from any
    // container, and the caller must add binding.getRoot() to a view tree itself.
    return ViewDataBinding.<StoryMakerDeleteBinding>inflateInternal(inflater, R.layout.story_maker_delete, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StoryMakerDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, Object component) {
    // When attachToParent is true and parent is non-null, the root is added to parent during
    // inflation. With a null parent the flag has no effect and the root stays detached.
    return ViewDataBinding.<StoryMakerDeleteBinding>inflateInternal(inflater, R.layout.story_maker_delete, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StoryMakerDeleteBinding bind(@NonNull View view, Object component) {
    // The view is expected to be the root of an inflated story_maker_delete layout, because the
    // cast relies on the binding that ViewDataBinding.bind builds for that layout id.
    return (StoryMakerDeleteBinding)ViewDataBinding.bind(component, view, R.layout.story_maker_delete);
  }

  @NonNull
  public static StoryMakerDeleteBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryMakerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument inflate, but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
