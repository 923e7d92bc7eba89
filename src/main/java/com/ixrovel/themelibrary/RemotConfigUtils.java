/*
 * Reads feature flags, ad switches, hour thresholds, addresses and JSON payloads from Firebase
 * Remote Config through static getters. Each getter initializes the default FirebaseApp with the
 * given context, reads FirebaseRemoteConfig.getInstance(), and in most cases catches exceptions
 * and returns a fixed fallback. Fallbacks differ per getter: some lean to enabled, some to
 * disabled, and others to null, a resource string or a caller value. setFirebaseRemoteConfig
 * installs XML defaults and, one second later, fetchFirebaseRemoteConfig fetches and activates, so
 * getters see defaults or the last activated values until then. The ad threshold getters combine a
 * remote hour count with a stored first-open time and short-circuit to false when AssetUtils
 * reports the app as ad free.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.paid.billingrepo.ConfirmPackDataClass;
import com.ixrovel.themelibrary.paid.billingrepo.PremiumConfirmingDataHolder;

import com.google.firebase.FirebaseApp;

import utils.AssetUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method is static, and the only state it relies on is the Remote Config singleton plus
 * shared preferences read through AppThemePrefrences or written by getThemeModel.
 */
public class RemotConfigUtils {
    private static String CATEGORY_LOCK_UNLOCK = "api_domain_url";
    private static String API_DOMAIN_URL = "api_domain_url";
    private static String APP_OPEN_AD_ENABLED = "app_open_ad_enabled";
    private static String ENABLE_DOWNLOADER_INTERSTITIAL_CONFIG_KEY = "gallery_downloader_inters_enabled";
    private static String ENABL_ENTRY_interstitial_CONFIG_KEY = "entry_inst_enabled";
    private static String ENABLE_BROWSER_INTERSTITIAL_CONFIG_KEY = "gallery_browser_inter_enabled";
    private static String common_banner_ad_unitid = "common_banner_ad_unitid";
    private static String first_imp_for_intr_threshold = "first_imp_for_intr_threshold";
    private static String first_imp_for_banner_threshold = "first_imp_for_banner_threshold";
    private static final String native_ab_for_media = "native_ab_for_media";
    private static String FIRST_OPEN_DARK_THEME_ENABLED="first_open_dark_theme_enabled";
    /**
     * Key for a "flag#color" string such as "false#000000"; getThemeModel caches it in preferences
     * and splits it on '#'.
     */
    private static String HOME_SCREEN_THEME_KEY="home_screen_theme_key";
    private static final String TEMPLATE_CATEGORY_ID="template_category_id";
    private static String INTERS_AT_EDIT_ENABLED="inters_at_edit_enabled";
    private static final String PRIVACY_POLICY_LINK = "privacy_policy_link";
    private static final String ENABL_Google_NATIVE_ADS_CONFIG_KEY = "google_native_enable";
    private static final String ENABLE_MUSIC_NATIVE_ADS_CONFIG_KEY = "music_native_enable";
    /**
     * The four threshold keys hold hour counts: 0 shows the ad at once, -1 never shows it, and any
     * other value is compared with hours since first open by getThresholdEnableValue.
     */
    private static final String ENABLE_INTERSTITIAL_AD_THRESHOLD = "enable_interstitial_ad_threshold_key";
    private static final String ENABLE_BANNER_AD_THRESHOLD = "enable_banner_ad_threshold_key";
    private static final String ENABLE_NATIVE_AD_THRESHOLD = "enable_native_ad_threshold_key";
    private static final String ENABLE_APP_OPEN_AD_THRESHOLD = "enable_app_open_ad_threshold_key";
    private static final String HOME_PAGE_ONBOARDING_ENABLED = "home_page_onboarding_enabled";
    private static final String WHAT_IS_NEW_PAGE_ENABLED = "what_is_new_page_enabled";
    private static final String GAME_URL = "game_url_key";
    private static final String BANNER_GAME_URL = "game_banner_url_key";
    /**
     * Key for a JSON object that getCrossPromotionData binds to AppDataResponse.
     */
    private static final String C_P_DATA_KEY = "cp_data";
    private static final String SHOW_STICKER_ENABLED = "show_sticker_enabled";
    private static final String SHOW_COLLAGE_BG_ENABLED = "show_collage_bg_enabled";
    /**
     * Key for a JSON object whose "data" member is an array of PremiumDataClass entries; the asset
     * file used as fallback must have the same shape.
     */
    private static final String PREMIUM_PACK_DATA_KEY = "premium_pack_data";
    /**
     * Key for a JSON object whose "data" array is bound to ConfirmPackDataClass entries and stored
     * in PremiumConfirmingDataHolder.
     */
    private static final String PREMIUM_MAPPING_PACKS = "premium_mapping_packs";
    private static final String HOME_AD_DISPLAY_TIME = "home_ad_display_time";
    /**
     * Key for an integer code: 1 enables both the home native and banner ads, 2 the banner only, 3
     * the native only; any other number enables neither.
     */
    private static final String HOME_PAGE_AD_TYPE = "home_page_ad_type";
    private static final String DISBALE_RESTORE_STATE = "disable_restore_state_new";
    private static final String RECENT_PHOTOS_THRESHOLD_KEY = "recent_photos_threshold";
    private static final String ENABLE_FOLDER_QUERY = "enable_folder_query";
    private static final String CAROUSEL_DATA_KEY = "carousel_data_key_new_data";
    private static final String SHOW_EDITOR_AS_LAUNCHER = "show_editor_as_launcher";
    private static final String GET_BANNER_DATA = "temp_banner_data";
    private static final String STICKER_ACTIVITY_KEY = "sticker_enabled";
    private static final String cursor_enabled = "cursor_enabled";
    private static final String TEMPLATE_DATA="template_shop_data";
    private static final String in_app_review_enable="in_app_review_enable";
    private static final String API_HIT_TIME_IN_HOURS="api_hit_time_in_hours";
    /**
     * Fallback returned by getHomeAdDisplayTime only when the remote read throws; a key that is
     * merely unset reads as 0 instead.
     */
    public static final long homeAdDisplayTime = 40;
    /**
     * Hour count returned by getApiDataUpdateTime only on exception.
     */
    private static final long API_HIT_TIME=24;
    /**
     * Key for a comma-separated list of integers, for example "3,7,15", parsed by getRateUsValue.
     */
    private static final String APP_RATEUS = "rateus_interval_new";
    private static final String APP_RATEUS_MSG = "rateus_msg";

