/*
 * Declares callbacks a host implements to hear of album choices (by bucket array, name, position
 * or path), grouped or long-pressed images, a picked image URI and taps on the permission item.
 */
package com.ixrovel.datalibrary.Interface

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import java.util.HashMap

interface OnMediaItemSelected {
    fun onMediaAlbumSelected(buckets: Array<String?>)
    fun onMediaAlbumSelected(name: String)
    fun onMediaAlbumSelected(position: Int)
    fun onMediaAlbumSelectedPath(bucketsPath:String?)
    fun onMultiImageMap(map:HashMap<String,MutableList<MediaStoreData>>,multiItem: MediaStoreData, imgImage:ImageView)
    fun onLongPress(multiItem: MediaStoreData, view:View)
    fun onMediaImageItemSelected(uri: Uri)
    fun onPermissionItemClick()
}
