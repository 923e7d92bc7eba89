package com.ixrovel.datalibrary.model

import com.ixrovel.datalibrary.utils.PhotoHelper
import java.io.File
import java.io.FilenameFilter

/**
 * Accepts files whose extension is one of PhotoHelper.imageacceptedExtensions.
 */
class ImageFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean =
        PhotoHelper.imageacceptedExtensions.contains(name.substringAfterLast('.', "").lowercase())
}
