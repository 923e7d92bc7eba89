/*
 * Abstract data-binding holder for the legal and policy text screen, with typed references to its
 * back button, scroll container, content layout, root layout and text view. The static factories
 * route through DataBindingUtil's default component into the deprecated overloads. Those overloads
 * inflate or bind R.layout.legalpolicy_screen and cast the result, and the subclass fills the
 * fields through the protected constructor.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class LegalpolicyScreenBinding extends ViewDataBinding {
  public final AppCompatImageView mBackPress;

  public final RelativeLayout rlContent;

  /**
   * This field is the layout's root view itself, not a child; the subclass fills it from index 0
   * of the mapped views.
   */
  public final LinearLayout rootViewLegalPolicyScreen;

  public final ScrollView scrollView;

  public final TextView textholder;

  protected LegalpolicyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mBackPress, RelativeLayout rlContent,
      LinearLayout rootViewLegalPolicyScreen, ScrollView scrollView, TextView textholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackPress = mBackPress;
    this.rlContent = rlContent;
    this.rootViewLegalPolicyScreen = rootViewLegalPolicyScreen;
    this.scrollView = scrollView;
    this.textholder = textholder;
  }

  public static LegalpolicyScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LegalpolicyScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalpolicyScreenBinding bind(View view, Object component) {
    return (LegalpolicyScreenBinding) bind(component, view, R.layout.legalpolicy_screen);
  }

  @Deprecated
  public static LegalpolicyScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LegalpolicyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legalpolicy_screen, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent, so the returned root is not attached anywhere.
   */
  public static LegalpolicyScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalpolicyScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LegalpolicyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legalpolicy_screen, null, false, component);
  }
}
