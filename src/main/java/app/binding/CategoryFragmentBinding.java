/*
 * Exposes a sticker category layout's views: the sticker RecyclerView and a download row made of a
 * LinearLayout container, an icon and a label. inflate builds R.layout.category_fragment without a
 * parent and without attaching it, which leaves placement of the root view to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  public final ImageView downloadIcon;

  public final LinearLayout downloadStickersLayout;

  public final TextView downloadText;

  public final RecyclerView stickerList;

  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIcon, LinearLayout downloadStickersLayout, TextView downloadText,
      RecyclerView stickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.downloadStickersLayout = downloadStickersLayout;
    this.downloadText = downloadText;
    this.stickerList = stickerList;
  }

  public static CategoryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The one-argument form reaches this method with DataBindingUtil's
   * default component.
   */
  @Deprecated
  public static CategoryFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.category_fragment, null, false, component);
  }
}
