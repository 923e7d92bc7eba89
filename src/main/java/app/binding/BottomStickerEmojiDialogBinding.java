/*
 * Holds typed references to a pager and a list inside the fragment_bottom_sticker_emoji_dialog
 * layout, and inflates that layout into a binding. The concrete subclass fills the two fields from
 * the inflated views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class BottomStickerEmojiDialogBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  protected BottomStickerEmojiDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, then hands off to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sticker_emoji_dialog, null, false, component);
  }
}
