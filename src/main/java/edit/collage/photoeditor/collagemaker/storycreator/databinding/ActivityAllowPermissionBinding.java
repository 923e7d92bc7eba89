/*
 * Abstract binding for R.layout.activity_allow_permission that exposes the layout's views as final
 * fields, filled in once through the protected constructor by the concrete binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind attaches to a
 * view that is already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Callers should rely only on the fields declared here,
 * because the concrete subtype they receive is chosen by the data-binding runtime.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ActivityAllowPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowText;

  @NonNull
  public final TextView collageText;

  @NonNull
  public final TextView dis;

  @NonNull
  public final AppCompatImageView homeGroupImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView mAllowBtn;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group mAllowMainScreen;

  @NonNull
  public final TextView mOpenSettingsBtn;

  @NonNull
  public final LinearLayout mOpenSettingsHelpHolder;

  @NonNull
  public final TextView textView;

  /**
   * Concrete bindings must pass the views in exactly this parameter order, since all but one of
   * the arguments share a type and a swap would still compile; ActivityAllowPermissionBindingImpl
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityAllowPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allowText, TextView collageText, TextView dis,
      AppCompatImageView homeGroupImage, AppCompatImageView icon, TextView mAllowBtn,
      Group mAllowMainScreen, TextView mOpenSettingsBtn, LinearLayout mOpenSettingsHelpHolder,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowText = allowText;
    this.collageText = collageText;
    this.dis = dis;
    this.homeGroupImage = homeGroupImage;
    this.icon = icon;
    this.mAllowBtn = mAllowBtn;
    this.mAllowMainScreen = mAllowMainScreen;
    this.mOpenSettingsBtn = mOpenSettingsBtn;
    this.mOpenSettingsHelpHolder = mOpenSettingsHelpHolder;
    this.textView = textView;
  }

  @NonNull
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated forms delegate to the deprecated component overloads with the default
    // component, so removing those overloads would break these entry points.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root and the
    // view is left unattached.
    return ViewDataBinding.<ActivityAllowPermissionBinding>inflateInternal(inflater, R.layout.activity_allow_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached and its root layout
    // parameters have no parent to resolve against.
    return ViewDataBinding.<ActivityAllowPermissionBinding>inflateInternal(inflater, R.layout.activity_allow_permission, null, false, component);
  }

  public static ActivityAllowPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllowPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view by this layout id; the cast depends on
    // the view having been inflated from activity_allow_permission.
    return (ActivityAllowPermissionBinding)bind(component, view, R.layout.activity_allow_permission);
  }
}
