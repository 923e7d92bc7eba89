/*
 * Wraps the splash layout, exposing its root ConstraintLayout and its one required ImageView; both
 * inflate overloads route into bind, which finds the view or throws.
 */
package edit.collage.photoeditor.collagemaker.storycreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCollageSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mLauncherIcon;

  private ActivityCollageSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mLauncherIcon) {
    this.rootView = rootView;
    this.mLauncherIcon = mLauncherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches; the view is added only
    // when asked, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_collage_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollageSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the throw with id still holding that view's
    // id, so the message names the missing resource.
    missingId: {
      id = R.id.m_launcher_icon;
      ImageView mLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (mLauncherIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityCollageSplashBinding((ConstraintLayout) rootView, mLauncherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
