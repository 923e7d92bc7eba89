/*
 * Wraps a horizontally scrolling row of seven edit buttons (crop, delete, horizontal and vertical
 * flip, replace, rotate and swap) found under a given root view. bind is the only way to build
 * one. It looks up each button by id in a fixed order, and either returns a binding holding all
 * seven or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public final class EditToolsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout cropButton;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout hFlipButton;

  @NonNull
  public final LinearLayout replaceButton;

  @NonNull
  public final LinearLayout rotateButton;

  @NonNull
  public final LinearLayout swapButton;

  @NonNull
  public final LinearLayout vFlipButton;

  /**
   * Private, so every instance comes from bind, which has already checked that all seven views are
   * non-null.
   */
  private EditToolsBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout cropButton,
      @NonNull LinearLayout deleteButton, @NonNull LinearLayout hFlipButton,
      @NonNull LinearLayout replaceButton, @NonNull LinearLayout rotateButton,
      @NonNull LinearLayout swapButton, @NonNull LinearLayout vFlipButton) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.deleteButton = deleteButton;
    this.hFlipButton = hFlipButton;
    this.replaceButton = replaceButton;
    this.rotateButton = rotateButton;
    this.swapButton = swapButton;
    this.vFlipButton = vFlipButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Returns the root that was passed to bind, cast to HorizontalScrollView.
    return rootView;
  }

  @NonNull
  public static EditToolsBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, which is the missing one whenever the block
    // is left by break.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.mCrop;
      LinearLayout cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.mDelete;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mHFlip;
      LinearLayout hFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (hFlipButton == null) {
        break missingId;
      }

      id = R.id.mReplace;
      LinearLayout replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      id = R.id.mRotate;
      LinearLayout rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.mSwap;
      LinearLayout swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.mVFlip;
      LinearLayout vFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (vFlipButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HorizontalScrollView, even when
      // all seven ids were found.
      return new EditToolsBinding((HorizontalScrollView) rootView, cropButton, deleteButton,
          hFlipButton, replaceButton, rotateButton, swapButton, vFlipButton);
    }
    // For example, if mCrop and mDelete are found but mHFlip is not, the message names the mHFlip
    // resource; getResourceName itself throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
