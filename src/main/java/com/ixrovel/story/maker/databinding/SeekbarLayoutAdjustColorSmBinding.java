/*
 * Gives typed, final references to the eight views of the seekbar_layout_adjust_color_sm layout:
 * four SeekBars and four TextViews. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling, which hands the layout id to
 * ViewDataBinding to build the binding. The protected constructor sets each view field once.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.R;

/**
 * Typed access to the seekbar_layout_adjust_color_sm layout.
 */
public abstract class SeekbarLayoutAdjustColorSmBinding extends ViewDataBinding {
  public final TextView brightnessCount;

  public final TextView contrastCount;

  public final TextView saturationCount;

  public final SeekBar sbAlpha;

  public final SeekBar sbBlue;

  public final SeekBar sbGreen;

  public final SeekBar sbRed;

  public final TextView tempCount;

  protected SeekbarLayoutAdjustColorSmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brightnessCount,
      TextView contrastCount,
      TextView saturationCount,
      SeekBar sbAlpha,
      SeekBar sbBlue,
      SeekBar sbGreen,
      SeekBar sbRed,
      TextView tempCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessCount = brightnessCount;
    this.contrastCount = contrastCount;
    this.saturationCount = saturationCount;
    this.sbAlpha = sbAlpha;
    this.sbBlue = sbBlue;
    this.sbGreen = sbGreen;
    this.sbRed = sbRed;
    this.tempCount = tempCount;
  }

  public static SeekbarLayoutAdjustColorSmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekbarLayoutAdjustColorSmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout parameters and the caller adds the view itself.
    return ViewDataBinding.<SeekbarLayoutAdjustColorSmBinding>inflateInternal(inflater, R.layout.seekbar_layout_adjust_color_sm, root, attachToRoot, component);
  }

  public static SeekbarLayoutAdjustColorSmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekbarLayoutAdjustColorSmBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and has
    // no layout parameters from a parent.
    return ViewDataBinding.<SeekbarLayoutAdjustColorSmBinding>inflateInternal(inflater, R.layout.seekbar_layout_adjust_color_sm, null, false, component);
  }

  public static SeekbarLayoutAdjustColorSmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekbarLayoutAdjustColorSmBinding bind(View view, Object component) {
    // view should be the root of an inflated seekbar_layout_adjust_color_sm layout, since the
    // layout id passed here is what ViewDataBinding binds against before the cast.
    return (SeekbarLayoutAdjustColorSmBinding)ViewDataBinding.bind(component, view, R.layout.seekbar_layout_adjust_color_sm);
  }
}
