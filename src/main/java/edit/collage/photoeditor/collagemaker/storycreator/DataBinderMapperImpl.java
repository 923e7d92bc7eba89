/*
 * Maps layout resource ids and view tags to binding classes for the data binding library.
 * getDataBinder looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get a local code from 1
 * to 9. It then checks the root view's tag against the expected "layout/<name>_0" string before it
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable index
 * into its name. Both lookup tables are static, filled once when the class is initialized and only
 * read afterwards.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityAllowPermissionBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityCollageHomeScreen1BindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityCollageHomeScreenBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityOnboardingBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityOpenSettingsBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityPrivacyPolicyBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivitySettingsBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.LegalpolicyScreenBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.databinding.PremiumTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these nine.
   */
  private static final int LAYOUT_ACTIVITYALLOWPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYCOLLAGEHOMESCREEN = 2;

  private static final int LAYOUT_ACTIVITYCOLLAGEHOMESCREEN1 = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYOPENSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_LEGALPOLICYSCREEN = 8;

  private static final int LAYOUT_PREMIUMTAG = 9;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 9 matches the nine
   * put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_allow_permission, LAYOUT_ACTIVITYALLOWPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_collage_home_screen, LAYOUT_ACTIVITYCOLLAGEHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_collage_home_screen1, LAYOUT_ACTIVITYCOLLAGEHOMESCREEN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_open_settings, LAYOUT_ACTIVITYOPENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.legalpolicy_screen, LAYOUT_LEGALPOLICYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.premium_tag, LAYOUT_PREMIUMTAG);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id owned by another module is not a key here, so get yields 0, the if
    // block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag cannot match any expected string, so it gets its own error before the switch
      // picks a layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLOWPERMISSION: {
          // Only the "_0" tag is accepted, and any other tag for this layout throws instead of
          // returning null. Calling equals on the literal means a tag that is not a String simply
          // fails the test.
          if ("layout/activity_allow_permission_0".equals(tag)) {
            return new ActivityAllowPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allow_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLAGEHOMESCREEN: {
          if ("layout/activity_collage_home_screen_0".equals(tag)) {
            return new ActivityCollageHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collage_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLAGEHOMESCREEN1: {
          if ("layout/activity_collage_home_screen1_0".equals(tag)) {
            return new ActivityCollageHomeScreen1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collage_home_screen1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSETTINGS: {
          if ("layout/activity_open_settings_0".equals(tag)) {
            return new ActivityOpenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALPOLICYSCREEN: {
          if ("layout/legalpolicy_screen_0".equals(tag)) {
            return new LegalpolicyScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legalpolicy_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMTAG: {
          if ("layout/premium_tag_0".equals(tag)) {
            return new PremiumTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a local code of 0, because every known code either returns a binding or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined: for a known layout this throws when that tag is
      // missing and otherwise falls through to null, the same result as an unknown layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/premium_tag_0" gives R.layout.premium_tag, while "layout/premium_tag_1"
    // is absent and gives 0. The null check on tmpVal avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 return null, because SparseArray.get returns null for a key it does not
    // hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the other modules this one depends on; the capacity of 8 matches the
    // eight add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrelin.imageeditor.DataBinderMapperImpl());
    result.add(new com.example.backgroundremover.DataBinderMapperImpl());
    result.add(new com.ixrovel.api.DataBinderMapperImpl());
    result.add(new com.ixrovel.shop.DataBinderMapperImpl());
    result.add(new com.ixrovel.story.maker.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    result.add(new ja.burhanrashid52.photoeditor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all", and indices 1 to 4 name the binding variables in the order they are put.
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
   * The keys are exactly the tag strings that getDataBinder compares against, so getLayoutId and
   * getDataBinder accept the same tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_allow_permission_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_allow_permission);
      sKeys.put("layout/activity_collage_home_screen_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_collage_home_screen);
      sKeys.put("layout/activity_collage_home_screen1_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_collage_home_screen1);
      sKeys.put("layout/activity_onboarding_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_onboarding);
      sKeys.put("layout/activity_open_settings_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_open_settings);
      sKeys.put("layout/activity_privacy_policy_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_settings_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_settings);
      sKeys.put("layout/legalpolicy_screen_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.legalpolicy_screen);
      sKeys.put("layout/premium_tag_0", edit.collage.photoeditor.collagemaker.storycreator.R.layout.premium_tag);
    }
  }
}
