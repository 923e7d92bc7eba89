/*
 * Lists audio folders behind an extra "Recent" row at position 0, so each folder sits one row
 * below its list index. Taps come back from AudiosFolderHolder through onClickAudio. That method
 * sends the folder's path and name to OnClickItem, or a null path with "Recent" for row 0. The
 * Recent row shows the sum of every folder's totalcount and borrows album art from the folder at
 * index 1.
 */
package com.ixrovel.datalibrary.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.model.AudioFolderModel
import com.ixrovel.datalibrary.viewHolder.AudiosFolderHolder
import com.ixrovel.datalibrary.viewHolder.OnSelectedItem
import com.ixrovel.themelibrary.extensions.loadUri

class AudiosFolderAdapter(private var audioList: List<AudioFolderModel>?, private val onClickItem: OnClickItem)
    : RecyclerView.Adapter<AudiosFolderHolder?>(), OnSelectedItem {

    override fun getItemCount(): Int {
        // The +1 keeps the Recent row present even when the list is empty.
        return  audioList!!.size+1
    }

    // Position 0 is the "Recent" entry, so folder indices are shifted by one.
    private fun newPosition(position: Int?):Int?{
        return if (position == null){
            null
        }
        else{
            position-1

        }
    }

    override fun onClickAudio(position: Int?) {
        // A null position throws on the !!, and zero or below is treated as the Recent row.
        if (position!! >0) {
            onClickItem?.onClick(audioList?.get(newPosition(position)!!)?.folderPath,audioList?.get(newPosition(position)!!)?.fileName)
        }else{
            onClickItem?.onClick(null,"Recent")

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AudiosFolderHolder, position: Int) {
        // The total is recomputed on every bind of every row, and a null totalcount throws.
        var albumCount = 0
        for (model in audioList!!) {
            albumCount += model.totalcount!!
        }
        if (position == 0) {
            val imageUri =
                Uri.parse("content://media/external/audio/media/${audioList?.getOrNull(1)?.id}/albumart")

            holder.itemView.findViewById<TextView?>(R.id.album_name)?.text = "Recent"
            holder.itemView.findViewById<TextView?>(R.id.albumAudioCount)?.text = "${albumCount}"
            holder.itemView.findViewById<ImageView?>(R.id.albumAudio)?.let { mImageView ->
                mImageView.loadUri(imageUri)
            }
        }else{
            // Example: row 3 binds list index 2 through newPosition.
            val imageUri =
                Uri.parse("content://media/external/audio/media/${if (newPosition(position)!=null) audioList?.get(newPosition(position)!!)?.id.toString() else null}/albumart")

            if (audioList?.get(newPosition(position)!!)?.fileName == "0") {
                holder.itemView.findViewById<TextView?>(R.id.album_name)?.text = "Internal storage"
            } else {
                holder.itemView.findViewById<TextView?>(R.id.album_name)?.text =
                    audioList?.get(newPosition(position)!!)?.fileName
            }
            holder.itemView.findViewById<TextView?>(R.id.albumAudioCount)?.text = if (newPosition(position)!=null) audioList?.get(newPosition(position)!!)?.totalcount.toString() else null
            holder.itemView.findViewById<ImageView>(R.id.albumAudio)!!.loadUri(imageUri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudiosFolderHolder{
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.audio_item_view, parent, false)
        return AudiosFolderHolder(itemView, this)
    }
}
