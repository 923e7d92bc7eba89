package com.ixrovel.datalibrary.model

/**
 * One image bucket (album): its id, cover file, name, latest date and number of images. path is
 * set for albums found outside MediaStore (folder scans, SAF trees).
 */
class AlbumModel(
    var bucket_id: String = "",
    var bucketData: String? = null,
    var bucketName: String? = null,
    var bucketDateTaken: String? = null,
    var bucketCount: String = "0"
) {
    var path: String? = null
}
