/*
 * Holds an exit dialog's views: a LinearLayout background, an image, the RelativeLayout root and
 * three TextView buttons for continuing, discarding and recreating. The constructor just stores
 * each passed view in the field of the same position, and the fields stay fixed for the binding's
 * life.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBinding extends ViewDataBinding {
  public final LinearLayout exitBackground;

  public final AppCompatImageView exitImage;

  public final RelativeLayout rootLayout;

  public final TextView continueButton;

  public final TextView discardButton;

  public final TextView recreateAlbumButton;

  protected ExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout exitBackground, AppCompatImageView exitImage, RelativeLayout rootLayout,
      TextView continueButton, TextView discardButton, TextView recreateAlbumButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitBackground = exitBackground;
    this.exitImage = exitImage;
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.discardButton = discardButton;
    this.recreateAlbumButton = recreateAlbumButton;
  }
}
