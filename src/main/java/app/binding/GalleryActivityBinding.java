/*
 * Holds the views of a photo selection screen inflated from
 * R.layout.activity_set_other_image_back_ground: RecyclerViews for albums, images and selected
 * photos, a bottom sheet with a message and a delete control, and a preview frame and image. It
 * also holds a permission panel with settings and allow controls, navigation buttons and an ad
 * container. The constructor stores each argument into the field of the same position. inflate
 * creates the layout detached from any parent, so the caller must place the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class GalleryActivityBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final FrameLayout albumFrame;

  public final LinearLayout albumSelect;

  public final TextView allowButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View animationView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView closeButton;

  /**
   * closeeButton and closeButton are separate AppCompatImageViews filled from different slots, 5
   * and 4, and neither stands in for the other.
   */
  public final AppCompatImageView closeeButton;

  public final AppCompatImageView deleteAllButton;

  public final LinearLayout multiSelectDoneButton;

  public final FrameLayout mainFrame;

  public final ImageView openSettingsButton;

  public final RelativeLayout permissionLayout;

  public final FrameLayout previewFrame;

  public final ImageView previewImage;

  public final TextView recentAlbumButton;

  public final RecyclerView albumList;

  public final RecyclerView imageList;

  public final RecyclerView selectedPhotosList;

  public final ConstraintLayout selectBottomSheet;

  public final TextView selectPhotosMessage;

  public final TextView titleText;

  /**
   * Twenty-two views are passed after the base arguments. Their order must match the casts in the
   * subclass: several share a type, so a mismatch would still compile.
   */
  protected GalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, FrameLayout albumFrame, LinearLayout albumSelect,
      TextView allowButton, View animationView, AppCompatImageView backButton,
      AppCompatImageView closeButton, AppCompatImageView closeeButton,
      AppCompatImageView deleteAllButton, LinearLayout multiSelectDoneButton,
      FrameLayout mainFrame, ImageView openSettingsButton, RelativeLayout permissionLayout,
      FrameLayout previewFrame, ImageView previewImage, TextView recentAlbumButton,
      RecyclerView albumList, RecyclerView imageList, RecyclerView selectedPhotosList,
      ConstraintLayout selectBottomSheet, TextView selectPhotosMessage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.albumFrame = albumFrame;
    this.albumSelect = albumSelect;
    this.allowButton = allowButton;
    this.animationView = animationView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.closeeButton = closeeButton;
    this.deleteAllButton = deleteAllButton;
    this.multiSelectDoneButton = multiSelectDoneButton;
    this.mainFrame = mainFrame;
    this.openSettingsButton = openSettingsButton;
    this.permissionLayout = permissionLayout;
    this.previewFrame = previewFrame;
    this.previewImage = previewImage;
    this.recentAlbumButton = recentAlbumButton;
    this.albumList = albumList;
    this.imageList = imageList;
    this.selectedPhotosList = selectedPhotosList;
    this.selectBottomSheet = selectBottomSheet;
    this.selectPhotosMessage = selectPhotosMessage;
    this.titleText = titleText;
  }

  public static GalleryActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and with attachToRoot false, and uses the same layout
   * whichever component is passed.
   */
  @Deprecated
  public static GalleryActivityBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_other_image_back_ground, null, false, component);
  }
}
