/*
 * One album record made of an integer, a folder name and a folder path.
 */
package com.ixrovel.datalibrary.roomdatabase

data class CreateAlbums(
    val mInt: Int,

    val folderName: String?,

    val folderPath: String?
)
