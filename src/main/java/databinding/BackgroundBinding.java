/*
 * Holds typed references to the views of the background layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order and fails with the
 * name of the first missing one. The root NestedScrollView serves as both rootView and
 * mBackgroundCollageFrame. Callers read these fields instead of calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * View binding of layout background (the editor's background panel: palette name, colours, blur
 * strip and image categories in one scrolling column).
 */
public final class BackgroundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView mBackgroundCollageFrame;

  @NonNull
  public final RecyclerView mBackgroundRecyclerView;

  @NonNull
  public final RecyclerView mBlurRecyclerView;

  @NonNull
  public final RecyclerView mColorRecyclerView;

  @NonNull
  public final TextView mListNameText;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private BackgroundBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mBackgroundCollageFrame, @NonNull RecyclerView mBackgroundRecyclerView,
      @NonNull RecyclerView mBlurRecyclerView, @NonNull RecyclerView mColorRecyclerView,
      @NonNull TextView mListNameText) {
    this.rootView = rootView;
    this.mBackgroundCollageFrame = mBackgroundCollageFrame;
    this.mBackgroundRecyclerView = mBackgroundRecyclerView;
    this.mBlurRecyclerView = mBlurRecyclerView;
    this.mColorRecyclerView = mColorRecyclerView;
    this.mListNameText = mListNameText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply, then added below by hand.
    View root = inflater.inflate(R.layout.background, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id holding the missing view's id, which
    // skips the return.
    missingId: {
      // The root is cast, not looked up, so the layout's root must be a NestedScrollView, or a
      // ClassCastException follows.
      NestedScrollView mBackgroundCollageFrame = (NestedScrollView) rootView;

      id = R.id.m_background_recycler_view;
      // findChildViewById searches only the views below rootView.
      RecyclerView mBackgroundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBackgroundRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_blur_recycler_view;
      RecyclerView mBlurRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBlurRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_color_recycler_view;
      RecyclerView mColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_list_name_text;
      TextView mListNameText = ViewBindings.findChildViewById(rootView, id);
      if (mListNameText == null) {
        break missingId;
      }

      return new BackgroundBinding((NestedScrollView) rootView, mBackgroundCollageFrame,
          mBackgroundRecyclerView, mBlurRecyclerView, mColorRecyclerView, mListNameText);
    }
    // Turns the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
