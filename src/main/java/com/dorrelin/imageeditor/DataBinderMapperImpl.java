/*
 * Turns an inflated layout's root view into the matching ViewDataBinding subclass for nineteen
 * layouts, and converts layout tags and binding-variable ids to and from strings. getDataBinder
 * first maps the layout resource id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then requires the root view's tag to be the exact string checked in that code's case before
 * constructing the binding. getLayoutId runs the same tag strings in reverse through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies returns a
 * new mapper from each of six other packages.
 */
package com.dorrelin.imageeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import app.binding.FreeStyleCollageBindingImpl;
import app.binding.GalleryActivityBindingImpl;
import app.binding.BackgroundFragmentBindingImpl;
import app.binding.CategoryFragmentBindingImpl;
import app.binding.ColloutFragmentBindingImpl;
import app.binding.FontItemViewBindingImpl;
import app.binding.BottomStickerEmojiDialogBindingImpl;
import app.binding.TextPropertiesBindingImpl;
import databinding.GalleryBottomSheetBindingImpl;
import databinding.HorizontalButtonViewBindingImpl;
import databinding.NeonsFragmentBindingImpl;
import app.binding.NeonsItemsBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.ExitDialogBindingImpl;
import app.binding.RecentEditViewBindingImpl;
import app.binding.AdjustViewBindingImpl;
import app.binding.SelectedImagesItemBindingImpl;
import app.binding.FontSheetBindingImpl;
import app.binding.TopBackgroundItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts". The codes serve only as switch labels within this class.
   */
  private static final int LAYOUT_ACTIVITYFREESTYLECOLLAGE = 1;

  private static final int LAYOUT_ACTIVITYSETOTHERIMAGEBACKGROUND = 2;

  private static final int LAYOUT_BACKGROUNDFRAGMENT = 3;

  private static final int LAYOUT_CATEGORYFRAGMENT = 4;

  private static final int LAYOUT_COLLOUTFRAGMENTVIEW = 5;

  private static final int LAYOUT_FONTITEMVIEW = 6;

  private static final int LAYOUT_FRAGMENTBOTTOMSTICKEREMOJIDIALOG = 7;

  private static final int LAYOUT_FRAGMENTTEXTPROPERTIES = 8;

  private static final int LAYOUT_GALLERYBOTTAMSHEET = 9;

  private static final int LAYOUT_HORIZONTALBUTTONVIEW = 10;

  private static final int LAYOUT_NEONSFRAGMENT = 11;

  private static final int LAYOUT_NEONSITEMS = 12;

  private static final int LAYOUT_NEONSPAGERITEMVIEW = 13;

  private static final int LAYOUT_OPTIONSCLOSECOLLAGEACTIVITY = 14;

  private static final int LAYOUT_RECENTEDITVIEW = 15;

  private static final int LAYOUT_SEEKBARLAYOUTADJUSTCOLOR = 16;

  private static final int LAYOUT_SELECTEDIMAGESITEM = 17;

  private static final int LAYOUT_TEXTPP2 = 18;

  private static final int LAYOUT_TOPBACKGROUNDITEM = 19;

  /**
   * Maps each R.layout id to its local code and is sized for its nineteen entries. A layout added
   * here also needs a matching constant, switch case and InnerLayoutIdLookup entry, or lookups for
   * it fall through to null or 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_style_collage, LAYOUT_ACTIVITYFREESTYLECOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_other_image_back_ground, LAYOUT_ACTIVITYSETOTHERIMAGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_fragment, LAYOUT_BACKGROUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collout_fragment_view, LAYOUT_COLLOUTFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_item_view, LAYOUT_FONTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sticker_emoji_dialog, LAYOUT_FRAGMENTBOTTOMSTICKEREMOJIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_properties, LAYOUT_FRAGMENTTEXTPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_bottam_sheet, LAYOUT_GALLERYBOTTAMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_button_view, LAYOUT_HORIZONTALBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neons_fragment, LAYOUT_NEONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neons_items, LAYOUT_NEONSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neons_pager_item_view, LAYOUT_NEONSPAGERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.options_close_collage_activity, LAYOUT_OPTIONSCLOSECOLLAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_edit_view, LAYOUT_RECENTEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seekbar_layout_adjust_color, LAYOUT_SEEKBARLAYOUTADJUSTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_images_item, LAYOUT_SELECTEDIMAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_pp_2, LAYOUT_TEXTPP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_back_ground_item, LAYOUT_TOPBACKGROUNDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, skips the block and ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the view to one layout. A null tag fails with a
      // RuntimeException even though the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // layout and the received tag, for any other value. Binding class names do not always echo
      // the layout name; for example, options_close_collage_activity yields ExitDialogBindingImpl
      // and text_pp_2 yields FontSheetBindingImpl, so only this switch defines the pairing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFREESTYLECOLLAGE: {
          // Example: a view from activity_free_style_collage tagged
          // "layout/activity_free_style_collage_0" gets a FreeStyleCollageBindingImpl; the same
          // view with any other tag throws.
          if("layout/activity_free_style_collage_0".equals(tag)) {
            return new FreeStyleCollageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_style_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETOTHERIMAGEBACKGROUND: {
          if("layout/activity_set_other_image_back_ground_0".equals(tag)) {
            return new GalleryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_other_image_back_ground is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDFRAGMENT: {
          if("layout/background_fragment_0".equals(tag)) {
            return new BackgroundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLOUTFRAGMENTVIEW: {
          if("layout/collout_fragment_view_0".equals(tag)) {
            return new ColloutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collout_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTITEMVIEW: {
          if("layout/font_item_view_0".equals(tag)) {
            return new FontItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for font_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSTICKEREMOJIDIALOG: {
          if("layout/fragment_bottom_sticker_emoji_dialog_0".equals(tag)) {
            return new BottomStickerEmojiDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sticker_emoji_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTPROPERTIES: {
          if("layout/fragment_text_properties_0".equals(tag)) {
            return new TextPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYBOTTAMSHEET: {
          if("layout/gallery_bottam_sheet_0".equals(tag)) {
            return new GalleryBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_bottam_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALBUTTONVIEW: {
          if("layout/horizontal_button_view_0".equals(tag)) {
            return new HorizontalButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEONSFRAGMENT: {
          if("layout/neons_fragment_0".equals(tag)) {
            return new NeonsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neons_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEONSITEMS: {
          if("layout/neons_items_0".equals(tag)) {
            return new NeonsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neons_items is invalid. Received: " + tag);
        }
        case  LAYOUT_NEONSPAGERITEMVIEW: {
          if("layout/neons_pager_item_view_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neons_pager_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONSCLOSECOLLAGEACTIVITY: {
          if("layout/options_close_collage_activity_0".equals(tag)) {
            return new ExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for options_close_collage_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTEDITVIEW: {
          if("layout/recent_edit_view_0".equals(tag)) {
            return new RecentEditViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKBARLAYOUTADJUSTCOLOR: {
          if("layout/seekbar_layout_adjust_color_0".equals(tag)) {
            return new AdjustViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seekbar_layout_adjust_color is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDIMAGESITEM: {
          if("layout/selected_images_item_0".equals(tag)) {
            return new SelectedImagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_images_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTPP2: {
          if("layout/text_pp_2_0".equals(tag)) {
            return new FontSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_pp_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBACKGROUNDITEM: {
          if("layout/top_back_ground_item_0".equals(tag)) {
            return new TopBackgroundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_back_ground_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the nineteen
    // codes has a case above that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view form: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null. No binding is built here,
    // so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/neons_items_0" gives
    // R.layout.neons_items, which INTERNAL_LAYOUT_ID_LOOKUP maps to LAYOUT_NEONSITEMS and so to
    // NeonsItemsBindingImpl. The null test guards the unboxing, since HashMap.get returns null for
    // a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on each call; the capacity of 6 matches its
    // six entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.backgroundremover.DataBinderMapperImpl());
    result.add(new com.ixrovel.api.DataBinderMapperImpl());
    result.add(new com.ixrovel.shop.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    result.add(new ja.burhanrashid52.photoeditor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ids 0 to 4 and their names; the array is sized for its five entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkVisibility");
      sKeys.put(2, "id");
      sKeys.put(3, "viewModal");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag string to layout id, holding the same nineteen strings that getDataBinder compares
   * against. The HashMap capacity of 19 is an initial size, not a limit.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_free_style_collage_0", R.layout.activity_free_style_collage);
      sKeys.put("layout/activity_set_other_image_back_ground_0", R.layout.activity_set_other_image_back_ground);
      sKeys.put("layout/background_fragment_0", R.layout.background_fragment);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/collout_fragment_view_0", R.layout.collout_fragment_view);
      sKeys.put("layout/font_item_view_0", R.layout.font_item_view);
      sKeys.put("layout/fragment_bottom_sticker_emoji_dialog_0", R.layout.fragment_bottom_sticker_emoji_dialog);
      sKeys.put("layout/fragment_text_properties_0", R.layout.fragment_text_properties);
      sKeys.put("layout/gallery_bottam_sheet_0", R.layout.gallery_bottam_sheet);
      sKeys.put("layout/horizontal_button_view_0", R.layout.horizontal_button_view);
      sKeys.put("layout/neons_fragment_0", R.layout.neons_fragment);
      sKeys.put("layout/neons_items_0", R.layout.neons_items);
      sKeys.put("layout/neons_pager_item_view_0", R.layout.neons_pager_item_view);
      sKeys.put("layout/options_close_collage_activity_0", R.layout.options_close_collage_activity);
      sKeys.put("layout/recent_edit_view_0", R.layout.recent_edit_view);
      sKeys.put("layout/seekbar_layout_adjust_color_0", R.layout.seekbar_layout_adjust_color);
      sKeys.put("layout/selected_images_item_0", R.layout.selected_images_item);
      sKeys.put("layout/text_pp_2_0", R.layout.text_pp_2);
      sKeys.put("layout/top_back_ground_item_0", R.layout.top_back_ground_item);
    }
  }
}
