/*
 * Declares the thumbnail and remove-button images of the selected_images_item layout and inflates
 * that layout into a binding, leaving the parent and attach choice to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class SelectedImagesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * The subclass passes the remove button before the thumbnail, matching this parameter order.
   */
  protected SelectedImagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView removeButton, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeButton = removeButton;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static SelectedImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectedImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root the parent's layout params without
    // adding it, which suits views handed to a list adapter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.selected_images_item, root, attachToRoot, component);
  }
}
