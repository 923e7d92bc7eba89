package com.ixrovel.datalibrary.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData

object DataLibararyExt {
    interface OnCreateFolderListener {
        fun onClickOk(editName: String)
        fun onClickCancel()
    }
}

/**
 * Asks for a new album name. OK with a non-empty name calls onClickOk(name); cancel calls
 * onClickCancel.
 */
fun createFolderDialog(context: Context, listener: DataLibararyExt.OnCreateFolderListener) {
    val edit = EditText(context)
    edit.hint = "Album name"
    edit.setSingleLine()
    AlertDialog.Builder(context)
        .setTitle("Create album")
        .setView(edit)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            val name = edit.text.toString().trim()
            if (!TextUtils.isEmpty(name)) listener.onClickOk(name)
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            listener.onClickCancel()
            dialog.dismiss()
        }
        .show()
}

/** Shows the toolbar title in bold. */
fun Toolbar.changeToolbarFont() {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView && view.text == title) view.typeface = Typeface.DEFAULT_BOLD
    }
}

/** Sorts the list in place, newest modification first. A read-only or null list is left as is. */
fun List<MediaStoreData>?.sortLastModifyDate() {
    (this as? MutableList<MediaStoreData>)?.sortByDescending { it.dateModified }
}

@JvmName("sortLastModifyDateOf")
fun sortLastModifyDate(list: List<MediaStoreData>?) = list.sortLastModifyDate()
