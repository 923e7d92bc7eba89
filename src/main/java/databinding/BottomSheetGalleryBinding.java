/*
 * Abstract data binding for the recent-edits sheet. Its six fields are filled through the
 * constructor by a concrete subclass, GalleryBottomSheetBindingImpl, which maps the views. The
 * static inflate methods call ViewDataBinding.inflateInternal with the sheet's layout id, which
 * creates that subclass. Overloads without a component use DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Binding base for gallery_bottam_sheet: the recent-edits sheet (edit / delete tabs, select-all,
 * action and close buttons over a photo grid). The layout has no variables.
 */
public abstract class BottomSheetGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView deleteTab;

  @NonNull
  public final AppCompatImageView editTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * _localFieldCount is the number of observable fields the binding listens to; the subclass
   * passes 0.
   */
  protected BottomSheetGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, AppCompatImageView closeButton, AppCompatImageView deleteTab,
      AppCompatImageView editTab, RecyclerView recyclerView, CheckBox selectAllCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.deleteTab = deleteTab;
    this.editTab = editTab;
    this.recyclerView = recyclerView;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  @NonNull
  public static BottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass a component themselves.
   */
  @NonNull
  @Deprecated
  public static BottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGalleryBinding>inflateInternal(inflater, R.layout.gallery_bottam_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGalleryBinding>inflateInternal(inflater, R.layout.gallery_bottam_sheet, null, false, component);
  }
}
