/*
 * Declares eleven views of the text_pp_2 layout and inflates that layout into a binding. The views
 * are three linear layouts plus another as colorLayout, two lists, several labels, a title and an
 * opacity slider with its text. A subclass supplies the views through the protected constructor in
 * the exact parameter order below, so that order is a contract every subclass must match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.ui.alphaslider.OpacityBar;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class TextPpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final OpacityBar opacityBar;

  @NonNull
  public final TextView opacityText;

  /**
   * Fields are assigned in parameter order and never reassigned, so a subclass that passes views
   * in the wrong order leaves them in the wrong fields for the binding's whole lifetime.
   */
  protected TextPpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout colorLayout, RecyclerView recyclerView, TextView label, RecyclerView recyclerViewTwo,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView textOne,
      AppCompatTextView titleText, LinearLayout layoutThree, OpacityBar opacityBar,
      TextView opacityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorLayout = colorLayout;
    this.recyclerView = recyclerView;
    this.label = label;
    this.recyclerViewTwo = recyclerViewTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.titleText = titleText;
    this.layoutThree = layoutThree;
    this.opacityBar = opacityBar;
    this.opacityText = opacityText;
  }

  @NonNull
  public static TextPpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and hands off to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast narrows the library's return to this type; the root comes back detached because no
    // parent is given.
    return (TextPpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_pp_2, null, false, component);
  }
}
