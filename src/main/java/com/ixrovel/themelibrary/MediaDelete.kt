package com.ixrovel.themelibrary

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import java.io.File

/** Request code of the system delete-confirmation started by [deleteMultipleItemsFromFileRImage]. */
const val DELETE_MEDIA_REQUEST_CODE = 1876

/** Removes the MediaStore row of a file already deleted from disk, so that the gallery stops listing it. */
fun Context.deleteFromMediaStore(path: String): Int =
    contentResolver.delete(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaStore.Images.Media.DATA + "=?",
        arrayOf(path)
    )

/**
 * Android 11+: apps may not delete other apps' media directly, so the files' MediaStore rows are
 * handed to the system delete request, which asks the user and deletes them. Runs the request on
 * the UI thread; files MediaStore does not know are skipped.
 */
fun List<File>.deleteMultipleItemsFromFileRImage(activity: Activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    val uris = ArrayList<Uri>()
    forEach { file ->
        activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(file.absolutePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))
            }
        }
    }
    if (uris.isEmpty()) return
    val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
    activity.runOnUiThread {
        catchException {
            activity.startIntentSenderForResult(request.intentSender, DELETE_MEDIA_REQUEST_CODE, null, 0, 0, 0)
        }
    }
}

/** Asks which editor the chosen photos open in: the callback gets true for the grid collage, false for the free-style one. */
fun Activity.showEditDialog(callback: (Boolean) -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.gallery_sheet_edit_title)
        .setItems(arrayOf(getString(R.string.gallery_sheet_collage), getString(R.string.gallery_sheet_freestyle))) { dialog, which ->
            dialog.dismiss()
            callback(which == 0)
        }
        .show()
}
