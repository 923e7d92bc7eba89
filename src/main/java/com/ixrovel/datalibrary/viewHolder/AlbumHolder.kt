/*
 * Turns a click on an album row into OnMediaItemSelected callbacks, choosing which callbacks to
 * call from the row's position and from the album data it reads out of the list when the click
 * happens.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.Interface.OnMediaItemSelected
import com.ixrovel.datalibrary.model.AlbumModel

class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    constructor(itemView : View,
                albumModel: List<AlbumModel>?,
                onMediaItemSelected: OnMediaItemSelected?):this(itemView){

        itemView.setOnClickListener {
            // Ignores clicks while the row has no adapter position, for example while it is being
            // removed.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Row 0 reports its position first and then its bucket name.
            if(adapterPosition == 0) {
                onMediaItemSelected?.onMediaAlbumSelected(adapterPosition)
                if (onMediaItemSelected != null) onMediaItemSelected.onMediaAlbumSelected(albumModel!![adapterPosition].bucketName)
            } else {
                val bucketId = arrayOf(albumModel?.get(adapterPosition)?.bucket_id)
                // A row with a bucket name sends either its id or its path, then its name; a row
                // without a bucket name sends only its position.
                if (albumModel?.get(adapterPosition)?.bucketName != null) {
                    // Albums without a bucket id are opened by their path
                    if (bucketId[0]?.isNotBlank()!!) {
                        onMediaItemSelected?.onMediaAlbumSelected(bucketId)
                    } else {
                        onMediaItemSelected?.onMediaAlbumSelectedPath(albumModel?.get(adapterPosition)?.path)
                    }
                    if (onMediaItemSelected != null) onMediaItemSelected.onMediaAlbumSelected(albumModel[adapterPosition].bucketName)
                } else {
                    onMediaItemSelected?.onMediaAlbumSelected(adapterPosition)
                }
            }
        }
    }
}
