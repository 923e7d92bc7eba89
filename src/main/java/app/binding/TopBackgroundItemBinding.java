/*
 * Declares a premium icon, a label and a shapeable thumbnail from the top_back_ground_item layout
 * and inflates that layout into a binding, leaving parent and attach to the caller. The subclass
 * supplies the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class TopBackgroundItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mPremiumIc;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeableImageView thumbnailGrid;

  /**
   * The subclass passes views in this order: premium icon, label, thumbnail.
   */
  protected TopBackgroundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mPremiumIc, TextView label, ShapeableImageView thumbnailGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPremiumIc = mPremiumIc;
    this.label = label;
    this.thumbnailGrid = thumbnailGrid;
  }

  @NonNull
  public static TopBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets the parent's layout params but stays
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.top_back_ground_item, root, attachToRoot, component);
  }
}
