/*
 * Binds the free-style collage screen's views to an EditorViewModel by tracking dirty bits.
 * Setting the model, calling invalidateAll, or a change in an observed field sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * re-subscribes to the preview, tool and album observables, and updates visibility or enabled
 * state only on the views whose inputs changed. Two included layouts are carried as child
 * bindings, and their pending work, invalidation and lifecycle owner follow this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView;
import com.dorrelin.freestylecollage.FreeStyleFrame;
import com.dorrelin.imageeditor.tools.ToolType;
import com.dorrelin.neons.NeonsView;
import com.ixrovel.themelibrary.binds.BindAdapterKt;

import n5.EditorViewModel;
import com.dorrelin.imageeditor.BR;
import edit.collage.photoeditor.collagemaker.storycreator.R;
import sticker.StickerView;

public class FreeStyleCollageBindingImpl extends FreeStyleCollageBinding {
  /**
   * Records which slots in the 39-slot bindings array hold included layouts. The view at slot 7
   * hosts the include stored at slot 23, and the root at slot 0 hosts the one at slot 24.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  /**
   * Maps view ids to slots for views that have an id but no binding expression, so mapBindings can
   * place them in slots 19, 20 and 25 to 38.
   */
  private static final SparseIntArray viewsWithIds;
  
  /**
   * Taken from slot 1 and shown only while the current tool is NONE.
   */
  private final LinearLayout mboundView0;
  
  private final FrameLayout mboundView10;
  
  private final ColorPanelBinding mboundView101;
  
  private final EditToolsBinding mboundView171;
  
  /**
   * Taken from slot 5 and shown under the same NONE rule as mboundView0.
   */
  private final FrameLayout mboundView5;
  
  /**
   * Bit meanings: 0x1 and 0x2 are the included bindings, 0x4 is preview at slot 2, 0x8 is tool,
   * 0x10 is preview for the title at slot 4, 0x20 is album, 0x80 is a new view model and 0x100 is
   * invalidate all. Bits 0x200 to 0x1000 are only set locally inside executeBindings. Reads and
   * writes are guarded by synchronized(this).
   */
  private long mDirtyFlags;
  
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(39);
    includedLayouts.setIncludes(0, new String[] { "options_close_collage_activity" }, new int[] { 24 }, new int[] { R.layout.options_close_collage_activity });
    includedLayouts.setIncludes(7, new String[] { "seekbar_layout_adjust_color" }, new int[] { 23 }, new int[] { R.layout.seekbar_layout_adjust_color });
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.m_toolbar_in, 19);
    viewsWithIds.put(R.id.m_edit_layout, 20);
    viewsWithIds.put(R.id.matrix_frame, 25);
    viewsWithIds.put(R.id.m_background_of_collage, 26);
    viewsWithIds.put(R.id.m_free_style_view, 27);
    viewsWithIds.put(R.id.m_sticker_view, 28);
    viewsWithIds.put(R.id.m_neons_view, 29);
    viewsWithIds.put(R.id.call_out_view, 30);
    viewsWithIds.put(R.id.bottomLinearLayout, 31);
    viewsWithIds.put(R.id.m_label_name, 32);
    viewsWithIds.put(R.id.m_down_edit, 33);
    viewsWithIds.put(R.id.m_done_edit, 34);
    viewsWithIds.put(R.id.m_gallery, 35);
    viewsWithIds.put(R.id.dragView, 36);
    viewsWithIds.put(R.id.m_down_button, 37);
    viewsWithIds.put(R.id.m_show_album_btn, 38);
  }
  
  public FreeStyleCollageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated tree once and fills a 39-entry array from tagged views, included layouts
    // and the id map. Entries for absent views stay null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, includedLayouts, viewsWithIds));
  }
  
  private FreeStyleCollageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 6 as the observer slot count, matching slots 0 to 5 handled in onFieldChange. Slots
    // 19 and 20 are wrapped in child bindings only when those views exist.
    super(bindingComponent, root, 6, (LinearLayout)bindings[31], (RelativeLayout)bindings[4], (NeonsView)bindings[30], (RelativeLayout)bindings[36], (AdjustViewBinding)bindings[23], (FrameLayout)bindings[7], (AlbumListCustomView)bindings[16], (TextView)bindings[14], (FrameLayout)bindings[9], (ImageView)bindings[26], (FrameLayout)bindings[10], (AppCompatImageView)bindings[34], (AppCompatImageView)bindings[37], (AppCompatImageView)bindings[33], (bindings[20] != null) ? EditLayoutBinding.bind((View)bindings[20]) : null, (TextView)bindings[2], (ExitDialogBinding)bindings[24], (FrameLayout)bindings[8], (FrameLayout)bindings[3], (FreeStyleFrame)bindings[27], (TextView)bindings[35], (RecyclerView)bindings[15], (TextView)bindings[32], (FrameLayout)bindings[18], (FrameLayout)bindings[11], (NeonsView)bindings[29], (FrameLayout)bindings[6], (TextView)bindings[38], (FrameLayout)bindings[12], (StickerView)bindings[28], (FrameLayout)bindings[13], (bindings[19] != null) ? ToolbarIconsBinding.bind((View)bindings[19]) : null, (FrameLayout)bindings[0], (RelativeLayout)bindings[25]);
    // Starts fully dirty. invalidateAll at the end of the constructor then replaces this value
    // with the full-refresh bit.
    this.mDirtyFlags = -1L;
    // Clears the layout's binding marker from each mapped view's tag, now that the view has been
    // located.
    this.editMenuLayout.setTag(null);
    // Links the included binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.optionsCloseCollageBar);
    this.adjustColorLayout.setTag(null);
    this.albumListView.setTag(null);
    this.toolNameText.setTag(null);
    this.backgroundLayout.setTag(null);
    this.calloutLayout.setTag(null);
    this.adjustLabel.setTag(null);
    setContainedBinding(this.seekbarAdjustColor);
    this.filterLayout.setTag(null);
    this.colorLayout.setTag(null);
    this.toolsRecyclerView.setTag(null);
    this.sliderLayout.setTag(null);
    this.neonsLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.stickerLayout.setTag(null);
    this.textLayout.setTag(null);
    this.rootFrame.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView10 = (FrameLayout)bindings[17];
    this.mboundView10.setTag(null);
    this.mboundView101 = (bindings[22] != null) ? ColorPanelBinding.bind((View)bindings[22]) : null;
    this.mboundView5 = (FrameLayout)bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView171 = (bindings[21] != null) ? EditToolsBinding.bind((View)bindings[21]) : null;
    // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view
    // later.
    setRootTag(root);
    // Schedules the first binding pass. Until it runs, the views show their layout defaults.
    invalidateAll();
  }
  
  /**
   * The included binding at slot 0 reported a change. Only a whole-object notification (BR._all)
   * sets bit 0x1. No update mask in executeBindings tests that bit, so it only makes
   * hasPendingBindings report true until the next pass.
   */
  private boolean onAdjustSeekBarChanged(ExitDialogBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * The album flag changed. Bit 0x20 falls within mask 0x1a0, so only the album list and tools
   * list visibilities are recomputed.
   */
  private boolean onAlbumVisibleChange(ObservableBoolean albumVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 4 holds the preview flag registered for the title. Its bit 0x10 falls within mask 0x190,
   * so only toolNameText's enabled state is refreshed.
   */
  private boolean onEnableChange(ObservableBoolean enabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * The included binding at slot 1 reported a change. Bit 0x2 is in no update mask, so the work is
   * left to that binding's own pass.
   */
  private boolean onOptionsCloseCollageBarChanged(AdjustViewBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * The preview flag at slot 2 changed. Bit 0x4 falls within mask 0x184, so only adjustLabel and
   * colorLayout are refreshed.
   */
  private boolean onPreviewVisibleChange(ObservableBoolean previewVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * The tool field changed. Bit 0x8 falls within mask 0x188, so every tool-driven visibility is
   * recomputed.
   */
  private boolean onToolChange(ObservableField<ToolType> tool, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void setEditorViewModel(EditorViewModel editorViewModel) {
    // The model is stored before the dirty bit is set, so the pass requested below reads the new
    // model.
    this.editorViewModel = editorViewModel;
    synchronized (this) {
      // Bit 0x80 is part of every update mask, so a new model refreshes all views and re-registers
      // all four observables.
      this.mDirtyFlags |= 0x80L;
    }
    // Tells listeners registered on this binding that its editorViewModel property changed.
    notifyPropertyChanged(BR.editorViewModel);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the bits under the lock. A change that arrives during this pass then
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EditorViewModel viewModel = this.editorViewModel;
    boolean previewVisible = false;
    boolean previewHidden = false;
    ToolType toolType = null;
    boolean isAdjust = false, isNotNone = false, isFilter = false, isNone = false, isNeons = false;
    boolean isBackground = false, isCallouts = false, isSticker = false, isText = false;
    boolean titleEnabled = false;
    boolean albumVisible = false;
    boolean albumHidden = false;
    // Entered on full refresh (0x100), a new model (0x80) or a preview change (0x4). With no model
    // or no field, previewVisible stays false, so adjustLabel gets false and colorLayout gets
    // true.
    if ((dirtyFlags & 0x184L) != 0L) {
      ObservableBoolean previewField = (viewModel != null) ? viewModel.getPreviewVisible() : null;
      // Re-registering on each pass moves the listener to the current model's field. Passing null
      // leaves slot 2 with no listener.
      updateRegistration(2, previewField);
      if (previewField != null)
        previewVisible = previewField.get(); 
      previewHidden = !previewVisible;
    } 
    if ((dirtyFlags & 0x188L) != 0L) {
      ObservableField<ToolType> toolField = (viewModel != null) ? viewModel.getCurrentTool() : null;
      updateRegistration(3, toolField);
      // A null model or field leaves toolType null. Null counts as neither NONE nor EMPTY, so the
      // edit menu gets true and the NONE-only views get false.
      toolType = (toolField != null) ? toolField.get() : null;
      isAdjust = (toolType == ToolType.ADJUST);
      isNotNone = (toolType != ToolType.NONE);
      isFilter = (toolType == ToolType.FILTER);
      isNone = (toolType == ToolType.NONE);
      isNeons = (toolType == ToolType.NEONS);
      isBackground = (toolType == ToolType.BACKGROUND);
      isCallouts = (toolType == ToolType.CALLOUTS);
      isSticker = (toolType == ToolType.STICKER);
      isText = (toolType == ToolType.TEXT);
      // Remember which branch decides the edit menu (0x1000/0x800) and sticker layout (0x400/0x200) visibility
      if (isNotNone) {
        dirtyFlags |= 0x1000L;
      } else {
        dirtyFlags |= 0x800L;
      } 
      if (isSticker) {
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x200L;
      } 
    } 
    if ((dirtyFlags & 0x190L) != 0L) {
      ObservableBoolean previewField = (viewModel != null) ? viewModel.getPreviewVisible() : null;
      // The same preview flag is registered a second time under slot 4, so its change bit 0x10
      // refreshes only the title's enabled state, which is the inverse of preview.
      updateRegistration(4, previewField);
      boolean preview = false;
      if (previewField != null)
        preview = previewField.get(); 
      titleEnabled = !preview;
    } 
    if ((dirtyFlags & 0x1a0L) != 0L) {
      ObservableBoolean albumField = (viewModel != null) ? viewModel.getAlbumVisible() : null;
      updateRegistration(5, albumField);
      if (albumField != null)
        albumVisible = albumField.get(); 
      albumHidden = !albumVisible;
    } 
    // The EMOJI test runs only when 0x200 is set, which means the tool is not STICKER. For
    // example, EMOJI gives isSticker false, which sets 0x200, so isEmoji is true and the sticker
    // layout is shown.
    boolean isEmoji = ((dirtyFlags & 0x200L) != 0L && toolType == ToolType.EMOJI);
    // EMPTY is tested only when the tool is not NONE. EMPTY then yields isNotEmpty false, so the
    // edit menu is hidden just as it is for NONE.
    boolean isNotEmpty = ((dirtyFlags & 0x1000L) != 0L && toolType != ToolType.EMPTY);
    long toolFlags = dirtyFlags & 0x188L;
    boolean stickerVisible = false;
    boolean editMenuVisible = false;
    // The two flags are combined only when the tool inputs changed. Otherwise they stay false and
    // are not applied either.
    if (toolFlags != 0L) {
      stickerVisible = isSticker ? true : isEmoji;
      editMenuVisible = isNotNone ? isNotEmpty : false;
    } 
    if (toolFlags != 0L) {
      // For NONE, the edit menu and every tool panel get false, while mboundView0 and mboundView5
      // get true. For STICKER or EMOJI, only stickerLayout among the panels gets true.
      BindAdapterKt.setVisibility(this.editMenuLayout, editMenuVisible);
      BindAdapterKt.setVisibility(this.adjustColorLayout, isAdjust);
      BindAdapterKt.setVisibility(this.backgroundLayout, isBackground);
      BindAdapterKt.setVisibility(this.calloutLayout, isCallouts);
      BindAdapterKt.setVisibility(this.filterLayout, isFilter);
      BindAdapterKt.setVisibility(this.neonsLayout, isNeons);
      BindAdapterKt.setVisibility(this.stickerLayout, stickerVisible);
      BindAdapterKt.setVisibility(this.textLayout, isText);
      BindAdapterKt.setVisibility(this.mboundView0, isNone);
      BindAdapterKt.setVisibility(this.mboundView5, isNone);
    } 
    if ((dirtyFlags & 0x1a0L) != 0L) {
      // The album list and the tools list always receive opposite flags, so toggling the album
      // swaps one for the other.
      BindAdapterKt.setVisibility(this.albumListView, albumVisible);
      BindAdapterKt.setVisibility(this.toolsRecyclerView, albumHidden);
    } 
    if ((dirtyFlags & 0x190L) != 0L)
      BindAdapterKt.setEnable(this.toolNameText, titleEnabled); 
    if ((dirtyFlags & 0x184L) != 0L) {
      BindAdapterKt.setVisibility(this.adjustLabel, previewVisible);
      BindAdapterKt.setVisibility(this.colorLayout, previewHidden);
    } 
    // Runs on every pass, whatever this binding's bits are, so the included bindings apply their
    // own pending changes.
    executeBindingsOn(this.optionsCloseCollageBar);
    executeBindingsOn(this.seekbarAdjustColor);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits first, then each included binding. Pending work in any of them
    // returns true.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.optionsCloseCollageBar.hasPendingBindings())
      return true; 
    if (this.seekbarAdjustColor.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than OR-ing them. 0x100 is part of every update mask, so the next
      // pass recomputes everything. The included bindings are then invalidated as well.
      this.mDirtyFlags = 256L;
    } 
    this.optionsCloseCollageBar.invalidateAll();
    this.seekbarAdjustColor.invalidateAll();
    requestRebind();
  }
  
  /**
   * Only stores the tool. No dirty bit is set and executeBindings never reads this field, so the
   * call produces no view update.
   */
  public void setSelectedTool(ToolType selectedTool) {
    this.selectedTool = selectedTool;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls and the included-binding slots. Case 0
    // leaves the switch and reaches the slot-0 handler below, and unknown slots return false.
    switch (localFieldId) {
      default:
        return false;
      case 5:
        return onAlbumVisibleChange((ObservableBoolean)object, fieldId);
      case 4:
        return onEnableChange((ObservableBoolean)object, fieldId);
      case 3:
        return onToolChange((ObservableField<ToolType>)object, fieldId);
      case 2:
        return onPreviewVisibleChange((ObservableBoolean)object, fieldId);
      case 1:
        return onOptionsCloseCollageBarChanged((AdjustViewBinding)object, fieldId);
      case 0:
        break;
    } 
    return onAdjustSeekBarChanged((ExitDialogBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to both included bindings so they observe under the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.optionsCloseCollageBar.setLifecycleOwner(lifecycleOwner);
    this.seekbarAdjustColor.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for the two known variable ids and false for any other. A value of the wrong
    // type fails with a ClassCastException at the cast.
    if (BR.selectedTool == variableId) {
      setSelectedTool((ToolType)variable);
    } else {
      if (BR.editorViewModel != variableId)
        return false; 
      setEditorViewModel((EditorViewModel)variable);
    } 
    return true;
  }
}
