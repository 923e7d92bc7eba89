/*
 * Binds the horizontal_button_view layout: the short inflate passes DataBindingUtil's default
 * component to the four-argument inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal and returns the binding it builds.
 */
package com.dorrelin.imageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Views of one tab button of a category strip: an icon.
 */
public abstract class HorizontalButtonViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned afterwards.
   */
  public final ImageView icon;

  protected HorizontalButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static HorizontalButtonViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalButtonViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_button_view, root, attachToRoot, component);
  }
}
