package com.ixrovel.themelibrary.extensions

import java.io.File

/*
 * A path as a File, in both call forms: path.isFile and path.isFile().
 */

@get:JvmName("isFileProperty")
val String.isFile: File
    get() = File(this)

fun String.isFile(): File = File(this)
