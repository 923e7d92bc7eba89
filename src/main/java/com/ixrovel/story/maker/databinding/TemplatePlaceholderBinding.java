/*
 * Binding type for the template_placeholder layout, which exposes no child views. The inflate and
 * bind methods pass that layout id to the data binding runtime and cast the result to this type.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, so every path ends at inflateInternal or ViewDataBinding.bind.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public abstract class TemplatePlaceholderBinding extends ViewDataBinding {
  /**
   * No view fields are passed, since the layout has no views with ids for a subclass to hand over.
   */
  protected TemplatePlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatePlaceholderBinding>inflateInternal(inflater, R.layout.template_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must attach the returned root view itself.
    return ViewDataBinding.<TemplatePlaceholderBinding>inflateInternal(inflater, R.layout.template_placeholder, null, false, component);
  }

  public static TemplatePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from template_placeholder.
    return (TemplatePlaceholderBinding)bind(component, view, R.layout.template_placeholder);
  }
}
