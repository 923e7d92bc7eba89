/*
 * Lists video folders in a RecyclerView with an extra "Recent" row in front, so adapter positions
 * run one ahead of indices in folderList. Each holder is created with this adapter as its
 * listener, so taps come back to onClickVideoFolderItem. That method converts the position and
 * reports the folder to OnSelectVideoFolder. Row 0 shows the first folder's first video, and
 * tapping it reports a null bucket id with a fixed marker string as the second argument.
 */
package com.ixrovel.datalibrary.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.datalibrary.viewHolder.VideoFolderHolder
import com.ixrovel.themelibrary.RoundRectCornerImageView
import com.ixrovel.themelibrary.extensions.loadUri

import com.bumptech.glide.request.RequestOptions

class VideoFolderAdapter(
    private val folderList: List<VideoFolderinfo>?, val onSelectVideoFolder: OnSelectVideoFolder,
) : RecyclerView.Adapter<VideoFolderHolder>(), VideoFolderHolder.VideoFolderAdapterListener {

    private var requestOptions: RequestOptions = RequestOptions()

    init {
        requestOptions.placeholder(R.drawable.transparent_bg)
    }

    /**
     * Maps an adapter position to a folderList index by skipping the Recent row; for example,
     * position 3 gives index 2.
     */
    private fun managePosition(position: Int): Int {
        return position - 1
    }


    override fun getItemCount(): Int {
        // One row per folder plus the Recent row, so five folders give six rows.
        return folderList?.size?.plus(1)!!
    }

    /**
     * A null position skips each lookup inside let and passes null to both callbacks.
     */
    override fun onClickVideoFolderItem(adapterPosition: Int?) {
        if (adapterPosition == 0) {
            onSelectVideoFolder?.onSelectedFolder(
                null,
                "Recent@de23dcekkjvnjhr12"
            )
            onSelectVideoFolder?.onSelectedFolderName("Recent")
        } else {
            // The second argument receives the folder's path, although the interface names that
            // parameter folderName.
            onSelectVideoFolder?.onSelectedFolder(
                adapterPosition?.let { folderList?.get(managePosition(it))?.bucket_id },
                adapterPosition?.let { folderList?.get(managePosition(it))?.folderPath }
            )
            // Called after onSelectedFolder on every tap, so listeners get the bucket and path
            // before the display name.
            onSelectVideoFolder?.onSelectedFolderName(
                adapterPosition?.let { folderList?.get(managePosition(it))?.folderName }
            )
        }
    }

    override fun onBindViewHolder(holder: VideoFolderHolder, position: Int) {
        // The "Recent" row uses the first folder's first video as its thumbnail, none with an empty
        // list.
        if (position == 0) {
            // Every folder's file count must parse as a number
            for (element in folderList!!) {
                element.fileCount.toInt()
            }
            holder.itemView.findViewById<RoundRectCornerImageView>(R.id.album_image).loadUri(folderList.getOrNull(0)?.firstVideoPath)
            holder.itemView.findViewById<TextView>(R.id.album_name)!!.text = "Recent"
        } else {
            holder.itemView.findViewById<RoundRectCornerImageView>(R.id.album_image).loadUri(folderList?.get(managePosition(position))?.firstVideoPath)
            // The blank branch is needed because holders are recycled, and without it a row whose
            // name is null or empty would keep the previous folder's name.
            if (!TextUtils.isEmpty(folderList?.get(managePosition(position))?.folderName))
                holder.itemView.findViewById<TextView>(R.id.album_name)!!.text = "${folderList?.get(managePosition(position))?.folderName}"
            else
                holder.itemView.findViewById<TextView>(R.id.album_name)!!.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFolderHolder {
        // Passing this adapter as the listener routes the holder's taps back into
        // onClickVideoFolderItem.
        return VideoFolderHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.album_rv_view, parent, false),
            this
        )
    }

    /**
     * Both methods are called once per tap, in the order onSelectedFolder and then
     * onSelectedFolderName.
     */
    interface OnSelectVideoFolder {
        fun onSelectedFolder(bucketId: String?, folderName: String?)
        fun onSelectedFolderName(folderName: String?)
    }

}
