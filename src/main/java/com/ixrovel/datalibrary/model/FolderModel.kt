/*
 * Pairs a list of image albums with a list of video folders; either list may be null.
 */
package com.ixrovel.datalibrary.model

data class FolderModel(
    val albumsModelList: MutableList<AlbumModel>?,
    val videoFolderInfoList: MutableList<VideoFolderinfo>?
)
