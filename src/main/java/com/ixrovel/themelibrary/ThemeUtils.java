/*
 * Static helpers shared by the screens: connectivity and activity-liveness checks, device and
 * version text, and mail and share intents. They also cover the stored language and night mode
 * read through AppThemePrefrences, window bar colours, theme-colour lookups and the premium check
 * delegated to AssetUtils. The colour arrays are parallel tables indexed by the theme position
 * that getSeletedTheme reads.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdSize;
import com.ixrovel.themelibrary.paid.billingrepo.ConfirmPackDataClass;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import utils.AssetUtils;

/**
 * Static helpers shared by every screen: network and activity checks, feedback and share
 * intents, language and theme, the theme colour tables, and the premium read.
 */
public class ThemeUtils {
    /**
     * Request code for starting ThemeActivity; it differs from STORAGE_PERMISSION_REQUEST_CODE
     * (120), so the results can be told apart.
     */
    public static final int THEME_ACTIVITY_REQUEST_CODE = 121;

    /** Header value sent with content-server requests. */
    public static final String authorization = "Bearer collage-app";

    /** Glide view animation for loaded images. */
    public static final int animation = R.anim.fade_in;

    /** Theme primary colours, their names and accents, indexed by the stored theme position. */
    public static final String[] items = {"#ffffff", "#212121", "#3F51B5", "#E91E63", "#009688", "#FF9800"};
    /**
     * Read together with items at the same index: position 3 is "#E91E63", "Pink", accent
     * "#3F51B5".
     */
    public static final String[] items_color_name = {"White", "Black", "Indigo", "Pink", "Teal", "Orange"};
    public static final String[] items_color_accent = {"#FF4081", "#FFC107", "#FF4081", "#3F51B5", "#FFC107", "#3F51B5"};
    /** Positions of dark themes in {@link #items}. */
    public static final int[] indexOfDarkTheme = {1, 2, 3, 4};

    public static boolean isDeviceOnline(Context context) {
        if (context == null) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            // With no active network the capabilities lookup gives null and the result is false.
            // Only the INTERNET capability is checked, not whether the network was validated.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception e) {
            // Any failure, such as a missing network-state permission, counts as offline.
            return false;
        }
    }

    public static boolean getActivityIsAlive(Activity activity) {
        // An activity that is finishing or destroyed counts as dead, as does null.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The "no connection" sheet. */
    public static void showConnectionBottomSheet(Context context) {
        // Non-Activity contexts skip the liveness check; a null context shows nothing.
        if (context instanceof Activity && !getActivityIsAlive((Activity) context)) return;
        if (context != null) BottomSheetUtilsKt.showNetworkSheet(context);
    }

    /** Adaptive banner size for the full screen width. */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // The width is in dp and truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // A failed package lookup gives an empty string rather than null.
            return "";
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already starts with the manufacturer name, ignoring case, only the model
        // is returned, so the maker is not printed twice. Otherwise the two are joined with a
        // space.
        if (model != null && manufacturer != null && model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getDeviceConfiguration() {
        // Two lines: the device name, then the Android release and SDK level.
        return "Device - " + getDeviceName() + "\nAndroid - " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /** Opens a mail app with the feedback addressed to email. */
    public static void sendFeedBack(Activity activity, String subject, String email, String message) {
        // A mailto SENDTO intent limits the chooser to mail apps; a failure to start is logged.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (Exception e) {
            PhotoGalleryExtensionFunctionKt.logException(e);
        }
    }

    public static void sendfeedbackEmail(Context context, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // NEW_TASK on both intents lets a non-Activity context start the chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            PhotoGalleryExtensionFunctionKt.logException(e);
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, "Share");
        // The shared text is the store link built from this app's package name; NEW_TASK lets any
        // context start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Applies the stored app language (AppThemePrefrences.APP_LANGAUGE) to the activity. */
    public static void setLanguage(Activity activity) {
        if (activity == null) return;
        String language = AppThemePrefrences.GetSharedPreference(activity, AppThemePrefrences.APP_LANGAUGE);
        // A null or empty stored language leaves the current locale as it is.
        if (TextUtils.isEmpty(language)) return;
        Locale locale = new Locale(language);
        // Sets the process default locale and updates this activity's resources. Strings read
        // afterwards use the new locale, but views already inflated keep their text.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Applies the stored night-mode choice (ThemeFragment writes it). */
    public static void onActivityCreateSetTheme(Activity activity) {
        if (activity == null) return;
        boolean night = AppThemePrefrences.GetBooleanSharedPreference(activity, AppThemePrefrences.NIGHT_MODE, false);
        // Off does not force light mode: it falls back to following the system setting.
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setWindowBarColorsWhite(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        // The light-bar flags switch the bar icons to dark so they stay visible on white.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public static boolean isSystemDarkModeEnable(Context context) {
        // Masks uiMode down to its night bits, so other bits such as the UI type don't affect the
        // test.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isGreaterThanEqualsLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getSeletedTheme(Context context) {
        // Defaults to 0, the first entry of items, when nothing is stored.
        return AppThemePrefrences.GetIntSharedPreference(context, ThemeConfig.THEME, 0);
    }

    public static boolean checkThemeIsDark(int[] darkIndexes, int index) {
        // Linear scan: with indexOfDarkTheme, index 2 gives true, while 0 and 5 give false.
        for (int i : darkIndexes) {
            if (i == index) return true;
        }
        return false;
    }

    /** The premium pack list shipped as an asset, or null when it can't be read. */
    public static String loadJSONFromAsset(Activity activity) {
        try (InputStream is = activity.getAssets().open("PremiumPackData.json")) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            // The buffer is sized from available() and filled by a single read; a read of -1
            // becomes an empty string through max. A missing asset ends in null.
            return new String(buffer, 0, Math.max(read, 0), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Premium pack mapping used when Remote Config has none: empty. */
    public static ArrayList<ConfirmPackDataClass> getPackHashmap() {
        // Returns a new empty list on each call, so a caller's additions are not shared.
        return new ArrayList<>();
    }

    public static boolean isPremiumUser() {
        return AssetUtils.INSTANCE.isPremium();
    }

    public static boolean isNotPremiumUser() {
        return !isPremiumUser();
    }
}
