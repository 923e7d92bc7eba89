/*
 * Holds typed references to the views of the free-style collage screen layout, plus the two
 * variables that bind it: a selected tool and an editor view model. The static inflate methods
 * inflate that layout through the Data Binding library and return the resulting binding cast to
 * this type. Callers then supply the view model through setEditorViewModel. The subclass's
 * implementation of that method schedules a rebind, which drives each view's visibility from the
 * model's observable state.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView;
import com.dorrelin.freestylecollage.FreeStyleFrame;
import com.dorrelin.imageeditor.tools.ToolType;
import com.dorrelin.neons.NeonsView;

import n5.EditorViewModel;
import edit.collage.photoeditor.collagemaker.storycreator.R;
import sticker.StickerView;

public abstract class FreeStyleCollageBinding extends ViewDataBinding {
  public final LinearLayout bottomLinearLayout;

  public final RelativeLayout editMenuLayout;

  public final NeonsView calloutsView;

  public final RelativeLayout dragView;

  /**
   * This is a binding for an included layout rather than a plain view. The subclass re-runs its
   * bindings every time this binding executes.
   */
  public final AdjustViewBinding optionsCloseCollageBar;

  public final FrameLayout adjustColorLayout;

  public final AlbumListCustomView albumListView;

  public final TextView toolNameText;

  public final FrameLayout backgroundLayout;

  public final ImageView backgroundOfCollage;

  public final FrameLayout calloutLayout;

  public final AppCompatImageView doneEditButton;

  public final AppCompatImageView downButton;

  public final AppCompatImageView downEditButton;

  /**
   * This binding is built from an id-only view, so it is null when the inflated layout has no such
   * view.
   */
  public final EditLayoutBinding editToolLayout;

  public final TextView adjustLabel;

  public final ExitDialogBinding seekbarAdjustColor;

  public final FrameLayout filterLayout;

  public final FrameLayout colorLayout;

  public final FreeStyleFrame mFreeStyleView;

  public final TextView galleryLabel;

  public final RecyclerView toolsRecyclerView;

  public final TextView labelName;

  public final FrameLayout sliderLayout;

  public final FrameLayout neonsLayout;

  public final NeonsView neonsView;

  public final FrameLayout actionLayout;

  public final TextView albumButton;

  public final FrameLayout stickerLayout;

  public final StickerView stickerView;

  public final FrameLayout textLayout;

  /**
   * Like editToolLayout, this is null when the toolbar view is absent from the inflated layout.
   */
  public final ToolbarIconsBinding toolbarBinding;

  public final FrameLayout rootFrame;

  public final RelativeLayout mFreeStyleMainView;

  /**
   * This is set only through the variable setter, which stores it without scheduling a rebind.
   */
  protected ToolType selectedTool;

  /**
   * This is the source of the preview, tool and album observables that the subclass reads on each
   * binding pass. It may be null, in which case the subclass reads no observable state.
   */
  protected EditorViewModel editorViewModel;

  /**
   * Only stores references. The superclass receives the root and the number of observer slots, and
   * the subclass passes the views in the order its slot map fixes.
   */
  protected FreeStyleCollageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomLinearLayout, RelativeLayout editMenuLayout, NeonsView calloutsView, RelativeLayout dragView, AdjustViewBinding optionsCloseCollageBar, FrameLayout adjustColorLayout, AlbumListCustomView albumListView, TextView toolNameText, FrameLayout backgroundLayout, ImageView backgroundOfCollage, FrameLayout calloutLayout, AppCompatImageView doneEditButton, AppCompatImageView downButton, AppCompatImageView downEditButton, EditLayoutBinding editToolLayout, TextView adjustLabel, ExitDialogBinding seekbarAdjustColor, FrameLayout filterLayout, FrameLayout colorLayout, FreeStyleFrame mFreeStyleView, TextView galleryLabel, RecyclerView toolsRecyclerView, TextView labelName, FrameLayout sliderLayout, FrameLayout neonsLayout, NeonsView neonsView, FrameLayout actionLayout, TextView albumButton, FrameLayout stickerLayout, StickerView stickerView, FrameLayout textLayout, ToolbarIconsBinding toolbarBinding, FrameLayout rootFrame, RelativeLayout mFreeStyleMainView) {
    super(bindingComponent, root, localFieldCount);
    this.bottomLinearLayout = bottomLinearLayout;
    this.editMenuLayout = editMenuLayout;
    this.calloutsView = calloutsView;
    this.dragView = dragView;
    this.optionsCloseCollageBar = optionsCloseCollageBar;
    this.adjustColorLayout = adjustColorLayout;
    this.albumListView = albumListView;
    this.toolNameText = toolNameText;
    this.backgroundLayout = backgroundLayout;
    this.backgroundOfCollage = backgroundOfCollage;
    this.calloutLayout = calloutLayout;
    this.doneEditButton = doneEditButton;
    this.downButton = downButton;
    this.downEditButton = downEditButton;
    this.editToolLayout = editToolLayout;
    this.adjustLabel = adjustLabel;
    this.seekbarAdjustColor = seekbarAdjustColor;
    this.filterLayout = filterLayout;
    this.colorLayout = colorLayout;
    this.mFreeStyleView = mFreeStyleView;
    this.galleryLabel = galleryLabel;
    this.toolsRecyclerView = toolsRecyclerView;
    this.labelName = labelName;
    this.sliderLayout = sliderLayout;
    this.neonsLayout = neonsLayout;
    this.neonsView = neonsView;
    this.actionLayout = actionLayout;
    this.albumButton = albumButton;
    this.stickerLayout = stickerLayout;
    this.stickerView = stickerView;
    this.textLayout = textLayout;
    this.toolbarBinding = toolbarBinding;
    this.rootFrame = rootFrame;
    this.mFreeStyleMainView = mFreeStyleMainView;
  }

  /**
   * Uses the default binding component. The layout is inflated with no parent and is not attached,
   * so the caller must add getRoot() to a view hierarchy itself.
   */
  public static FreeStyleCollageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeStyleCollageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Because null is passed as the parent, no container layout params are applied to the root at
    // inflate time.
    return (FreeStyleCollageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_free_style_collage, null, false, bindingComponent);
  }

  /**
   * Returns the last model passed to setEditorViewModel, or null if none has been set.
   */
  public EditorViewModel getEditorViewModel() {
    return this.editorViewModel;
  }

  /**
   * Implementations must store the model and request a rebind so that the views reflect it.
   */
  public abstract void setEditorViewModel(EditorViewModel editorViewModel);
}
