/*
 * Declares the single text view of the font_item_view layout and inflates that layout into a
 * binding; the subclass supplies the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class FontItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView fontName;

  protected FontItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fontName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontName = fontName;
  }

  @NonNull
  public static FontItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so an adapter can give its parent with false to
    // get the parent's layout params without attaching the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.font_item_view, root, attachToRoot, component);
  }
}
