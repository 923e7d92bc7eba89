package com.ixrovel.datalibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Fixed storage places of the media library: WhatsApp status folders, the app's sticker and neon
 * download folders, and the private photo folder.
 */
public class StorageUtils {

    public static final String STATUS_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
    public static final String NEW_STATUS_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /** "/a/b/c.jpg" gives "c.jpg"; null gives "". */
    public static String getFileNameFromPath(String path) {
        if (path == null) return "";
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The local folder of sticker pack index (created when missing). */
    public static File getAllStickerFilePath(Context context, String index) {
        return dir(new File(context.getFilesDir(), "stickers/" + index));
    }

    /** The local folder of neon pack index (created when missing). */
    public static File getAllNeonsFilePath(Context context, String index) {
        return dir(new File(context.getFilesDir(), "Neons/" + index));
    }

    /** The app-private photo folder (created when missing). */
    public static File getGallryVaultPhotoStorageDir(Context context) {
        return dir(new File(context.getFilesDir(), "vault/photos"));
    }

    /** Names in the private folder are shown as they are stored: no decoding is done here. */
    public static String decode(String name, int key) {
        return name;
    }

    private static File dir(File f) {
        if (!f.exists()) f.mkdirs();
        return f;
    }
}
