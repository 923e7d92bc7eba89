/*
 * Maps the app's layout resources to their data-binding classes. A static table turns each
 * R.layout id into a small local code from 1 to 23. getDataBinder uses that code to pick a binding
 * class, but only after checking that the root view's tag is the expected "layout/<name>_0"
 * string. getLayoutId goes the other way, from a tag string back to the R.layout id. Two nested
 * holder classes keep the binding-variable names and the tag-to-layout table. collectDependencies
 * returns mapper instances for seven other packages.
 */
package com.ixrovel.story.maker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.story.maker.databinding.ActivityAllTemplateBindingImpl;
import com.ixrovel.story.maker.databinding.ActivityStoryHomeBindingImpl;
import com.ixrovel.story.maker.databinding.ActivityStoryMakerBindingImpl;
import com.ixrovel.story.maker.databinding.BottomSheetAlbumOrPhotosBindingImpl;
import com.ixrovel.story.maker.databinding.CarouseHeaderItemBindingImpl;
import com.ixrovel.story.maker.databinding.CategoryCarouselItemBindingImpl;
import com.ixrovel.story.maker.databinding.DownloadAssertProgressBindingImpl;
import com.ixrovel.story.maker.databinding.FragmentStoryMakerBindingImpl;
import com.ixrovel.story.maker.databinding.FragmentTemplateCategoryBindingImpl;
import com.ixrovel.story.maker.databinding.NewBgForStoryBindingImpl;
import com.ixrovel.story.maker.databinding.ProjectItemFrgamentBindingImpl;
import com.ixrovel.story.maker.databinding.ProjectItemViewBindingImpl;
import com.ixrovel.story.maker.databinding.SeekbarLayoutAdjustColorSmBindingImpl;
import com.ixrovel.story.maker.databinding.SingleItemStoryScreenBindingImpl;
import com.ixrovel.story.maker.databinding.StoryDoneActivityBindingImpl;
import com.ixrovel.story.maker.databinding.StoryMakerDeleteBindingImpl;
import com.ixrovel.story.maker.databinding.StoryNativeAdBindingImpl;
import com.ixrovel.story.maker.databinding.TempCatItemBindingImpl;
import com.ixrovel.story.maker.databinding.TemplateCategoryItemBindingImpl;
import com.ixrovel.story.maker.databinding.TemplateCategoryViewBindingImpl;
import com.ixrovel.story.maker.databinding.TemplateItemsFragmnetsBindingImpl;
import com.ixrovel.story.maker.databinding.TemplatePlaceholderBindingImpl;
import com.ixrovel.story.maker.databinding.TrendingItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here goes through static tables filled once in class initializers, so an instance
 * holds no state of its own and any number of instances behave the same. To add a layout, keep
 * four places in step: a new LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch
 * case in getDataBinder, and its tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a key that is absent, and
   * getDataBinder reads 0 as "not one of these layouts". A constant of 0 would make its layout
   * impossible to bind.
   */
  private static final int LAYOUT_ACTIVITYALLTEMPLATE = 1;

  private static final int LAYOUT_ACTIVITYSTORYHOME = 2;

  private static final int LAYOUT_ACTIVITYSTORYMAKER = 3;

  private static final int LAYOUT_BOTTOMSHEETALBUMORPHOTOS = 4;

  private static final int LAYOUT_CAROUSEHEADERITEM = 5;

  private static final int LAYOUT_CATEGORYCAROUSELITEM = 6;

  private static final int LAYOUT_DOWNLOADASSERTPROGRESS = 7;

  private static final int LAYOUT_FRAGMENTSTORYMAKER = 8;

  private static final int LAYOUT_FRAGMENTTEMPLATECATEGORY = 9;

  private static final int LAYOUT_NEWBGFORSTORY = 10;

  private static final int LAYOUT_PROJECTITEMFRGAMENT = 11;

  private static final int LAYOUT_PROJECTITEMVIEW = 12;

  private static final int LAYOUT_SEEKBARLAYOUTADJUSTCOLORSM = 13;

  private static final int LAYOUT_SINGLEITEMSTORYSCREEN = 14;

  private static final int LAYOUT_STORYDONEACTIVITY = 15;

  private static final int LAYOUT_STORYMAKERDELETE = 16;

  private static final int LAYOUT_STORYNATIVEAD = 17;

  private static final int LAYOUT_TEMPCATITEM = 18;

  private static final int LAYOUT_TEMPLATECATEGORYITEM = 19;

  private static final int LAYOUT_TEMPLATECATEGORYVIEW = 20;

  private static final int LAYOUT_TEMPLATEITEMSFRAGMNETS = 21;

  private static final int LAYOUT_TEMPLATEPLACEHOLDER = 22;

  private static final int LAYOUT_TRENDINGITEMVIEW = 23;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above. The capacity of 23
   * equals the number of entries, so filling the table needs no regrowth. Adding layouts past that
   * still works, because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each R.layout id appears once. A repeated key would overwrite the earlier value, so the
    // first layout would bind with the other layout's class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_template, LAYOUT_ACTIVITYALLTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_home, LAYOUT_ACTIVITYSTORYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_maker, LAYOUT_ACTIVITYSTORYMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_album_or_photos, LAYOUT_BOTTOMSHEETALBUMORPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carouse_header_item, LAYOUT_CAROUSEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_carousel_item, LAYOUT_CATEGORYCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_assert_progress, LAYOUT_DOWNLOADASSERTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_maker, LAYOUT_FRAGMENTSTORYMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_category, LAYOUT_FRAGMENTTEMPLATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bg_for_story, LAYOUT_NEWBGFORSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_item_frgament, LAYOUT_PROJECTITEMFRGAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_item_view, LAYOUT_PROJECTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seekbar_layout_adjust_color_sm, LAYOUT_SEEKBARLAYOUTADJUSTCOLORSM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_item_story_screen, LAYOUT_SINGLEITEMSTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_done_activity, LAYOUT_STORYDONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_maker_delete, LAYOUT_STORYMAKERDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_native_ad, LAYOUT_STORYNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_cat_item, LAYOUT_TEMPCATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_category_item, LAYOUT_TEMPLATECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_category_view, LAYOUT_TEMPLATECATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_items_fragmnets, LAYOUT_TEMPLATEITEMSFRAGMNETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_placeholder, LAYOUT_TEMPLATEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trending_item_view, LAYOUT_TRENDINGITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrelin.imageeditor.DataBinderMapperImpl());
    result.add(new com.example.backgroundremover.DataBinderMapperImpl());
    result.add(new com.ixrovel.api.DataBinderMapperImpl());
    result.add(new com.ixrovel.shop.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    result.add(new ja.burhanrashid52.photoeditor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name from InnerBrLookup by index. SparseArray.get returns null for a key it lacks,
   * so any id outside 0 to 4 gives null rather than throwing. For example, 3 gives "viewModal" and
   * 9 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binds a single root view. Only layouts from this package's table produce a binding. Worked
   * path: layoutId R.layout.temp_cat_item maps to code 18, the view's tag must equal
   * "layout/temp_cat_item_0", and then a TempCatItemBindingImpl is built over the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId that is not in the table gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view with no tag is
      // rejected before any case is tried, and any non-null tag object reaches the string
      // comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: compare the tag with its layout's one expected string,
      // then either return a new binding or throw. No case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLTEMPLATE: {
          // The literal comes first in equals so a tag of any type, including one that is not a
          // String, simply fails the comparison and does not throw a ClassCastException. The "_0"
          // suffix must match the key in InnerLayoutIdLookup, or the two directions of lookup
          // disagree.
          if("layout/activity_all_template_0".equals(tag)) {
            return new ActivityAllTemplateBindingImpl(bindingComponent, view);
          }
          // A known layout with the wrong tag is an error and not a null result. The message
          // includes the received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_all_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYHOME: {
          if("layout/activity_story_home_0".equals(tag)) {
            return new ActivityStoryHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYMAKER: {
          if("layout/activity_story_maker_0".equals(tag)) {
            return new ActivityStoryMakerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETALBUMORPHOTOS: {
          if("layout/bottom_sheet_album_or_photos_0".equals(tag)) {
            return new BottomSheetAlbumOrPhotosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_album_or_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSEHEADERITEM: {
          if("layout/carouse_header_item_0".equals(tag)) {
            return new CarouseHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carouse_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCAROUSELITEM: {
          if("layout/category_carousel_item_0".equals(tag)) {
            return new CategoryCarouselItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADASSERTPROGRESS: {
          if("layout/download_assert_progress_0".equals(tag)) {
            return new DownloadAssertProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for download_assert_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYMAKER: {
          if("layout/fragment_story_maker_0".equals(tag)) {
            return new FragmentStoryMakerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATECATEGORY: {
          if("layout/fragment_template_category_0".equals(tag)) {
            return new FragmentTemplateCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_category is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBGFORSTORY: {
          if("layout/new_bg_for_story_0".equals(tag)) {
            return new NewBgForStoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_bg_for_story is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTITEMFRGAMENT: {
          if("layout/project_item_frgament_0".equals(tag)) {
            return new ProjectItemFrgamentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_item_frgament is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTITEMVIEW: {
          if("layout/project_item_view_0".equals(tag)) {
            return new ProjectItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKBARLAYOUTADJUSTCOLORSM: {
          if("layout/seekbar_layout_adjust_color_sm_0".equals(tag)) {
            return new SeekbarLayoutAdjustColorSmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for seekbar_layout_adjust_color_sm is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEITEMSTORYSCREEN: {
          if("layout/single_item_story_screen_0".equals(tag)) {
            return new SingleItemStoryScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for single_item_story_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDONEACTIVITY: {
          if("layout/story_done_activity_0".equals(tag)) {
            return new StoryDoneActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_done_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYMAKERDELETE: {
          if("layout/story_maker_delete_0".equals(tag)) {
            return new StoryMakerDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_maker_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYNATIVEAD: {
          if("layout/story_native_ad_0".equals(tag)) {
            return new StoryNativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPCATITEM: {
          if("layout/temp_cat_item_0".equals(tag)) {
            return new TempCatItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp_cat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATECATEGORYITEM: {
          if("layout/template_category_item_0".equals(tag)) {
            return new TemplateCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATECATEGORYVIEW: {
          if("layout/template_category_view_0".equals(tag)) {
            return new TemplateCategoryViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEITEMSFRAGMNETS: {
          if("layout/template_items_fragmnets_0".equals(tag)) {
            return new TemplateItemsFragmnetsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_items_fragmnets is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEPLACEHOLDER: {
          if("layout/template_placeholder_0".equals(tag)) {
            return new TemplatePlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDINGITEMVIEW: {
          if("layout/trending_item_view_0".equals(tag)) {
            return new TrendingItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trending_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every known id
    // either returns a binding or throws before this line.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: it maps the tag string to its R.layout id. A
   * null tag and an unknown tag both give 0. For example, "layout/story_native_ad_0" gives
   * R.layout.story_native_ad, while "layout/story_native_ad_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns a boxed Integer, and null for a missing key. The ternary turns that null
    // into 0 so unboxing cannot throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binds a layout whose root is spread over several views. A null or empty array returns null
   * before any lookup, so views[0] is never read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in the table this overload returns null once
      // the tag check passes. Every path here ends in null or in the RuntimeException above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A nested holder class, so the array is filled only when convertBrIdToString first touches it.
   * Java initializes a class on first use, so the table is built exactly once and is never seen
   * half-filled.
   */
  private static class InnerBrLookup {
    /**
     * Holds five entries, at indices 0 to 4, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Index 0 holds "_all". "viewModal" and "viewModel" sit at 3 and 4 as separate entries, so
      // each name keeps its own id.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkVisibility");
      sKeys.put(2, "id");
      sKeys.put(3, "viewModal");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Also loaded only on first use, here by getLayoutId. Its keys must be exactly the tag strings
   * that getDataBinder compares against. If a key and a case literal differ, getLayoutId and
   * getDataBinder would disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the 23 tag strings and values are the matching R.layout ids, the reverse of what
     * INTERNAL_LAYOUT_ID_LOOKUP indexes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each tag takes the layout's resource name plus the "_0" suffix. The value is the fully
      // qualified R.layout id of this package, so a different R class cannot be picked up by
      // mistake.
      sKeys.put("layout/activity_all_template_0", com.ixrovel.story.maker.R.layout.activity_all_template);
      sKeys.put("layout/activity_story_home_0", com.ixrovel.story.maker.R.layout.activity_story_home);
      sKeys.put("layout/activity_story_maker_0", com.ixrovel.story.maker.R.layout.activity_story_maker);
      sKeys.put("layout/bottom_sheet_album_or_photos_0", com.ixrovel.story.maker.R.layout.bottom_sheet_album_or_photos);
      sKeys.put("layout/carouse_header_item_0", com.ixrovel.story.maker.R.layout.carouse_header_item);
      sKeys.put("layout/category_carousel_item_0", com.ixrovel.story.maker.R.layout.category_carousel_item);
      sKeys.put("layout/download_assert_progress_0", com.ixrovel.story.maker.R.layout.download_assert_progress);
      sKeys.put("layout/fragment_story_maker_0", com.ixrovel.story.maker.R.layout.fragment_story_maker);
      sKeys.put("layout/fragment_template_category_0", com.ixrovel.story.maker.R.layout.fragment_template_category);
      sKeys.put("layout/new_bg_for_story_0", com.ixrovel.story.maker.R.layout.new_bg_for_story);
      sKeys.put("layout/project_item_frgament_0", com.ixrovel.story.maker.R.layout.project_item_frgament);
      sKeys.put("layout/project_item_view_0", com.ixrovel.story.maker.R.layout.project_item_view);
      sKeys.put("layout/seekbar_layout_adjust_color_sm_0", com.ixrovel.story.maker.R.layout.seekbar_layout_adjust_color_sm);
      sKeys.put("layout/single_item_story_screen_0", com.ixrovel.story.maker.R.layout.single_item_story_screen);
      sKeys.put("layout/story_done_activity_0", com.ixrovel.story.maker.R.layout.story_done_activity);
      sKeys.put("layout/story_maker_delete_0", com.ixrovel.story.maker.R.layout.story_maker_delete);
      sKeys.put("layout/story_native_ad_0", com.ixrovel.story.maker.R.layout.story_native_ad);
      sKeys.put("layout/temp_cat_item_0", com.ixrovel.story.maker.R.layout.temp_cat_item);
      sKeys.put("layout/template_category_item_0", com.ixrovel.story.maker.R.layout.template_category_item);
      sKeys.put("layout/template_category_view_0", com.ixrovel.story.maker.R.layout.template_category_view);
      sKeys.put("layout/template_items_fragmnets_0", com.ixrovel.story.maker.R.layout.template_items_fragmnets);
      sKeys.put("layout/template_placeholder_0", com.ixrovel.story.maker.R.layout.template_placeholder);
      sKeys.put("layout/trending_item_view_0", com.ixrovel.story.maker.R.layout.trending_item_view);
    }
  }
}
