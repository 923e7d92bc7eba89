package com.ixrovel.themelibrary.androidr

import android.content.Context

/**
 * Storage paths on Android 11 and later, where another app's media folder is reached only through
 * a document tree the user granted.
 */
object StorageHelper {
    private const val MEDIA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"

    /**
     * The granted tree under Android/media (where WhatsApp keeps its media since Android 11), or
     * the Android/media tree itself when none has been granted yet; callers walk folders from it.
     */
    @JvmStatic
    fun getWhatsappNewPath(context: Context): String =
        context.contentResolver.persistedUriPermissions
            .firstOrNull { it.isReadPermission && it.uri.toString().startsWith(MEDIA_TREE) }
            ?.uri?.toString() ?: MEDIA_TREE
}
