package com.ixrovel.datalibrary.mediadatastore

/**
 * A target folder of the move/copy screen: image album and video folder of one name merged.
 */
class FolderInfo(
    val folderName: String?,
    val fileCount: String?,
    val firstPath: String?,
    val folderPath: String?
)
