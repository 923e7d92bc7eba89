package com.ixrovel.themelibrary

import android.Manifest

/**
 * Storage permission sets by API level. In the Android 14 set, index 1 is the partial
 * (selected photos) grant.
 */
object PermissionContacts {
    @JvmField
    val READ_AND_WRITE_EXTERNAL_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    val READ_AND_WRITE_EXTERNAL_STORAGE_33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    @JvmField
    val READ_AND_WRITE_EXTERNAL_STORAGE_34 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )
}
