/*
 * Connects Android layout resource ids and root-view tags to the data-binding classes for sixteen
 * layouts. getDataBinder turns a layout id into a local constant from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId goes the other way, from a tag string to the
 * resource id, through InnerLayoutIdLookup. The two tables and the switch must list the same
 * layouts and the same tag strings, or a lookup in one direction fails while the other succeeds.
 * collectDependencies names the base-adapters mapper as this mapper's single dependency.
 */
package com.ixrovel.themelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.databinding.ActivityDoneAcitivityBindingImpl;
import com.ixrovel.themelibrary.databinding.BackgroundImageListItemBindingImpl;
import com.ixrovel.themelibrary.databinding.BackgroundItemViewBindingImpl;
import com.ixrovel.themelibrary.databinding.CarouselItemBindingImpl;
import com.ixrovel.themelibrary.databinding.CarouselNativeAdScreenBindingImpl;
import com.ixrovel.themelibrary.databinding.CollageItemDeleteNewBindingImpl;
import com.ixrovel.themelibrary.databinding.CropRatioItemListBindingImpl;
import com.ixrovel.themelibrary.databinding.GameWebviewActivityBindingImpl;
import com.ixrovel.themelibrary.databinding.ImageRenderingLoaderBindingImpl;
import com.ixrovel.themelibrary.databinding.LargeNativeAdMainScreenBindingImpl;
import com.ixrovel.themelibrary.databinding.LargeNativeAdMainScreenNewBindingImpl;
import com.ixrovel.themelibrary.databinding.PersistPermissionLayoutBindingImpl;
import com.ixrovel.themelibrary.databinding.PremiumSkuFragmentBindingImpl;
import com.ixrovel.themelibrary.databinding.RecentEditDailogBindingImpl;
import com.ixrovel.themelibrary.databinding.ShowAppInstalledDilaogBindingImpl;
import com.ixrovel.themelibrary.databinding.TryAgainLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not a layout of this mapper". Each constant is also a case label in getDataBinder's switch.
     */
    private static final int LAYOUT_ACTIVITYDONEACITIVITY = 1;

    private static final int LAYOUT_BACKGROUNDIMAGELISTITEM = 2;

    private static final int LAYOUT_BACKGROUNDITEMVIEW = 3;

    private static final int LAYOUT_CAROUSELITEM = 4;

    private static final int LAYOUT_CAROUSELNATIVEADSCREEN = 5;

    private static final int LAYOUT_COLLAGEITEMDELETENEW = 6;

    private static final int LAYOUT_CROPRATIOITEMLIST = 7;

    private static final int LAYOUT_GAMEWEBVIEWACTIVITY = 8;

    private static final int LAYOUT_IMAGERENDERINGLOADER = 9;

    private static final int LAYOUT_LARGENATIVEADMAINSCREEN = 10;

    private static final int LAYOUT_LARGENATIVEADMAINSCREENNEW = 11;

    private static final int LAYOUT_PERSISTPERMISSIONLAYOUT = 12;

    private static final int LAYOUT_PREMIUMSKUFRAGMENT = 13;

    private static final int LAYOUT_RECENTEDITDAILOG = 14;

    private static final int LAYOUT_SHOWAPPINSTALLEDDILAOG = 15;

    private static final int LAYOUT_TRYAGAINLAYOUT = 16;

    /**
     * Keys are R.layout resource ids and values are the local constants 1 to 16. The initial
     * capacity of 16 matches the sixteen entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Adding a layout takes four matching edits: a constant above, an entry here, a case in
        // the switch, and a tag entry in InnerLayoutIdLookup. A layout missing from this table
        // gets 0 from the lookup, so getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_done_acitivity, LAYOUT_ACTIVITYDONEACITIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_image_list_item, LAYOUT_BACKGROUNDIMAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_item_view, LAYOUT_BACKGROUNDITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item, LAYOUT_CAROUSELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_native_ad_screen, LAYOUT_CAROUSELNATIVEADSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collage_item_delete_new, LAYOUT_COLLAGEITEMDELETENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_ratio_item_list, LAYOUT_CROPRATIOITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_webview_activity, LAYOUT_GAMEWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_rendering_loader, LAYOUT_IMAGERENDERINGLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.large_native_ad_main_screen, LAYOUT_LARGENATIVEADMAINSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.large_native_ad_main_screen_new, LAYOUT_LARGENATIVEADMAINSCREENNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.persist_permission_layout, LAYOUT_PERSISTPERMISSIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_sku_fragment, LAYOUT_PREMIUMSKUFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_edit_dailog, LAYOUT_RECENTEDITDAILOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_app_installed_dilaog, LAYOUT_SHOWAPPINSTALLEDDILAOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.try_again_layout, LAYOUT_TRYAGAINLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch, so every known layout rejects an untagged view
            // in the same way, whatever its case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. The lookup only yields 1 to 16, each has a case, and
            // each case either returns or throws, so a known layout never falls through to the
            // final null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDONEACITIVITY: {
                    // The literal is on the left of equals, so a tag that is not an equal String
                    // just fails the match and reaches the throw instead of causing a cast error.
                    if ("layout/activity_done_acitivity_0".equals(tag)) {
                        return new ActivityDoneAcitivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_done_acitivity is invalid. Received: " + tag);
                }
                case  LAYOUT_BACKGROUNDIMAGELISTITEM: {
                    if ("layout/background_image_list_item_0".equals(tag)) {
                        return new BackgroundImageListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for background_image_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BACKGROUNDITEMVIEW: {
                    if ("layout/background_item_view_0".equals(tag)) {
                        return new BackgroundItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for background_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELITEM: {
                    if ("layout/carousel_item_0".equals(tag)) {
                        return new CarouselItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELNATIVEADSCREEN: {
                    if ("layout/carousel_native_ad_screen_0".equals(tag)) {
                        return new CarouselNativeAdScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_native_ad_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_COLLAGEITEMDELETENEW: {
                    if ("layout/collage_item_delete_new_0".equals(tag)) {
                        return new CollageItemDeleteNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collage_item_delete_new is invalid. Received: " + tag);
                }
                case  LAYOUT_CROPRATIOITEMLIST: {
                    if ("layout/crop_ratio_item_list_0".equals(tag)) {
                        return new CropRatioItemListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for crop_ratio_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEWEBVIEWACTIVITY: {
                    if ("layout/game_webview_activity_0".equals(tag)) {
                        return new GameWebviewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_webview_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_IMAGERENDERINGLOADER: {
                    if ("layout/image_rendering_loader_0".equals(tag)) {
                        return new ImageRenderingLoaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_rendering_loader is invalid. Received: " + tag);
                }
                case  LAYOUT_LARGENATIVEADMAINSCREEN: {
                    if ("layout/large_native_ad_main_screen_0".equals(tag)) {
                        return new LargeNativeAdMainScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for large_native_ad_main_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_LARGENATIVEADMAINSCREENNEW: {
                    if ("layout/large_native_ad_main_screen_new_0".equals(tag)) {
                        return new LargeNativeAdMainScreenNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for large_native_ad_main_screen_new is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSISTPERMISSIONLAYOUT: {
                    if ("layout/persist_permission_layout_0".equals(tag)) {
                        return new PersistPermissionLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for persist_permission_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PREMIUMSKUFRAGMENT: {
                    if ("layout/premium_sku_fragment_0".equals(tag)) {
                        return new PremiumSkuFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for premium_sku_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_RECENTEDITDAILOG: {
                    if ("layout/recent_edit_dailog_0".equals(tag)) {
                        return new RecentEditDailogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_edit_dailog is invalid. Received: " + tag);
                }
                case  LAYOUT_SHOWAPPINSTALLEDDILAOG: {
                    if ("layout/show_app_installed_dilaog_0".equals(tag)) {
                        return new ShowAppInstalledDilaogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_app_installed_dilaog is invalid. Received: " + tag);
                }
                case  LAYOUT_TRYAGAINLAYOUT: {
                    if ("layout/try_again_layout_0".equals(tag)) {
                        return new TryAgainLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for try_again_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Checking for null before the value is unboxed keeps an unknown tag from throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Being a nested static class, this table is set up by the JVM the first time sKeys is read,
     * not when the outer class loads. It holds the single entry 0 → "_all" that
     * convertBrIdToString reads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * This reverses the tag checks in getDataBinder: each key must be exactly the string that the
     * matching case compares, mapped to that case's resource id. Like InnerBrLookup, it is set up
     * on first access.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/activity_done_acitivity_0", R.layout.activity_done_acitivity);
            sKeys.put("layout/background_image_list_item_0", R.layout.background_image_list_item);
            sKeys.put("layout/background_item_view_0", R.layout.background_item_view);
            sKeys.put("layout/carousel_item_0", R.layout.carousel_item);
            sKeys.put("layout/carousel_native_ad_screen_0", R.layout.carousel_native_ad_screen);
            sKeys.put("layout/collage_item_delete_new_0", R.layout.collage_item_delete_new);
            sKeys.put("layout/crop_ratio_item_list_0", R.layout.crop_ratio_item_list);
            sKeys.put("layout/game_webview_activity_0", R.layout.game_webview_activity);
            sKeys.put("layout/image_rendering_loader_0", R.layout.image_rendering_loader);
            sKeys.put("layout/large_native_ad_main_screen_0", R.layout.large_native_ad_main_screen);
            sKeys.put("layout/large_native_ad_main_screen_new_0", R.layout.large_native_ad_main_screen_new);
            sKeys.put("layout/persist_permission_layout_0", R.layout.persist_permission_layout);
            sKeys.put("layout/premium_sku_fragment_0", R.layout.premium_sku_fragment);
            sKeys.put("layout/recent_edit_dailog_0", R.layout.recent_edit_dailog);
            sKeys.put("layout/show_app_installed_dilaog_0", R.layout.show_app_installed_dilaog);
            sKeys.put("layout/try_again_layout_0", R.layout.try_again_layout);
        }
    }
}