    private static final String APP_AD_LINK = "app_ad_link";
    private static final String ENABL_ADS_CONFIG_KEY = "enable_ads_config";
    private static final String LANGUAGE_SUPPORT_ENABLE = "language_support_enable";
    private static final String HOME_CIRCLE_IMAGE_KEY = "home_circle_image_enable";
    private static final String APP_VERSION_CODE_KEY = "app_version";
    /**
     * Compile-time true, so the exception log in getPremiumPackJsonData is emitted.
     */
    private static final boolean DEBUG_FLAG = true;
    private static final String GET_HOME_SHOP_DATA="home_shop_data";
    private static String defualtCatLockString="";
    private static String merry_chrismas_splash_enabled="merry_chrismas_splash_enabled";
    private static String FPS_enabled_for_new_user="fps_enabled_for_new_user";

    private static String ENABLE_FULL_SCREEN_INTERSTITIAL_CONFIG_KEY = "gallery_photo_full_screen_inters_enabled";
    private static final String APP_SYNC_USER_PIN = "sync_user_pin";

    /**
     * Returns true only when the remote text is "true" in any letter case; an empty value, any
     * other text or an exception gives false.
     */
    public  static boolean getStickerFlagSyncFlag(@NonNull Activity activity) {
        try {
            // getInstance() needs the default FirebaseApp, so each getter initializes it first;
            // when it already exists, initializeApp returns the existing app, which makes the
            // repeated calls across getters harmless.
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(STICKER_ACTIVITY_KEY);
            return enable != null && enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only reads the flag, storing nothing: the result is true unless the remote text equals
     * "false" ignoring case, so an empty value or an exception keeps language support on.
     */
    public static boolean setLanguageSupportEnable(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(LANGUAGE_SUPPORT_ENABLE);
            return enable == null || !enable.equalsIgnoreCase("false");
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean getUserPinSyncFlag(@NonNull Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(APP_SYNC_USER_PIN);
            return enable != null && enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only "true" enables, so an empty value gives false; an exception, in contrast, gives true.
     */
    public static boolean getCusrsorModeEnableValue(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            String enable = FirebaseRemoteConfig.getInstance().getString(cursor_enabled);
            return enable != null && enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Must run on a thread with a Looper, such as the main thread, because the no-argument Handler
     * binds to the calling thread's Looper and throws without one.
     */
    public static void setFirebaseRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync((new FirebaseRemoteConfigSettings.Builder()).build());
        // These XML defaults are what every getter sees until a fetch is activated, and for any
        // key the server does not send.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
        // The fetch is posted one second later on the same thread, so values read right after this
        // call still come from the defaults.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchFirebaseRemoteConfig();
            }
        }, 1000L);
    }

    /**
     * Fetches with a 7200-second (two-hour) cache expiration; a call within two hours of the last
     * successful fetch is answered from the cache rather than the network.
     */
    public static void fetchFirebaseRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(7200).build();
        if(mFirebaseRemoteConfig != null && config != null) {
            mFirebaseRemoteConfig.setConfigSettingsAsync(config);
            mFirebaseRemoteConfig.fetch(7200).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    // Activation makes the fetched values visible to the getters; without it they
                    // stay pending. A failed fetch registers no handler, so the previously active
                    // values remain.
                    mFirebaseRemoteConfig.activate();
                }
            });
        }
    }

    public static boolean getAdsEnableValue(Activity activity) {
        try {
           FirebaseApp.initializeApp(activity.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(ENABL_ADS_CONFIG_KEY);
            if (value != null) {
                // Ads stay enabled whatever the remote value is
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * Get a remote config value to enable or disable banner ad button.
     *
     * @return true if the app ad link from remote config is not empty otherwise
     * false.
     */
    public static boolean enableAdButton(Activity activity) {
        // Get the app ad link from remote config
        String appAdLink = getAppAdLink(activity);

        // If app ad link from remote config is not empty, then enable banner ad button.
        return !TextUtils.isEmpty(appAdLink);

    }



    /**
     * Returns the raw remote text, empty when the key is unset, and null only when initialization
     * or the read throws; enableAdButton treats both empty and null as disabled.
     */
    public static String getAppAdLink(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            return firebaseRemoteConfig.getString(APP_AD_LINK);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Enable fetch video via folder. Always true, whatever the remote value is.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getEnableFetchVideoViaFolder(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(ENABLE_FOLDER_QUERY);
            // Check if value is not null
            if (value != null) {
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Enable google native ads.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getGoogleNativeAdsEnableValue(Context context) {
        // Leans to enabled: only the text "false" in any case disables, so an empty value, any
        // other text or an exception leaves Google native ads on.
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(ENABL_Google_NATIVE_ADS_CONFIG_KEY);

            if (value != null) {
                // If remote config value is false, then disable google native ad
                if (value.equalsIgnoreCase("false")) {
                    // Disable google native ads
                    return false;
                }

            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Enable music native ads by default is false.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getMusicNativeAdsEnableValue(Context context) {
        // Same check as the Google native getter with the opposite default: only "true" in any
        // case enables, and every other outcome disables.
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(ENABLE_MUSIC_NATIVE_ADS_CONFIG_KEY);

            if (value != null) {
                // If remote config value is true, then show music native ad
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Gets the banner threshold value. If the value is 0 then show ad otherwise check difference
     * of first time app open and current time. If time difference is greater than threshold then
     * show ad otherwise not show.
     *
     * @param context the context
     * @return the banner threshold value
     */
    public static boolean getBannerThresholdValue(Context context) {
        // The ad-free check runs before any remote read, so a purchase overrides whatever
        // threshold the server sends.
        if(isAdDisable())
            return false;
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // An unset key reads as 0 through getLong, which lands in the show-now branch below.
            long threshold = firebaseRemoteConfig.getLong(ENABLE_BANNER_AD_THRESHOLD);
            // Read with default 0, so when no first-open time was stored the elapsed time equals
            // the whole epoch time and any positive threshold is already passed.
            long firstTimeAppOpen = AppThemePrefrences.GetLongSharedPreference(context,
                    "FIRST_TIME_APP_OPEN", 0);
            if (threshold == 0) {
                return true;
            } else if (threshold == -1) {
                return false;
            }
            // Example: threshold 24 with first open 10 hours ago gives 36,000,000 ms elapsed
            // against 86,400,000 ms, so false; after 25 hours it turns true. A negative threshold
            // other than -1 makes the limit negative, so it passes.
            return getThresholdEnableValue(firstTimeAppOpen, threshold);
        } catch (Exception e) {
        }
        // Reached only when something above throws; errors show the ad.
        return true;
    }


    /**
     * Gets the interstitial threshold value. If the value is 0 then show ad otherwise check difference
     * of first time app open and current time. If time difference is greater than threshold then
     * show ad otherwise not show.
     *
     * @param context the context
     * @return the interstitial threshold value
     */
    public static boolean getInterstitialThresholdValue(Context context) {

        // Same decision table as the banner getter: ad free gives false, 0 gives true, -1 gives
        // false, otherwise hours since first open decide.
        if(isAdDisable())
            return false;
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            long threshold = firebaseRemoteConfig.getLong(ENABLE_INTERSTITIAL_AD_THRESHOLD);
            long firstTimeAppOpen = AppThemePrefrences.GetLongSharedPreference(context,
                    "FIRST_TIME_APP_OPEN", 0);
            if (threshold == 0) {
                return true;
            } else if (threshold == -1) {
                return false;
            }
            return getThresholdEnableValue(firstTimeAppOpen, threshold);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Gets native threshold value. If the value is 0 then show ad otherwise check difference
     * of first time app open and current time. If time difference is greater than threshold then
     * show ad otherwise not show.
     *
     * @param context the context
     * @return the native threshold value
     */
    public static boolean getNativeThresholdValue(Context context) {
        try {
            // Here the ad-free check sits inside the try, so an exception from AssetUtils falls
            // through to the final true instead of propagating to the caller.
            if(isAdDisable())
                return false;
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            long threshold = firebaseRemoteConfig.getLong(ENABLE_NATIVE_AD_THRESHOLD);

            long firstTimeAppOpen = AppThemePrefrences.GetLongSharedPreference(context,
                    "FIRST_TIME_APP_OPEN", 0);

            if (threshold == 0) {
                return true;
            } else if (threshold == -1) {
                return false;
            }
            return getThresholdEnableValue(firstTimeAppOpen, threshold);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Gets app open threshold value. If the value is 0 then show ad otherwise check difference
     * of first time app open and current time. If time difference is greater than threshold then
     * show ad otherwise not show.
     *
     * @param context the context
     * @return the app open  threshold value
     */
    public static boolean getAppOpenThresholdValue(Context context) {
        // Same ad-free check and threshold table as the other three threshold getters, applied to
        // the app open ad key.
        if(isAdDisable())
            return false;
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            long threshold = firebaseRemoteConfig.getLong(ENABLE_APP_OPEN_AD_THRESHOLD);
            long firstTimeAppOpen = AppThemePrefrences.GetLongSharedPreference(context,
                    "FIRST_TIME_APP_OPEN", 0);
            if (threshold == 0) {
                return true;
            } else if (threshold == -1) {
                return false;
            }
            return getThresholdEnableValue(firstTimeAppOpen, threshold);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * returns true Are difference between first time app open and current time is greater
     * than firebase threshold value
     *
     * @param firstTimeAppOpen the first time app opened time
     * @param threshold        the threshold value in hours from firebase remote config
     * @return true if difference between first time app open time and current time is greater
     * than firebase threshold value
     */
    public static boolean getThresholdEnableValue(long firstTimeAppOpen, long threshold) {
        // Converts hours to milliseconds in long arithmetic, since threshold is long, and requires
        // strictly more elapsed time. Example: threshold 2 is 7,200,000 ms, so exactly two hours
        // after first open still gives false.
        return System.currentTimeMillis() - firstTimeAppOpen > threshold * 60 * 60 * 1000;
    }

    /**
     * Gets api data update time.
     *
     * @param context the context
     * @return the api data update time
     */
    public static long getApiDataUpdateTime(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Returns the remote hour count unchanged; an unset key reads as 0, and API_HIT_TIME
            // applies only when the read throws.
            return firebaseRemoteConfig.getLong(API_HIT_TIME_IN_HOURS);
        } catch (Exception e) {
            return API_HIT_TIME;
        }
    }


    /**
     * Is ad disable boolean.
     *
     * @return the boolean
     */
    public static boolean isAdDisable() {
        // Delegates entirely to AssetUtils; each of the four get…ThresholdValue getters consults
        // it before using any remote value.
        return AssetUtils.INSTANCE.isAdFree();
    }

    public static boolean getEditorAsLauncherEnable(@NonNull Context context) {
        try {
            FirebaseApp.initializeApp(context);
            // getBoolean reads an unset key as false, which matches the exception fallback here.
            return FirebaseRemoteConfig.getInstance().getBoolean(SHOW_EDITOR_AS_LAUNCHER);
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Gets carousel data.
     *
     * @param context the context
     * @return the carousel data
     */
    public static String getCarouselData(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Returns the raw text, empty when unset; null only when something throws.
            return firebaseRemoteConfig.getString(CAROUSEL_DATA_KEY);
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Get home page ad enable values
     *
     * @param context the context
     * @return the home page ad int value
     */
    public static int getHomePageAdIntValue(Context context) {


        // Unlike most getters this one has no catch, so exceptions from initialization or from
        // Integer.parseInt on non-numeric text reach the caller and both getHomePageEnable
        // methods.
        FirebaseApp.initializeApp(context.getApplicationContext());
        String value = FirebaseRemoteConfig.getInstance().getString(HOME_PAGE_AD_TYPE);
        // An empty value, meaning the key is unset both remotely and in the defaults, falls back
        // to code 2, banner only.
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        // Default value is 2
        return 2;
    }


    /**
     * Gets home page enable home native ad. True when home ad value is 1 or 3.
     *
     * @param context the context
     * @return the home page enable home native ad
     */
    public static boolean getHomePageEnableHomeNativeAd(Context context) {
        // Example: code 3 gives true here and false for the banner; code 2 gives false here.
        int value = getHomePageAdIntValue(context);
        if (value == 1) {
            return true;
        } else {
            return value == 3;
        }
    }

    /**
     * Gets home page enable home banner ad.
     * Default value for this boolean is true because default home ad value is 2.
     *
     * @param context the context
     * @return the home page enable home banner ad
     */
    public static boolean getHomePageEnableHomeBannerAd(Context context) {
        // Codes 1 and 2 enable the banner; 3 and any other number do not.
        int value = getHomePageAdIntValue(context);
        if (value == 1) {
            return true;
        } else {
            return value == 2;
        }
    }

    /**
     * Returns the raw text, empty when unset; null only when initialization or the read throws.
     */
    public static String getBannerdata(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return firebaseRemoteConfig.getString(GET_BANNER_DATA);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Gets home ad display time.
     *
     * @param context the context
     * @return the home ad display time
     */
    public static long getHomeAdDisplayTime(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // An unset key yields 0 here, not homeAdDisplayTime; the value is logged before it is
            // returned.
            long value = firebaseRemoteConfig.getLong(HOME_AD_DISPLAY_TIME);
            Log.d("@time","getHomeAdDisplayTime: "+value);
            return value;
        } catch (Exception ignored) {
        }
        return homeAdDisplayTime;
    }

    /**
     * Gets cp data.
     *
     * @param context the context
     * @return the cp data
     */
    public static AppDataResponse getCrossPromotionData(Activity context) {
        // The full remote text is logged, parsed with org.json, re-serialized and bound to
        // AppDataResponse by Gson; malformed JSON throws inside the try, so the caller gets null,
        // the same as for an empty value.
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(C_P_DATA_KEY);

            if (value != null && !TextUtils.isEmpty(value)) {
                Log.d("@a", value);
                org.json.JSONObject jsonObject = new org.json.JSONObject(value);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures AppDataResponse as the target type for
                // Gson.
                Type type = new TypeToken<AppDataResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);
            }
            return null;
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Gets game url.
     *
     * @param context the context
     * @return the game url
     */
    public static String getGameUrl(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            // Returns the raw remote text, empty when unset; null only on exception.
            return FirebaseRemoteConfig.getInstance().getString(GAME_URL);
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Gets banner game url.
     *
     * @param context the context
     * @return the banner game url
     */
    public static String getBannerGameUrl(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getString(BANNER_GAME_URL);
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Gets privacy policy url.
     *
     * @param context the context
     * @return the privacy policy url
     */
    public static String getPrivacyPolicyUrl(Context context) {
        // The built-in address is kept when the remote value is empty or the read throws; a
        // non-empty remote value replaces it.
        String defaultUrl = "https://www.app-site.example/gallery-policy";

        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(PRIVACY_POLICY_LINK);
            if(!TextUtils.isEmpty(value)){
                defaultUrl = value;
            }
        } catch (Exception ignored) {
        }

        return defaultUrl;
    }


    /**
     * Show sticker from fire base config boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean showStickerFromFireBaseConfig(Context context) {
        try {

            FirebaseApp.initializeApp(context.getApplicationContext());
            // Only "true" in any case shows stickers; an empty value, other text or an exception
            // hides them.
            String value = FirebaseRemoteConfig.getInstance().getString(SHOW_STICKER_ENABLED);
            if (value != null) {
                // If remote config value is true, Show sticker
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }


    /**
     * Same pattern as the sticker flag: only "true" in any case enables the collage backgrounds,
     * and everything else, including exceptions, disables them.
     */
    public static boolean showCollageBackgroundConfig (Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(SHOW_COLLAGE_BG_ENABLED);
            if (value != null) {
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored){}
        return false;
    }

    /**
     * Two sources share one parse: the remote text when non-empty, otherwise asset JSON loaded
     * through ThemeUtils with the activity, while context only serves initialization. Both must be
     * an object whose "data" member is an array; a missing "data" throws, so the result is null,
     * as it is for an empty asset text.
     */
    public static List<PremiumDataClass> getPremiumPackJsonData(Context context, Activity activity) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(PREMIUM_PACK_DATA_KEY);
            if (value != null && !TextUtils.isEmpty(value)) {
                Log.d("@a", value);
                org.json.JSONObject jsonObject = new org.json.JSONObject(value);
                // get returns the org.json array, and its toString gives JSON text that Gson binds
                // to a list of PremiumDataClass.
                Object payload = jsonObject.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<PremiumDataClass>>() {
                }.getType();
                return gson.fromJson(payload.toString(), type);
            } else {
                Log.d("@a", "hardcoded");
                String jsonData = ThemeUtils.loadJSONFromAsset(activity);
                if (jsonData != null && !TextUtils.isEmpty(jsonData)) {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonData);
                    Object payload = jsonObject.get("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<PremiumDataClass>>() {
                    }.getType();
                    return gson.fromJson(payload.toString(), type);
                }
            }
            return null;
        } catch (Exception ignored) {
            if(DEBUG_FLAG)
            Log.d("exception",ignored.getMessage());
        }
        return null;
    }

    /**
     * Returns nothing; it stores the pack list in PremiumConfirmingDataHolder, using the remote
     * "data" array when present and ThemeUtils.getPackHashmap() for an empty value or any
     * exception, so readers of the holder depend on this having run.
     */
    public static void getConfirmJsonPackDetails(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(PREMIUM_MAPPING_PACKS);
            if (value != null && !TextUtils.isEmpty(value)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(value);
                Object payload = jsonObject.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<ConfirmPackDataClass>>() {
                }.getType();
                List<ConfirmPackDataClass> dataClassList = gson.fromJson(payload.toString(), type);
                // The ArrayList cast holds because Gson builds an ArrayList when asked for a List
                // type.
                PremiumConfirmingDataHolder.Companion.setFinalDataList((ArrayList<ConfirmPackDataClass>) dataClassList);


            }else{
                PremiumConfirmingDataHolder.Companion.setFinalDataList(ThemeUtils.getPackHashmap());
            }
        } catch (Exception ignored) {
            PremiumConfirmingDataHolder.Companion.setFinalDataList(ThemeUtils.getPackHashmap());
        }
    }

    /**
     * Returns the built-in image address for any non-null context and null for a null one; no
     * remote key is read here.
     */
    public static String getTemplateHomeBannerUrl(Context context) {
        String templateBannerUrl="https://content.assets.example/img/default/Notification/7d46b8c7-ae8c-4e79-99c8-289f5b1739d8.jpg";
      if(context==null) {
            return null;
        }
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return templateBannerUrl;
        }catch (Exception ignored) {
        }
        return null;
    }

    public static long getTemplatecategory(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Reads the same key that getcategoryid reads as text; here an unset key yields 0,
            // which is logged before it is returned.
            long value = firebaseRemoteConfig.getLong(TEMPLATE_CATEGORY_ID);
            Log.d("@time","getTemplatecategory: "+value);
            return value;
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * A null context gives false before Firebase is touched; an unset key also reads as false.
     */
    public static Boolean getCarouselEnable(Context context) {
        try {
            if(context==null) {
                return false;
            }
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getBoolean("home_carousel_flag");
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Reads the same key that getBannerGameUrl returns as text, here interpreted as a boolean. A
     * null context returns a null Boolean, so callers that unbox it must check first; an exception
     * gives true.
     */
    public static Boolean getGameBannerUrl(Context context) {
        if(context==null) {
            return null;
        }
        try {
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getBoolean(BANNER_GAME_URL);
        } catch (Exception ignored) {
            return true;
        }
    }


    /**
     * Fallback chain: the non-empty remote ad unit, then the non-empty string resource, and
     * finally the resource value as it stands.
     */
    public static String getCommonBannerAdUnit(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(common_banner_ad_unitid);
            if(!TextUtils.isEmpty(value)) {
                return value;
            }
            else {
                String bannerString=context.getResources().getString(R.string.banner_ad_unit_id);
                if(!TextUtils.isEmpty(bannerString)) {
                    return bannerString;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached after an exception or when both the remote and resource strings are empty; this
        // final resource read sits outside the try.
        return context.getResources().getString(R.string.banner_ad_unit_id);
    }

    public static boolean getHomePageQuery(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(HOME_PAGE_ONBOARDING_ENABLED);
            // No null check is needed on the result, since getString returns an empty string for
            // an unset key; only "true" in any case enables.
            return enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getWhatIsNewPageEnable(Activity activity){
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(WHAT_IS_NEW_PAGE_ENABLED);
            // Same rule as the onboarding flag: only "true" in any case enables, and an exception
            // gives false.
            return enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getInAppReviewEnable(@NonNull Context context) {
        try {
            FirebaseApp.initializeApp(context);
            // An unset key reads as false through getBoolean, matching the exception fallback.
            return FirebaseRemoteConfig.getInstance().getBoolean(in_app_review_enable);
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Reads a literal key, separate from the one getInterstitialEntryAdsEnableValue uses; a null
     * context or an exception gives false.
     */
    public static Boolean getEntryInterstitialAdConfig(@NonNull Context context) {
        try {
            if(context==null) {
                return false;
            }
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getBoolean("home_entry_interstitial_ad_key");
        } catch (Exception ignored) {
            return false;
        }
    }

    public static String getRateUsPositiveButtonMessage(Activity activity) {
        // Returns an empty string without reading Remote Config.
        return "";
    }

    /**
     * Gets the rateUs value from Rate us interval value in Firebase
     * @param activity the activity instance
     * @return the rate us intervals
     */
    public static Integer[] getRateUsValue(Activity activity) {
        // Splits the remote text on commas and parses each piece: "3,7,15" gives {3, 7, 15}.
        // Spaces are not trimmed, so "3, 7" throws and falls back to
        // Constants.RATE_US_SHOWING_INDEXS; an empty value splits into one empty piece, which also
        // throws and falls back.
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(APP_RATEUS);
            if(value!=null) {
                List<String> stringList = Arrays.asList(value.split(","));
                if (stringList != null) {
                    Integer[] integerResult = new Integer[stringList.size()];
                    for (int i = 0; i < stringList.size(); i++) {
                        integerResult[i] = Integer.parseInt(stringList.get(i));
                    }
                    return integerResult;
                }
            }
        } catch (Exception e) {
        }
        return Constants.RATE_US_SHOWING_INDEXS;
    }

    /**
     * ThemeUtils.setLanguage runs on the activity before the read; an empty remote message or an
     * exception returns the rate_msg_tille string resource instead.
     */
    public static String getRateUsMessage(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            ThemeUtils.setLanguage(activity);
            String msg = FirebaseRemoteConfig.getInstance().getString(APP_RATEUS_MSG);
            if(TextUtils.isEmpty(msg)) {
                msg=activity.getResources().getString(R.string.rate_msg_tille);
            }
            return msg;
        } catch (Exception e) {
            return activity.getResources().getString(R.string.rate_msg_tille);
        }
    }

    /**
     * Returns the category key as text, empty when unset or on exception; getTemplatecategory
     * reads the same key as a long.
     */
    public static String getcategoryid(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            ThemeUtils.setLanguage(activity);
            String msg = FirebaseRemoteConfig.getInstance().getString(TEMPLATE_CATEGORY_ID);
            if(TextUtils.isEmpty(msg)) {
                msg="";
            }
            return msg;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Example: "57" gives 57; an empty or non-numeric value, or any exception, gives 0.
     */
    public static int getRemoteConfigAppVersionCode(Activity activity) {
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(APP_VERSION_CODE_KEY);
            if(!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static boolean getHomeCircleImageEnableValue(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseApp.initializeApp(context);
            // An unset key reads as false, the same as the exception fallback.
            return FirebaseRemoteConfig.getInstance().getBoolean(HOME_CIRCLE_IMAGE_KEY);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Gets home feature banner enable or not.
     *
     * @param context the context
     * @return the home feature banner config value
     */
    public static Boolean getHomeFeatureBannerConfig(Context context) {
        // A null context returns a null Boolean; an unset key reads as false, while an exception
        // gives true.
        if (context == null) {
            return null;
        }
        try {
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getBoolean("home_feature_banner_config_key");
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * Has no catch, so exceptions from initialization or the read reach the caller; only the
     * remote text "true" in any case enables the resume app open ad.
     */
    public static boolean getAppOpenAdsEnableValueForResume(@NonNull Application context) {
        FirebaseApp.initializeApp(context.getApplicationContext());
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String value = firebaseRemoteConfig.getString(APP_OPEN_AD_ENABLED);
        // Check if value is not null
        return value != null && value.equalsIgnoreCase("true");
    }

    /**
     * A null activity gives false before Firebase is touched; otherwise only "true" in any case
     * enables the downloader interstitial.
     */
    public static boolean getInterstitialDownloaderAdsEnableValue(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (firebaseRemoteConfig != null) {
                String value = firebaseRemoteConfig.getString(ENABLE_DOWNLOADER_INTERSTITIAL_CONFIG_KEY);
                if (value != null) {
                    // If remote config value is true, then show downloader interstitial ad
                    if (value.equalsIgnoreCase("true")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Disable interstitial ad if something goes wrong
            return false;
        }
    }


    /**
     * Only "true" in any case turns this media view variant on; an empty value, other text or an
     * exception leaves it off.
     */
    public static boolean getNativeAdABForMediaView(Context context) {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            String value = FirebaseRemoteConfig.getInstance().getString(native_ab_for_media);
            if (value != null) {
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Same rule: only "true" in any case enables, and an exception gives false.
     */
    public static boolean getFPSEnabledValue(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            String value = FirebaseRemoteConfig.getInstance().getString(FPS_enabled_for_new_user);
            if (value != null) {
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Same rule: only "true" in any case enables the seasonal splash, and everything else disables
     * it.
     */
    public static boolean getMerryChrismasEnabledValue(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            String value = FirebaseRemoteConfig.getInstance().getString(merry_chrismas_splash_enabled);
            if (value != null) {
                if (value.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Two gates: the remote flag must be "true", then getFirstImpressionThresholdForInterstitial
     * must pass. Example: flag "true", threshold "24" and first splash open 30 hours ago give
     * true; 10 hours ago gives false.
     */
    public static boolean getInterstitialEntryAdsEnableValue(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (firebaseRemoteConfig != null) {
                String value = firebaseRemoteConfig.getString(ENABL_ENTRY_interstitial_CONFIG_KEY);
                if (value != null) {
                    // If remote config value is true, then check the first impression threshold
                    if (value.equalsIgnoreCase("true")) {
                        return getFirstImpressionThresholdForInterstitial(activity);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Disable interstitial ad if something goes wrong
            return false;
        }
    }


    public static boolean getInterstitialFullScreenAdsEnableValue(Activity activity) {
        // Returns false without reading Remote Config; the activity argument is not used.
        return false;
    }

    /**
     * A null activity gives false; otherwise only "true" in any case enables the browser
     * interstitial, and an exception disables it.
     */
    public static boolean getInterstitialBrowserAdsEnableValue(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            FirebaseApp.initializeApp(activity.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (firebaseRemoteConfig != null) {
                String value = firebaseRemoteConfig.getString(ENABLE_BROWSER_INTERSTITIAL_CONFIG_KEY);
                if (value != null) {
                    // If remote config value is true, then show browser interstitial ad
                    if (value.equalsIgnoreCase("true")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Disable interstitial ad if something goes wrong
            return false;
        }
    }

    /**
     * Gets application context first impression from firebase for interstitial.
     *
     * @param context the context
     * @return the first impression from firebase for interstitial with respect to open time
     */

    public static boolean getFirstImpressionThresholdForInterstitial(Context context)
    {
        // This 24-hour starting value is replaced before the comparison on every path that reaches
        // it.
        long threshold=24 * 60 * 60 * 1000;

        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String time = firebaseRemoteConfig.getString(first_imp_for_intr_threshold);
            if(!TextUtils.isEmpty(time)) {
                // The product is computed in long, so large remote hour values do not wrap. A
                // non-numeric value throws, and the catch below then returns true.
                threshold=Integer.parseInt(time)*60L*60*1000;
            } else {
                // An empty remote value shows the interstitial at once, without consulting the
                // stored open time.
                return true;
            }


                long openedTime=AppThemePrefrences.GetLongSharedPreference(context,
                        "SPLASH_OPENED_TIME_AT_FIRST_LAUNCH");
                long timeCurrent=System.currentTimeMillis();

              // Inclusive comparison, unlike getThresholdEnableValue. Example: threshold "2" is
              // 7,200,000 ms; a first splash open 3 hours ago gives 10,800,000 ms elapsed, so
              // true.
              return ((timeCurrent-openedTime) >= threshold);


        } catch (Exception ignored) {
        }
        return true;

    }


    /**
     * Gets application context first impression from firebase for banner.
     * The remote value is fetched, but a threshold of 0 hours is used.
     *
     * @param context the context
     * @return the first impression from firebase for banner with respect to open time
     */

    public static boolean getFirstImpressionThresholdForBanner(Context context)
    {
        long threshold=2 * 60 * 60 * 1000;

        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.getString(first_imp_for_banner_threshold);
            String time = "0";
            if(!TextUtils.isEmpty(time)) {
                threshold=Integer.parseInt(time)*60*60*1000;
            } else {
                return true;
            }


            long openedTime=AppThemePrefrences.GetLongSharedPreference(context,
                    "SPLASH_OPENED_TIME_AT_FIRST_LAUNCH");
            long timeCurrent=System.currentTimeMillis();

            // With a zero threshold this passes whenever the stored open time is not later than
            // the current time.
            return ((timeCurrent-openedTime) >= threshold);


        } catch (Exception ignored) {
        }
        return true;

    }

    public static int getRecentPhotosThreshold(Context context)
    {
        try {
            FirebaseApp.initializeApp(context.getApplicationContext());
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String value = firebaseRemoteConfig.getString(RECENT_PHOTOS_THRESHOLD_KEY);
            if(value != null) {
                // getString gives an empty string, not null, for an unset key, so that case
                // reaches parseInt, throws and returns 4; "6" gives 6.
                return Integer.parseInt(value);
            }
        } catch (Exception ignored) {
        }
        return 4;
    }

    public static String getTemplatedata(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Returns the raw text, empty when unset; null only on exception.
            return firebaseRemoteConfig.getString(TEMPLATE_DATA);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getHomeShopData(Context context) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Reads the key once to log it and again to return it.
            Log.d("Home_shop_data", "" + firebaseRemoteConfig.getString(GET_HOME_SHOP_DATA));
            return firebaseRemoteConfig.getString(GET_HOME_SHOP_DATA);
        } catch (Exception e) {
            Log.d("Home_shop_data", e + e.getMessage());
            return null;
        }
    }

    public static boolean getDisableSaveInstanceFlag(@NonNull Context context) {
        try {
            // With system dark mode on, the result is true before any remote read; otherwise only
            // "true" in any case enables.
            if(ThemeUtils.isSystemDarkModeEnable(context)) {
                return true;
            }
            FirebaseApp.initializeApp(context.getApplicationContext());
            String enable = FirebaseRemoteConfig.getInstance().getString(DISBALE_RESTORE_STATE);
            return enable != null && enable.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    public static String getApiDomainUrl(Context context,String defaultUrl) {
        try {
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String url = firebaseRemoteConfig.getString(API_DOMAIN_URL);
            // An empty remote value or an exception falls back to the caller's defaultUrl.
            if(!TextUtils.isEmpty(url)) {
                return url;
            }
        }catch (Exception ignored){

        }
        return defaultUrl;
    }


    /**
     * Get a remote config value from firebase to set a home carousel image.
     *
     * @param context the context
     * @return the carousel premium url
     */
    public static String getPremiumUrl(@NonNull Context context) {
        try {
            FirebaseApp.initializeApp(context);
            // Returns the raw text, empty when unset; null only on exception.
            return FirebaseRemoteConfig.getInstance().getString("home_carousel_premium_url");
        } catch (Exception ignored) {

        }
        return null;
    }

    public static String getPremiumCategory(Context context) {
        // A null context or an exception gives null; otherwise the raw remote text, empty when
        // unset.
        if(context==null) {
            return null;
        }
        try {
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getString("premium_category_new");
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String getShopUpdateData(Context context) {
        // Same pattern: a null context or an exception gives null, otherwise the raw text.
        if(context==null) {
            return null;
        }
        try {
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getString("shop_new_update_key");
        } catch (Exception ignored) {
            return null;
        }
    }


    /**
     * Gets the home screen ui flag.
     *
     * @param context the context
     * @return the home screen flag, true by default
     */
    public static Boolean homeScreenUiControl(Context context) {
        try {
            // A null context or an exception gives true, but an unset key reads as false through
            // getBoolean.
            if(context==null) {
                return true;
            }
            FirebaseApp.initializeApp(context);
            return FirebaseRemoteConfig.getInstance().getBoolean("home_screen_new");
        } catch (Exception ignored) {
            return true;
        }
    }

    public static int templateGridUiControl(Context context) {
        try {
            if(context==null) {
                Log.d("GRID_COUNT","context== null ");
                return 3;
            }
            FirebaseApp.initializeApp(context);
            String girdCount=FirebaseRemoteConfig.getInstance().getString("template_grid_count");
            // Unset or non-numeric text makes parseInt throw, giving 3 columns; "4" gives 4.
            return Integer.parseInt(girdCount);
        } catch (Exception ignored) {
            return 3;
        }
    }

    /**
     * A non-empty remote value is saved to the HOME_SCREEN_THEME preferences, and the stored value
     * is what gets parsed, so the last remote value survives later empty reads; any exception
     * returns null.
     */
    public static ThemeModel getThemeModel(Context context) {
        SharedPreferences shared=null;
        try {
            FirebaseApp.initializeApp(context);
            String carousel = FirebaseRemoteConfig.getInstance().getString(HOME_SCREEN_THEME_KEY);
            shared = context.getSharedPreferences("HOME_SCREEN_THEME", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty(carousel)) {
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("HOME_SCREEN_THEME_KEY", carousel);
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the getString below already sees the new value.
                editor.apply();
            }
            String value =shared.getString("HOME_SCREEN_THEME_KEY","true#ffffff");
            if(!TextUtils.isEmpty(value)) {
                String[] result = value.split("#");
                if(result !=null && result.length>1) {
                    // Boolean.parseBoolean treats anything but "true" in any case as false:
                    // "false#000000" gives ThemeModel(false, "000000").
                    boolean isWhite=Boolean.parseBoolean(result[0]);
                    String color=result[1];
                    return new ThemeModel(isWhite,color);
                }
            }
            // Reached when the stored text has no '#' and so splits into one part; the result
            // matches the built-in default "true#ffffff".
            return  new ThemeModel(true,"ffffff");
        } catch (Exception e ) {
            return null;
        }
    }
}
