/*
 * Binds audio tracks into rows that show an album-art thumbnail, the title and a "duration | size"
 * line. The adapter passes itself to each AudiosHolder as the OnSelectedItem listener. A tapped
 * row therefore reports its position back here, where it is turned into the track's path and
 * forwarded to OnClickItem.
 */
package com.ixrovel.datalibrary.adapter

import android.content.ContentUris
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.audiodata.AudioModel
import com.ixrovel.datalibrary.viewHolder.AudiosHolder
import com.ixrovel.datalibrary.viewHolder.OnSelectedItem
import com.ixrovel.themelibrary.extensions.getFileDurationDetail
import com.ixrovel.datalibrary.utils.Utils.getStringSizeLengthFile
import com.ixrovel.themelibrary.extensions.loadUri
import java.io.File

class AudiosAdapter(private val audioList: List<AudioModel>?, private val onClickItem: OnClickItem)
    : RecyclerView.Adapter<AudiosHolder>(), OnSelectedItem {

    override fun getItemCount(): Int {
        return audioList!!.size
    }

    /**
     * A null position forwards a null path instead of failing.
     */
    override fun onClickAudio(position: Int?) {
        onClickItem?.onClickItem(position?.let { audioList?.get(it)?.mPath })
    }

    override fun onBindViewHolder(holder: AudiosHolder, position: Int) {
        holder.itemView.findViewById<ImageView?>(R.id.ivAudioThumbnail)?.let { mImageView ->
            mImageView.loadUri(
                audioList?.get(position)?.mAlbumId?.let {
                    ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        it.toLong()
                    )
                }
            )
        }
        holder.itemView.findViewById<TextView?>(R.id.title)?.text = audioList?.get(position)?.mTitle
        // The size is read from the file on disk, so a missing file shows a length of 0, and a
        // null duration prints as "null".
        holder.itemView.findViewById<TextView?>(R.id.sizeAndDuration)?.text = "${audioList?.get(position)?.duration?.let { it1 -> getFileDurationDetail(it1) }} | ${getStringSizeLengthFile(File(audioList?.get(position)?.mPath).length())}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudiosHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.audio_view, parent, false)
        return AudiosHolder(itemView, this)
    }

    interface OnClickItem {
        fun onClickItem(path: String?)
    }
}
