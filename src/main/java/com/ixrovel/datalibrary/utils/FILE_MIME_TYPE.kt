package com.ixrovel.datalibrary.utils

/**
 * Media kind asked from MediaStore or from a folder scan.
 */
enum class FILE_MIME_TYPE {
    IMAGE, VIDEO, AUDIO
}
