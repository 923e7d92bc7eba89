/*
 * View binding for one template list item. inflate builds the layout, and bind finds its single
 * image view by id and wraps it with the LinearLayout root. If the image view is missing, bind
 * throws a NullPointerException naming the id instead of returning a binding with a null field.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public final class SingleItemTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView templateImage;

  private SingleItemTemplateBinding(LinearLayout rootView,
      ImageView templateImage) {
    this.rootView = rootView;
    this.templateImage = templateImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleItemTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleItemTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own root, which bind casts to LinearLayout; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.single_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleItemTemplateBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.templateImage;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      return new SingleItemTemplateBinding((LinearLayout) rootView, templateImage);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
