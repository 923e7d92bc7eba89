/*
 * Holds references to one neon list item's views (a container, a background image, a download
 * button and a progress bar) plus an item view model variable. The inflate methods inflate the
 * neons item layout into an optional parent through the Data Binding library and return the result
 * cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;
import w5.NeonItemViewModel;

public abstract class NeonsItemsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final AppCompatImageView downloadButton;

  public final ImageView bgImage;

  public final ProgressBar progress;

  protected NeonItemViewModel neonItem;

  protected NeonsItemsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView downloadButton, ImageView bgImage, ProgressBar progress) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.downloadButton = downloadButton;
    this.bgImage = bgImage;
    this.progress = progress;
  }

  /**
   * Passing false for attachToParent suits adapter-managed items, which are attached by their
   * container. The parent still supplies layout params during inflation.
   */
  public static NeonsItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeonsItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (NeonsItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.neons_items, parent, attachToParent, bindingComponent);
  }
}
