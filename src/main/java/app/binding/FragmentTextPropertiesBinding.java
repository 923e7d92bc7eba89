/*
 * Declares two lists and an opacity slider from the fragment_text_properties layout and inflates
 * that layout into a binding. A subclass supplies the three views through the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.ui.alphaslider.OpacityBar;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class FragmentTextPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final OpacityBar opacityBar;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass watches.
   */
  protected FragmentTextPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listOne, RecyclerView listTwo, OpacityBar opacityBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.opacityBar = opacityBar;
  }

  @NonNull
  public static FragmentTextPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTextPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_properties, null, false, component);
  }
}
