/*
 * Exposes typed references to the blur view and the percentage text of the
 * download_assert_progress layout. Static factories build a binding either by inflating that
 * layout or by wrapping a view already inflated from it. The factories that take no component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads with an explicit
 * component. A concrete subclass supplies the view references through the protected constructor,
 * and they stay fixed afterwards.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

public abstract class DownloadAssertProgressBinding extends ViewDataBinding {
  public final com.ixrovel.themelibrary.blurview.BlurView mBlurView;

  public final TextView mPercentage;

  protected DownloadAssertProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixrovel.themelibrary.blurview.BlurView mBlurView, TextView mPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBlurView = mBlurView;
    this.mPercentage = mPercentage;
  }

  public static DownloadAssertProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; in both cases root supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAssertProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DownloadAssertProgressBinding>inflateInternal(inflater, R.layout.download_assert_progress, root, attachToRoot, component);
  }

  public static DownloadAssertProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAssertProgressBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the root's layout attributes are not resolved against a container
    // and the view comes back unattached.
    return ViewDataBinding.<DownloadAssertProgressBinding>inflateInternal(inflater, R.layout.download_assert_progress, null, false, component);
  }

  public static DownloadAssertProgressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAssertProgressBinding bind(View view, Object component) {
    return (DownloadAssertProgressBinding)ViewDataBinding.bind(component, view, R.layout.download_assert_progress);
  }
}
