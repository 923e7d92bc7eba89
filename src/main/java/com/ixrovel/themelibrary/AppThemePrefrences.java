/*
 * Static helpers that read and write one named SharedPreferences file in private mode, so every
 * getter and setter here shares the same key space; the class also reports the app version code
 * and the current time. Getters check contains first and return a fixed or caller-given default
 * when the key is absent, and most also return that default when the context is null. Setters
 * write with apply. The class also defines the key names that callers use with these helpers.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class AppThemePrefrences {
    /**
     * Some stored key strings differ from the constant names; for example, BRIGHTNESS is kept
     * under bri and APP_LANGAUGE_ITEM_POS under position, so search by the string value when
     * inspecting stored data.
     */
    public static final String FIRST_TIME_APP_OPEN = "FIRST_TIME_APP_OPEN";
    public static final String LIST_COLUMN_COUNT_IN_PHOTO_LIST = "LIST_COLUMN_COUNT_IN_PHOTO_LIST_FRAGMENT";
    public static final String SPLASH_OPENED_TIME_AT_FIRST_LAUNCH = "SPLASH_OPENED_TIME_AT_FIRST_LAUNCH";
    public static final String DO_NOT_ASK_DENY = "DO_NOT_ASK_DENY";
    public static final String LASTOPENTIME = "LASTOPENTIME";
    public static final String INTERSTITIAL_AD_OPENED_TIME = "INTERSTITIAL_AD_OPENED_TIME";
    public static final String ON_BOARDING_SHOW = "ON_BOARDING_SHOW";
    public static final String LIST_COLUMN_COUNT = "LIST_COLUMN_COUNT";
    public static final String VIDEO_SORT_BY = "VIDEO_SORT_BY";
    public static final String BRIGHTNESS = "bri";
    public static final String NIGHT_MODE = "PNIGHT_MODE";
    public static final String PYO_ALL_ACCESS="PYO_ALL_ACCESS";
    public static final String PYO_SKU="PYO_SKU";
    public static final String PYO_ONLY_AD_FREE="PYO_ONLY_AD_FREE";
    public static final String PYO_JSON_DATA="PYO_JSON_DATA";
    public static final String PYO_USER="YOYO_DONE";
    public static final String APP_LANGAUGE="APP_LANGAUGE";
    public static final String APP_LANGAUGE_NAME="APP_LANGAUGE_NAME";
    public static final String APP_LANGAUGE_ITEM_POS="position";


    public static final String PYO_ORD="PYO_ORD";
    public static final String PYO_TOKN="PYO_TOKN";
    public static final String PYO_STATE="PYO_STATE";
    public static final String PYO_TIME_STAMP="PYO_TIME_STAMP";


    /**
     * Returns false for a null context, a null key or a missing key; a value of another type
     * stored under the key makes getBoolean throw ClassCastException.
     */
    public static boolean GetBooleanSharedPreference(Context mContext, String as)
    {
        if(mContext!=null && as!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getBoolean(as, false);
            else
                return false;
        }
        return false;
    }
    /**
     * Same as above, but defaultValue replaces false in all three fallback cases; for example, a
     * missing key with defaultValue true yields true.
     */
    public static boolean GetBooleanSharedPreference(Context mContext, String as,boolean defaultValue)
    {
        if(mContext!=null && as!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getBoolean(as, defaultValue);
            else
                return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Unlike the guarded getters, this one needs a non-null context; a missing key yields 0f.
     */
    public static float GetFloatSharedPreference(Context mContext, String as)
    {
        android.content.SharedPreferences sharedpreferences =  mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        if(sharedpreferences.contains(as))
            return sharedpreferences.getFloat(as, 0);
        else
            return 0;
    }

    /**
     * A null context or a missing key yields 0.
     */
    public static int GetIntSharedPreference(Context mContext, String as)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getInt(as, 0);
            else
                return 0;
        }
        return 0;
    }

    /**
     * Returns the stored int if present; otherwise, or for a null context, returns defaultValue.
     */
    public static int GetIntSharedPreference(Context mContext, String as,int defaultValue)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getInt(as, defaultValue);
            else
                return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Behaves the same as the three-argument GetIntSharedPreference above.
     */
    public static int GetIntSharedPreferenceWithDefault(Context mContext, String as,int defaultValue)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getInt(as, defaultValue);
            else
                return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Requires a non-null context; a missing key yields 0L.
     */
    public static long GetLongSharedPreference(Context mContext, String as)
    {
        android.content.SharedPreferences sharedpreferences =  mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        if(sharedpreferences.contains(as))
            return sharedpreferences.getLong(as, 0);
        else
            return 0;
    }

    /**
     * Requires a non-null context; only a missing key falls back to defaultValue.
     */
    public static long GetLongSharedPreference(Context mContext, String as,long defaultValue)
    {
        android.content.SharedPreferences sharedpreferences =  mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        if(sharedpreferences.contains(as))
            return sharedpreferences.getLong(as, defaultValue);
        else
            return defaultValue;
    }


    /**
     * Returns the empty string for a null context or a missing key.
     */
    public static String GetSharedPreference(Context mContext, String as)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getString(as, "");
            else
                return "";
        }
        return "";
    }

    /**
     * When the key exists, the stored string is returned with "" as the getString fallback;
     * defaultVal is used only for a null context or a missing key.
     */
    public static String GetSharedPreference(Context mContext, String as,String defaultVal)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (sharedpreferences.contains(as))
                return sharedpreferences.getString(as, "");
            else
                return defaultVal;
        }
        return defaultVal;
    }
    /**
     * Requires a non-null context; defaultVal is both the missing-key result and the getString
     * fallback.
     */
    public static String GetSharedPreferenceWithDefaultValue(Context mContext, String as,String defaultVal)
    {
        android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        if (sharedpreferences.contains(as))
            return sharedpreferences.getString(as, defaultVal);
        else
            return defaultVal;
    }

    /**
     * Skips the write when the context is null. apply updates the in-memory map at once and saves
     * to disk in the background, so a getter called right after sees the new value.
     */
    public static void setFloatSharedPreference(Context mContext, String as, float aa)
    {
        if(mContext!=null) {
            android.content.SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putFloat(as, aa);
            editor.apply();
        }
    }

    public static void SetBooleanSharedPreference(Context mContext,String as, boolean aa)
    {

        // A null context or a null key skips the write, matching the null checks in
        // GetBooleanSharedPreference.
        if(mContext!=null && as!=null) {
            SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean(as, aa);
            editor.apply();
        }
    }

    public static void SetIntSharedPreference(Context mContext,String as, int aa)
    {
        if(mContext!=null) {
            SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(as, aa);
            editor.apply();
        }
    }

    /**
     * The Long is unboxed for putLong, so both aa and mContext must be non-null.
     */
    public static void SetLongSharedPreference(Context mContext,String as, Long aa)
    {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(as, aa);
        editor.apply();
    }

    public static void SetSharedPreference(Context mContext,String as, String aa)
    {

        // A null key or context skips the write without any signal to the caller.
        if(mContext!=null && as!=null) {
            SharedPreferences sharedpreferences = mContext.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(as, aa);
            editor.apply();
        }
    }

    /**
     * Reads versionCode of this app's own package; returns 0 when the lookup throws
     * NameNotFoundException, after printing the stack trace.
     */
    public static int getAppVersionCode(Context context)
    {
        int old_Version = 0;
        try {
            old_Version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return old_Version;
    }

    /**
     * Calendar.getInstance holds the current instant, so this returns epoch milliseconds, the same
     * value System.currentTimeMillis gives at that moment, whatever the time zone.
     */
    public static long getCurrentTimeInMilliSeconds() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

}
