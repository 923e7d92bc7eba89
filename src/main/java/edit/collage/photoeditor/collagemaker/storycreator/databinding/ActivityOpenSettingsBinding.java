/*
 * Holds the three views of the open-settings layout (a text view, a button and a linear layout) on
 * the data-binding base class. It also supplies static inflate and bind factories for
 * R.layout.activity_open_settings. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking forms,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ActivityOpenSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowText;

  @NonNull
  public final Button mOpenSettingsBtn;

  @NonNull
  public final LinearLayout mOpenSettingsHelpHolder;

  /**
   * Fields are assigned once here from views the implementation subclass casts out of its bindings
   * array.
   */
  protected ActivityOpenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allowText, Button mOpenSettingsBtn, LinearLayout mOpenSettingsHelpHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowText = allowText;
    this.mOpenSettingsBtn = mOpenSettingsBtn;
    this.mOpenSettingsHelpHolder = mOpenSettingsHelpHolder;
  }

  @NonNull
  public static ActivityOpenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay R.layout.activity_open_settings, or the returned object would not
    // match the declared type.
    return ViewDataBinding.<ActivityOpenSettingsBinding>inflateInternal(inflater, R.layout.activity_open_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenSettingsBinding>inflateInternal(inflater, R.layout.activity_open_settings, null, false, component);
  }

  public static ActivityOpenSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for this layout.
    return (ActivityOpenSettingsBinding)bind(component, view, R.layout.activity_open_settings);
  }
}
