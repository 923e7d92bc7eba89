/*
 * Builds data-binding objects for the four layouts of this module and answers the reverse lookups
 * the data binding runtime needs. getDataBinder turns an R.layout id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the layout's
 * expected "layout/<name>_0" string before constructing the matching BindingImpl. getLayoutId goes
 * the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads variable names from InnerBrLookup. collectDependencies names the
 * mappers of other modules that sit alongside this one.
 */
package com.ixrovel.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.api.databinding.ActivityDownloadApiDataAcivityBindingImpl;
import com.ixrovel.api.databinding.DownloadCategoryDataFragmentBindingImpl;
import com.ixrovel.api.databinding.ItemViewCategoryScreenBindingImpl;
import com.ixrovel.api.databinding.UnlockPremiumActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "layout not registered here".
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADAPIDATAACIVITY = 1;

  private static final int LAYOUT_DOWNLOADCATEGORYDATAFRAGMENT = 2;

  private static final int LAYOUT_ITEMVIEWCATEGORYSCREEN = 3;

  private static final int LAYOUT_UNLOCKPREMIUMACTIVITY = 4;

  /**
   * Capacity 4 matches the four put calls in the static block; it maps R.layout ids to the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.api.R.layout.activity_download_api_data_acivity, LAYOUT_ACTIVITYDOWNLOADAPIDATAACIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.api.R.layout.download_category_data_fragment, LAYOUT_DOWNLOADCATEGORYDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.api.R.layout.item_view_category_screen, LAYOUT_ITEMVIEWCATEGORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.api.R.layout.unlock_premium_activity, LAYOUT_UNLOCKPREMIUMACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; the list is rebuilt on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrovel.shop.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, e.g. 2 yields "viewModal"
    // but 3 yields null.
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the lookup gives 0, skips the switch entirely and ends in the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every case below compares this tag with a fixed string, so a view without a tag is
      // rejected here before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADAPIDATAACIVITY: {
          // Only the exact tag for this layout is accepted; a view carrying any other tag gets an
          // IllegalArgumentException instead of being bound with the wrong class.
          if ("layout/activity_download_api_data_acivity_0".equals(tag)) {
            return new ActivityDownloadApiDataAcivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_api_data_acivity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADCATEGORYDATAFRAGMENT: {
          if ("layout/download_category_data_fragment_0".equals(tag)) {
            return new DownloadCategoryDataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_category_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCATEGORYSCREEN: {
          if ("layout/item_view_category_screen_0".equals(tag)) {
            return new ItemViewCategoryScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_category_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKPREMIUMACTIVITY: {
          if ("layout/unlock_premium_activity_0".equals(tag)) {
            return new UnlockPremiumActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_premium_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag, so callers get one "not
    // found" result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; checking before unboxing avoids a
    // NullPointerException and maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Empty or null arrays return null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a known layout with a valid tag still
      // reaches return null because no case builds a multi-view binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Keys are the same tag strings getDataBinder compares against and values are R.layout ids, so
   * this table is the inverse of that check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_download_api_data_acivity_0", com.ixrovel.api.R.layout.activity_download_api_data_acivity);
      sKeys.put("layout/download_category_data_fragment_0", com.ixrovel.api.R.layout.download_category_data_fragment);
      sKeys.put("layout/item_view_category_screen_0", com.ixrovel.api.R.layout.item_view_category_screen);
      sKeys.put("layout/unlock_premium_activity_0", com.ixrovel.api.R.layout.unlock_premium_activity);
    }
  }

  /**
   * Indexes binding variable ids to their names for convertBrIdToString; 0 is the "_all" entry
   * alongside the two named variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "id");
      sKeys.put(2, "viewModal");
    }
  }
}
