/*
 * Compares the lowercased text after the last dot with eight extensions and ignores dir. A name
 * with no dot gives an empty extension and is rejected.
 */
package com.ixrovel.datalibrary.utils

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts common audio file extensions.
 */
class AudioFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean =
        name.substringAfterLast('.', "").lowercase() in setOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "opus")
}
