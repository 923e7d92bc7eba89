package com.ixrovel.datalibrary.mediadatastore

import android.net.Uri
import java.io.File

/**
 * Lists the image files (png, jpg, jpeg, webp) of an app-internal folder as file Uris, oldest
 * first.
 */
class FetchAppInternalDir(private val dir: File?) {

    interface FetchCompleteDataListener {
        fun getAllData(result: ArrayList<Uri>?)
    }

    fun fetch(): ArrayList<Uri> {
        val files = dir?.listFiles { f ->
            f.isFile && f.extension.lowercase() in setOf("png", "jpg", "jpeg", "webp")
        } ?: return ArrayList()
        return files.sortedBy { it.lastModified() }.mapTo(ArrayList()) { Uri.fromFile(it) }
    }
}
