/*
 * Declares the views of collout_fragment_view (a download icon and label, three lists and a
 * container) and inflates that layout into a binding. It also holds a nullable Integer state that
 * the subclass turns into view visibility. setState is abstract so the subclass can both store the
 * value and mark it for rebinding, while getState just reads the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class ColloutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  // Selects which of the views are visible (-1, 0, 1 or 2)
  @Bindable
  protected Integer state;

  protected ColloutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downloadIcon, TextView downloadText, RecyclerView listOne,
      LinearLayout container, RecyclerView listTwo, RecyclerView listThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.listOne = listOne;
    this.container = container;
    this.listTwo = listTwo;
    this.listThree = listThree;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return state;
  }

  @NonNull
  public static ColloutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and hands off to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColloutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the caller must place the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.collout_fragment_view, null, false, component);
  }
}
