package androidx.databinding;

import android.view.View;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Test-only mapper for the layouts of the shared editor panels (callouts, stickers, neons, text), while their module's
 * mapper com.dorrelin.imageeditor.DataBinderMapperImpl is out of the build (it waits for GalleryBottomSheetBindingImpl).
 * Replace it with that mapper in DataBinderMapperImpl when it comes in.
 */
class PanelsTestMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.collout_fragment_view) return new app.binding.ColloutFragmentBindingImpl(component, view);
    if (layoutId == R.layout.fragment_bottom_sticker_emoji_dialog) return new app.binding.BottomStickerEmojiDialogBindingImpl(component, view);
    if (layoutId == R.layout.category_fragment) return new app.binding.CategoryFragmentBindingImpl(component, view);
    if (layoutId == R.layout.neons_pager_item_view) return new app.binding.TabPagerBindingImpl(component, view);
    if (layoutId == R.layout.neons_fragment) return new databinding.NeonsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.neons_items) return new app.binding.NeonsItemsBindingImpl(component, view);
    if (layoutId == R.layout.horizontal_button_view) return new databinding.HorizontalButtonViewBindingImpl(component, view);
    if (layoutId == R.layout.font_item_view) return new app.binding.FontItemViewBindingImpl(component, view);
    if (layoutId == R.layout.fragment_text_properties) return new app.binding.TextPropertiesBindingImpl(component, view);
    if (layoutId == R.layout.text_pp_2) return new app.binding.FontSheetBindingImpl(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
