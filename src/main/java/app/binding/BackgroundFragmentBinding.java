/*
 * Exposes the background picker layout's views: a TextView caption and four RecyclerViews. inflate
 * builds R.layout.background_fragment with no parent and without attaching it, so the caller must
 * add the returned binding's root view to its own container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class BackgroundFragmentBinding extends ViewDataBinding {
  public final TextView colorListName;

  public final RecyclerView imageDataList;

  public final RecyclerView blurRecyclerView;

  public final RecyclerView colorRecyclerView;

  public final RecyclerView topRecyclerView;

  protected BackgroundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorListName, RecyclerView imageDataList, RecyclerView blurRecyclerView,
      RecyclerView colorRecyclerView, RecyclerView topRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorListName = colorListName;
    this.imageDataList = imageDataList;
    this.blurRecyclerView = blurRecyclerView;
    this.colorRecyclerView = colorRecyclerView;
    this.topRecyclerView = topRecyclerView;
  }

  /**
   * Delegates to the two-argument form with DataBindingUtil's default component, so both paths end
   * in the same inflateInternal call.
   */
  public static BackgroundFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.background_fragment, null, false, component);
  }
}
