/*
 * Declares the data binding for neons_fragment, with its icon, grid and unlock views and its view
 * model variable. A subclass supplies setViewModel and the binding logic, and inflate() builds the
 * binding through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.neons.NeonsViewModal;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Binding for the neons_fragment layout: the neons grid of one category, its icon and the unlock / retry layout.
 */
public abstract class NeonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View unlockLayout;

  /**
   * getViewModel returns whatever is held here, which is null until it is set.
   */
  @Bindable
  protected NeonsViewModal mViewModel;

  protected NeonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView recyclerView, View unlockLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.unlockLayout = unlockLayout;
  }

  public abstract void setViewModel(@Nullable NeonsViewModal viewModel);

  @Nullable
  public NeonsViewModal getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NeonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NeonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false for attaching, the root comes back detached, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.neons_fragment, null, false, component);
  }
}
