package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

/**
 * Typed access to the project_item_view layout.
 */
public abstract class ProjectItemViewBinding extends ViewDataBinding {
  public final ImageView mItemThumbnail;

  public final ImageView mMore;

  public final View mSelectedView;

  protected ProjectItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mItemThumbnail,
      ImageView mMore,
      View mSelectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mItemThumbnail = mItemThumbnail;
    this.mMore = mMore;
    this.mSelectedView = mSelectedView;
  }

  public static ProjectItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProjectItemViewBinding>inflateInternal(inflater, R.layout.project_item_view, root, attachToRoot, component);
  }

  public static ProjectItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ProjectItemViewBinding>inflateInternal(inflater, R.layout.project_item_view, null, false, component);
  }

  public static ProjectItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemViewBinding bind(View view, Object component) {
    return (ProjectItemViewBinding)ViewDataBinding.bind(component, view, R.layout.project_item_view);
  }
}
