package com.ixrovel.datalibrary.mediadatastore

import com.ixrovel.datalibrary.model.PhotoBaseFile

/**
 * One photo row from MediaStore (or from a folder scan). uri holds the file path or content URI
 * string; equality is by value, so lists can look a row up with contains().
 */
data class MediaStoreData(
    @JvmField val id: Long,
    @JvmField val uri: String,
    @JvmField val fileSize: Long,
    @JvmField val mimeType: String?,
    @JvmField val dateTaken: Long,
    @JvmField val dateModified: Long,
    @JvmField val orientation: Int,
    @JvmField val date: String?
) : PhotoBaseFile()
