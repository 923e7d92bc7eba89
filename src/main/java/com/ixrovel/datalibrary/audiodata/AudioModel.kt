package com.ixrovel.datalibrary.audiodata

/**
 * One audio file: path, title, album id (for the album art) and duration in milliseconds.
 */
class AudioModel {
    var mPath: String? = null
    var mTitle: String? = null
    var mAlbumId: String? = null
    var duration: Long? = null
}
