/*
 * Wraps a toolbar root holding a premium icon, a toolbar icon and a save button. bind casts the
 * given view to RelativeLayout and looks up the three children by id in order. It either returns a
 * binding or throws naming the first id that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public final class ToolbarIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final LinearLayout saveButton;

  private ToolbarIconsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView premiumIcon, @NonNull ImageView toolbarIcon,
      @NonNull LinearLayout saveButton) {
    this.rootView = rootView;
    this.container = container;
    this.premiumIcon = premiumIcon;
    this.toolbarIcon = toolbarIcon;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so container and getRoot return the same object; this cast
      // runs before any lookup, so a root of another type throws ClassCastException first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iconPremium;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.iconToolbar;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.imgSave;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ToolbarIconsBinding((RelativeLayout) rootView, container, premiumIcon, toolbarIcon,
          saveButton);
    }
    // For example, if both icons are found but imgSave is missing, the message names the imgSave
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
