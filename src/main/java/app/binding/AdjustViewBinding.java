/*
 * Holds direct references to the views of an adjustment panel layout: a LinearLayout container,
 * label and count TextViews for brightness, contrast, saturation and temperature, and SeekBars for
 * red, green, blue and alpha. The constructor only stores what a subclass passes in, so each field
 * is the view handed over in that argument position, and none can be reassigned afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdjustViewBinding extends ViewDataBinding {
  public final LinearLayout adjustView;

  public final TextView brightnessCount;

  public final TextView brightnessText;

  public final TextView contrastCount;

  public final TextView contrastText;

  public final TextView saturationCount;

  public final TextView saturationText;

  public final SeekBar alphaSeekBar;

  public final SeekBar blueSeekBar;

  public final SeekBar greenSeekBar;

  public final SeekBar redSeekBar;

  public final TextView tempCount;

  public final TextView tempText;

  /**
   * The argument order must match the slot order the subclass casts from. Several arguments share
   * a type, so a swapped pair still compiles but puts the wrong view in a field.
   */
  protected AdjustViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustView, TextView brightnessCount, TextView brightnessText,
      TextView contrastCount, TextView contrastText, TextView saturationCount,
      TextView saturationText, SeekBar alphaSeekBar, SeekBar blueSeekBar, SeekBar greenSeekBar,
      SeekBar redSeekBar, TextView tempCount, TextView tempText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustView = adjustView;
    this.brightnessCount = brightnessCount;
    this.brightnessText = brightnessText;
    this.contrastCount = contrastCount;
    this.contrastText = contrastText;
    this.saturationCount = saturationCount;
    this.saturationText = saturationText;
    this.alphaSeekBar = alphaSeekBar;
    this.blueSeekBar = blueSeekBar;
    this.greenSeekBar = greenSeekBar;
    this.redSeekBar = redSeekBar;
    this.tempCount = tempCount;
    this.tempText = tempText;
  }
}
