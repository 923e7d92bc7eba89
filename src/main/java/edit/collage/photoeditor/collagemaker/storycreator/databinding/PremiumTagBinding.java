/*
 * Abstract data-binding holder for the premium tag layout, exposing its go-premium and restore
 * containers. Factories without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, which inflate or bind R.layout.premium_tag and cast the result.
 * ActivitySettingsBinding holds one of these as goPremium1 for the included tag.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class PremiumTagBinding extends ViewDataBinding {
  public final LinearLayout goPremium;

  public final LinearLayout restore;

  /**
   * Only the two child containers are kept; the layout root is not exposed as a field here.
   */
  protected PremiumTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goPremium, LinearLayout restore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goPremium = goPremium;
    this.restore = restore;
  }

  public static PremiumTagBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PremiumTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumTagBinding bind(View view, Object component) {
    return (PremiumTagBinding) bind(component, view, R.layout.premium_tag);
  }

  @Deprecated
  public static PremiumTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PremiumTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.premium_tag, root, attachToRoot, component);
  }

  public static PremiumTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumTagBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns an unattached tree, because the parent is null and attachToRoot is false.
    return (PremiumTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.premium_tag, null, false, component);
  }
}
