/*
 * Maps layout resource ids to the binding class for that layout and checks each root view's tag
 * before building it. A layout id is first turned into a local code from 1 to 21 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that code, compares the view's tag
 * with the expected "layout/<name>_0" string and builds the matching binding. getLayoutId runs the
 * other way, from such a tag back to the layout id, and convertBrIdToString turns a numeric
 * property id into its name. Unknown layouts yield null or 0, and collectDependencies adds two
 * more mappers.
 */
package com.ixrovel.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.shop.databinding.ActivityLottieAdScreenBindingImpl;
import com.ixrovel.shop.databinding.ActivityShopBindingImpl;
import com.ixrovel.shop.databinding.AdButtonViewBindingImpl;
import com.ixrovel.shop.databinding.CategoryItemHolderGridBindingImpl;
import com.ixrovel.shop.databinding.CategoryItemViewBindingImpl;
import com.ixrovel.shop.databinding.CategoryShopFragmentBindingImpl;
import com.ixrovel.shop.databinding.DataTypeFragmentBindingImpl;
import com.ixrovel.shop.databinding.HorizontalItemViewBindingImpl;
import com.ixrovel.shop.databinding.NewPackItemBindingImpl;
import com.ixrovel.shop.databinding.NewUpdateItemHolderBindingImpl;
import com.ixrovel.shop.databinding.PostViewItemBindingImpl;
import com.ixrovel.shop.databinding.RelatableCategoryHolderBindingImpl;
import com.ixrovel.shop.databinding.RelatableViewHolderBindingImpl;
import com.ixrovel.shop.databinding.TrandingViewHolderBindingImpl;
import com.ixrovel.shop.databinding.UnlockCategoryActivityBindingImpl;
import com.ixrovel.shop.databinding.UnlockPemiumAdpterHolderBindingImpl;
import com.ixrovel.shop.databinding.UnlockPremiumHeaderBindingImpl;
import com.ixrovel.shop.databinding.UnlockPremiumItemBindingImpl;
import com.ixrovel.shop.databinding.UpcomingItemViewBindingImpl;
import com.ixrovel.shop.databinding.UpdateFragmnetBindingImpl;
import com.ixrovel.shop.databinding.ZeroPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the 21 layouts, numbered from 1 so that 0 is free to mean "not one of ours".
   * getDataBinder relies on this when it tests the looked-up code with > 0, so none of these may
   * be set to 0 or below.
   */
  private static final int LAYOUT_ACTIVITYLOTTIEADSCREEN = 1;

  private static final int LAYOUT_ACTIVITYSHOP = 2;

  private static final int LAYOUT_ADBUTTONVIEW = 3;

  private static final int LAYOUT_CATEGORYITEMHOLDERGRID = 4;

  private static final int LAYOUT_CATEGORYITEMVIEW = 5;

  private static final int LAYOUT_CATEGORYSHOPFRAGMENT = 6;

  private static final int LAYOUT_DATATYPEFRAGMENT = 7;

  private static final int LAYOUT_HORIZONTALITEMVIEW = 8;

  private static final int LAYOUT_NEWPACKITEM = 9;

  private static final int LAYOUT_NEWUPDATEITEMHOLDER = 10;

  private static final int LAYOUT_POSTVIEWITEM = 11;

  private static final int LAYOUT_RELATABLECATEGORYHOLDER = 12;

  private static final int LAYOUT_RELATABLEVIEWHOLDER = 13;

  private static final int LAYOUT_TRANDINGVIEWHOLDER = 14;

  private static final int LAYOUT_UNLOCKCATEGORYACTIVITY = 15;

  private static final int LAYOUT_UNLOCKPEMIUMADPTERHOLDER = 16;

  private static final int LAYOUT_UNLOCKPREMIUMHEADER = 17;

  private static final int LAYOUT_UNLOCKPREMIUMITEM = 18;

  private static final int LAYOUT_UPCOMINGITEMVIEW = 19;

  private static final int LAYOUT_UPDATEFRAGMNET = 20;

  private static final int LAYOUT_ZEROPAGE = 21;

  /**
   * Translates an R.layout id into one of the local codes above. SparseIntArray.get returns 0 for
   * a key that was never put, which is how layouts from other modules are recognised. The 21
   * passed in is only the starting capacity and matches the number of entries filled in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each entry must pair a layout with its own LAYOUT_ constant, and each of those constants
    // needs a case in getDataBinder. A layout put here without a case would pass the > 0 check,
    // fall through the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.activity_lottie_ad_screen, LAYOUT_ACTIVITYLOTTIEADSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.ad_button_view, LAYOUT_ADBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.category_item_holder_grid, LAYOUT_CATEGORYITEMHOLDERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.category_item_view, LAYOUT_CATEGORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.category_shop_fragment, LAYOUT_CATEGORYSHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.data_type_fragment, LAYOUT_DATATYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.horizontal_item_view, LAYOUT_HORIZONTALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.new_pack_item, LAYOUT_NEWPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.new_update_item_holder, LAYOUT_NEWUPDATEITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.post_view_item, LAYOUT_POSTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.relatable_category_holder, LAYOUT_RELATABLECATEGORYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.relatable_view_holder, LAYOUT_RELATABLEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.tranding_view_holder, LAYOUT_TRANDINGVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.unlock_category_activity, LAYOUT_UNLOCKCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.unlock_pemium_adpter_holder, LAYOUT_UNLOCKPEMIUMADPTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.unlock_premium_header, LAYOUT_UNLOCKPREMIUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.unlock_premium_item, LAYOUT_UNLOCKPREMIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.upcoming_item_view, LAYOUT_UPCOMINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.update_fragmnet, LAYOUT_UPDATEFRAGMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrovel.shop.R.layout.zero_page, LAYOUT_ZEROPAGE);
  }

  /**
   * Returns a new list on each call with two mappers: the base adapters mapper from
   * androidx.databinding and the mapper of the com.ixrovel.themelibrary package. The list is sized
   * 2 to hold exactly these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds only ids 0 and 1. SparseArray.get returns null
   * for any other key, so every other id yields null rather than a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what first loads that nested class and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single-root layout. The layout id is mapped to a local code; codes of
   * 0 mean this mapper does not handle the layout, and the method returns null. For a known layout
   * the view must carry a tag, and the tag must equal the one string written into that case. For
   * example, activity_shop maps to code 2, so a view tagged "layout/activity_shop_0" gets an
   * ActivityShopBindingImpl, while "layout/activity_shop_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 for any layout id missing from the table, including ids from other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code gets as far as reading the tag, so a view from a layout this mapper
    // does not know is never touched.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error here rather than a null result, because the layout id already
      // claimed the layout belongs to this mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case follows the same pattern: exact string comparison of the tag with
        // "layout/<name>_0", then a new binding built from the given component and view. Calling
        // equals on the literal keeps the comparison free of a null receiver, though the null tag
        // was already rejected above.
        case  LAYOUT_ACTIVITYLOTTIEADSCREEN: {
          if ("layout/activity_lottie_ad_screen_0".equals(tag)) {
            return new ActivityLottieAdScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottie_ad_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBUTTONVIEW: {
          if ("layout/ad_button_view_0".equals(tag)) {
            return new AdButtonViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMHOLDERGRID: {
          if ("layout/category_item_holder_grid_0".equals(tag)) {
            return new CategoryItemHolderGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item_holder_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMVIEW: {
          if ("layout/category_item_view_0".equals(tag)) {
            return new CategoryItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSHOPFRAGMENT: {
          if ("layout/category_shop_fragment_0".equals(tag)) {
            return new CategoryShopFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_shop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DATATYPEFRAGMENT: {
          if ("layout/data_type_fragment_0".equals(tag)) {
            return new DataTypeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALITEMVIEW: {
          if ("layout/horizontal_item_view_0".equals(tag)) {
            return new HorizontalItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPACKITEM: {
          if ("layout/new_pack_item_0".equals(tag)) {
            return new NewPackItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUPDATEITEMHOLDER: {
          if ("layout/new_update_item_holder_0".equals(tag)) {
            return new NewUpdateItemHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_update_item_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTVIEWITEM: {
          if ("layout/post_view_item_0".equals(tag)) {
            return new PostViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATABLECATEGORYHOLDER: {
          if ("layout/relatable_category_holder_0".equals(tag)) {
            return new RelatableCategoryHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relatable_category_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATABLEVIEWHOLDER: {
          if ("layout/relatable_view_holder_0".equals(tag)) {
            return new RelatableViewHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relatable_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANDINGVIEWHOLDER: {
          if ("layout/tranding_view_holder_0".equals(tag)) {
            return new TrandingViewHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tranding_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKCATEGORYACTIVITY: {
          if ("layout/unlock_category_activity_0".equals(tag)) {
            return new UnlockCategoryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKPEMIUMADPTERHOLDER: {
          if ("layout/unlock_pemium_adpter_holder_0".equals(tag)) {
            return new UnlockPemiumAdpterHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_pemium_adpter_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKPREMIUMHEADER: {
          if ("layout/unlock_premium_header_0".equals(tag)) {
            return new UnlockPremiumHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_premium_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKPREMIUMITEM: {
          if ("layout/unlock_premium_item_0".equals(tag)) {
            return new UnlockPremiumItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_premium_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPCOMINGITEMVIEW: {
          if ("layout/upcoming_item_view_0".equals(tag)) {
            return new UpcomingItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEFRAGMNET: {
          if ("layout/update_fragmnet_0".equals(tag)) {
            return new UpdateFragmnetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_fragmnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZEROPAGE: {
          if ("layout/zero_page_0".equals(tag)) {
            return new ZeroPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zero_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout code was 0, since every code from 1 to 21 either returns or
    // throws inside its case.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, using the table in InnerLayoutIdLookup. A
   * null tag returns 0 before the table is touched, and any tag not in the table also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, which the next line turns into 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is given as several views. The tag is read from the first view
   * only. The switch below has no cases, so after the tag check every call returns null; a known
   * layout whose first view lacks a tag still throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and reaches the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the property-id-to-name table in a nested class so that it is built only when the class
   * is first used, on the first call to convertBrIdToString. The JVM runs the static block once
   * during class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "id");
    }
  }

  /**
   * Maps each "layout/<name>_0" tag to its R.layout id, the inverse of the tag checks in
   * getDataBinder. Like InnerBrLookup it is filled lazily, the first time getLayoutId reads it.
   * The 21 is an initial capacity hint for the 21 entries below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag string here must match, character for character, the string compared in the
      // matching getDataBinder case; otherwise getLayoutId and getDataBinder would disagree about
      // which layout a view belongs to.
      sKeys.put("layout/activity_lottie_ad_screen_0", com.ixrovel.shop.R.layout.activity_lottie_ad_screen);
      sKeys.put("layout/activity_shop_0", com.ixrovel.shop.R.layout.activity_shop);
      sKeys.put("layout/ad_button_view_0", com.ixrovel.shop.R.layout.ad_button_view);
      sKeys.put("layout/category_item_holder_grid_0", com.ixrovel.shop.R.layout.category_item_holder_grid);
      sKeys.put("layout/category_item_view_0", com.ixrovel.shop.R.layout.category_item_view);
      sKeys.put("layout/category_shop_fragment_0", com.ixrovel.shop.R.layout.category_shop_fragment);
      sKeys.put("layout/data_type_fragment_0", com.ixrovel.shop.R.layout.data_type_fragment);
      sKeys.put("layout/horizontal_item_view_0", com.ixrovel.shop.R.layout.horizontal_item_view);
      sKeys.put("layout/new_pack_item_0", com.ixrovel.shop.R.layout.new_pack_item);
      sKeys.put("layout/new_update_item_holder_0", com.ixrovel.shop.R.layout.new_update_item_holder);
      sKeys.put("layout/post_view_item_0", com.ixrovel.shop.R.layout.post_view_item);
      sKeys.put("layout/relatable_category_holder_0", com.ixrovel.shop.R.layout.relatable_category_holder);
      sKeys.put("layout/relatable_view_holder_0", com.ixrovel.shop.R.layout.relatable_view_holder);
      sKeys.put("layout/tranding_view_holder_0", com.ixrovel.shop.R.layout.tranding_view_holder);
      sKeys.put("layout/unlock_category_activity_0", com.ixrovel.shop.R.layout.unlock_category_activity);
      sKeys.put("layout/unlock_pemium_adpter_holder_0", com.ixrovel.shop.R.layout.unlock_pemium_adpter_holder);
      sKeys.put("layout/unlock_premium_header_0", com.ixrovel.shop.R.layout.unlock_premium_header);
      sKeys.put("layout/unlock_premium_item_0", com.ixrovel.shop.R.layout.unlock_premium_item);
      sKeys.put("layout/upcoming_item_view_0", com.ixrovel.shop.R.layout.upcoming_item_view);
      sKeys.put("layout/update_fragmnet_0", com.ixrovel.shop.R.layout.update_fragmnet);
      sKeys.put("layout/zero_page_0", com.ixrovel.shop.R.layout.zero_page);
    }
  }
}
