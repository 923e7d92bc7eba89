/*
 * Shows image thumbnails for a list of media entries, one row each up to a cap. Each holder calls
 * onClick with its position, and the adapter passes the whole list and that position on to
 * OnRecentListener.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.OnclickHolderItem
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.adapter.RecentItemHolder
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.extensions.loadUri

class RecentItemAdapter(
    private var mRecentList: List<MediaStoreData>?,
    var onRecentListener: OnRecentListener
) : RecyclerView.Adapter<RecentItemHolder>(), OnclickHolderItem {

    override fun getItemCount(): Int {
        // Caps rows at 50: 80 entries show 50, 12 show 12; a null list throws.
        return if (mRecentList?.size!! > 50)
            50
        else
            mRecentList?.size!!
    }

    interface OnRecentListener {
        fun onClickItem(
            mediaStoreData: List<MediaStoreData>?,
            pos: Int
        )
    }

    /**
     * The listener gets the full list, including entries past the 50 shown.
     */
    override fun onClick(pos: Int) {
        onRecentListener?.onClickItem(mRecentList, pos)
    }

    fun updateData(recentList: List<MediaStoreData>) {
        mRecentList = recentList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecentItemHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.recentItem)
            .loadUri(mRecentList?.get(position)?.uri, R.drawable.transparent)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentItemHolder {
        return RecentItemHolder.from(parent, this)
    }


}
