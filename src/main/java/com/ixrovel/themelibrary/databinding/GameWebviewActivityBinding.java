/*
 * Gives typed inflate and bind entry points for the game_webview_activity layout, with no bound
 * child views. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated ones. Those call ViewDataBinding helpers keyed by
 * R.layout.game_webview_activity, and the subclass they create decides how the root is held.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for game_webview_activity: the game / web page; the activity finds its views by id, so none is bound.
 */
public abstract class GameWebviewActivityBinding extends ViewDataBinding {

  /**
   * With no view fields, only getRoot() gives access to the layout.
   */
  protected GameWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false only takes layout params from it.
    return ViewDataBinding.<GameWebviewActivityBinding>inflateInternal(inflater, R.layout.game_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, such as one set as an activity's content view.
    return ViewDataBinding.<GameWebviewActivityBinding>inflateInternal(inflater, R.layout.game_webview_activity, null, false, component);
  }

  public static GameWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from game_webview_activity.
    return (GameWebviewActivityBinding)bind(component, view, R.layout.game_webview_activity);
  }
}
