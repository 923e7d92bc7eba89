/*
 * Exposes a recent-edit item's two views, a CheckBox and an ImageView. Unlike the inflate helpers
 * of the other bindings here, inflate takes a parent and an attachToRoot flag and forwards both to
 * inflateInternal. The parent can therefore supply layout params or receive the view directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class RecentEditViewBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView imageItem;

  protected RecentEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView imageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageItem = imageItem;
  }

  public static RecentEditViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentEditViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_edit_view, root, attachToRoot, component);
  }
}
