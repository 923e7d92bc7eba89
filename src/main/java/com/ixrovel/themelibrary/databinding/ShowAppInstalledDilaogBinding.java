/*
 * Exposes the five TextViews tv1 to tv5 of show_app_installed_dilaog as public final fields, so
 * callers reach them without findViewById. The concrete subclass looks the views up once, by id,
 * and passes them to the protected constructor, which only stores them. Every inflate and bind
 * overload goes through ViewDataBinding with this layout's id, and the forms without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

/**
 * Binding base for show_app_installed_dilaog: the app-not-installed dialog: title, message, download, share-other and close.
 */
public abstract class ShowAppInstalledDilaogBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Parameter order tv1 to tv5 must match the order in which the subclass passes slots 1 to 5.
   */
  protected ShowAppInstalledDilaogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ShowAppInstalledDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowAppInstalledDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowAppInstalledDilaogBinding>inflateInternal(inflater, R.layout.show_app_installed_dilaog, root, attachToRoot, component);
  }

  @NonNull
  public static ShowAppInstalledDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowAppInstalledDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowAppInstalledDilaogBinding>inflateInternal(inflater, R.layout.show_app_installed_dilaog, null, false, component);
  }

  public static ShowAppInstalledDilaogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowAppInstalledDilaogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowAppInstalledDilaogBinding)bind(component, view, R.layout.show_app_installed_dilaog);
  }
}
