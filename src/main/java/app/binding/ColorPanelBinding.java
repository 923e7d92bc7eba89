package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the color_panel include: a FrameLayout root with no views of its own.
 */
public final class ColorPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ColorPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ColorPanelBinding((FrameLayout) rootView);
  }
}
