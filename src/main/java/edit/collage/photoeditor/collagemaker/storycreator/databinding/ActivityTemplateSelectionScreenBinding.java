/*
 * View binding for the template selection screen. inflate builds the layout, and bind looks up the
 * progress bar, list, refresh button and toolbar by id and returns them in one immutable holder.
 * bind fails fast with a NullPointerException that names the first id it cannot find. As a result,
 * a layout missing any of these four views never yields a partly filled binding.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public final class ActivityTemplateSelectionScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recView;

  public final Button refresh;

  public final Toolbar toolbar;

  private ActivityTemplateSelectionScreenBinding(LinearLayout rootView,
      ProgressBar progressBar, RecyclerView recView, Button refresh,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recView = recView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTemplateSelectionScreenBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the layout params from the XML root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityTemplateSelectionScreenBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the view itself, so root
    // is always the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_template_selection_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTemplateSelectionScreenBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTemplateSelectionScreenBinding((LinearLayout) rootView, progressBar,
          recView, refresh, toolbar);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
