/*
 * Binds the edit_layout include, whose root LinearLayout holds the tools RecyclerView; bind()
 * finds the list and either returns the binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * View binding for the edit_layout include: the tools list inside its container, which is also the root.
 */
public final class EditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView toolRecyclerView;

  @NonNull
  public final LinearLayout toolsContainer;

  private EditLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView toolRecyclerView,
      @NonNull LinearLayout toolsContainer) {
    this.rootView = rootView;
    this.toolRecyclerView = toolRecyclerView;
    this.toolsContainer = toolsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.m_tool_recycler_view;
    // The list is looked up by id among the root's children.
    RecyclerView toolRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (toolRecyclerView != null) {
      // The root is also the container, so the same view fills both fields; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout toolsContainer = (LinearLayout) rootView;
      return new EditLayoutBinding((LinearLayout) rootView, toolRecyclerView, toolsContainer);
    }
    // When the list is missing, the exception message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
