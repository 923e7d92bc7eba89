package com.ixrovel.datalibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the media library: service state, size and date text, file delete with media
 * index update.
 */
public class Utils {

    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    /** 512 gives "512 B", 2048 gives "2.00 KB", and so on up to GB. */
    public static String getStringSizeLengthFile(long size) {
        if (size < 1024) return size + " B";
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2f KB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.2f MB", mb);
        return String.format(Locale.US, "%.2f GB", mb / 1024.0);
    }

    /** Milliseconds as the device's medium date format. */
    public static String convertIntoDate(long time, Context context) {
        return DateFormat.getMediumDateFormat(context).format(new Date(time));
    }

    /** Deletes the file and its MediaStore row, then asks the scanner to refresh the path. */
    public static void deleteFileScan(Context context, String path) {
        File file = new File(path);
        if (file.exists()) file.delete();
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (Exception ignored) {
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
