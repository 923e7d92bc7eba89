/*
 * Gives typed access to the eight views of the bottom_sheet_album_or_photos layout. The inflate
 * and bind calls hand the layout id to ViewDataBinding, which returns the concrete subclass
 * instance. That subclass supplies the views through the protected constructor, which stores them
 * in final fields.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView;
import com.ixrovel.story.maker.R;

public abstract class BottomSheetAlbumOrPhotosBinding extends ViewDataBinding {

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final AlbumListCustomView mAlbumView;

  @NonNull
  public final AppCompatImageView mDownButton;

  @NonNull
  public final RecyclerView mGalleryImageRecyclerView;

  @NonNull
  public final TextView mShowAlbumBtn;

  @NonNull
  public final ImageView opensetting;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final TextView textView;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and each is stored once; the
   * fields are never reassigned.
   */
  protected BottomSheetAlbumOrPhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allowButton, AlbumListCustomView mAlbumView,
      AppCompatImageView mDownButton, RecyclerView mGalleryImageRecyclerView,
      TextView mShowAlbumBtn, ImageView opensetting, RelativeLayout permissionLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.mAlbumView = mAlbumView;
    this.mDownButton = mDownButton;
    this.mGalleryImageRecyclerView = mGalleryImageRecyclerView;
    this.mShowAlbumBtn = mShowAlbumBtn;
    this.opensetting = opensetting;
    this.permissionLayout = permissionLayout;
    this.textView = textView;
  }

  @NonNull
  public static BottomSheetAlbumOrPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAlbumOrPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id under root, attaching when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<BottomSheetAlbumOrPhotosBinding>inflateInternal(inflater, R.layout.bottom_sheet_album_or_photos, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAlbumOrPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is not attached and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAlbumOrPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAlbumOrPhotosBinding>inflateInternal(inflater, R.layout.bottom_sheet_album_or_photos, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static BottomSheetAlbumOrPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAlbumOrPhotosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the superclass bind is not typed to this layout.
    return (BottomSheetAlbumOrPhotosBinding)bind(component, view, R.layout.bottom_sheet_album_or_photos);
  }
}
