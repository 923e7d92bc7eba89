/*
 * Binds a list of albums into RecyclerView rows inflated from album_rv_view, and leaves click
 * handling to AlbumHolder, which receives the same list and listener. When the list holds more
 * than one album, row 0 becomes a summary row. Its count is the sum of every album's bucketCount
 * and its thumbnail comes from the album at index 1, while its name still comes from index 0.
 * Every other row shows its own album's thumbnail, count and name. The theme is read once at
 * construction and decides whether names are drawn black or white.
 */
package com.ixrovel.datalibrary.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.Interface.OnMediaItemSelected
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.viewHolder.AlbumHolder
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.RoundRectCornerImageView
import com.ixrovel.themelibrary.ThemeModel
import com.ixrovel.themelibrary.extensions.loadUri
import com.ixrovel.themelibrary.getLimitedAccess
import com.bumptech.glide.request.RequestOptions

class AlbumAdapter(val context: Context, private val albumModel: List<AlbumModel>?, private val onMediaItemSelected: OnMediaItemSelected
) : RecyclerView.Adapter<AlbumHolder>() {
    /**
     * Read once when the adapter is created, so a later change in access is not seen by this
     * instance.
     */
    private var haveLimitedAccess: Boolean = getLimitedAccess(context)
    private var requestOptions: RequestOptions
    private var themeModel:ThemeModel


    init {
        Log.d("ADD_IMAGE_CHECK","Album Adapter init $haveLimitedAccess")
        requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.transparent_bg)
        themeModel = RemotConfigUtils.getThemeModel(context)
    }

    override fun getItemCount(): Int {
        // A null list throws here, so callers must pass a non-null list even though the type
        // allows null.
        return albumModel!!.size
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        // With a single album this condition fails, and row 0 binds like any other row.
        if (position == 0 && albumModel?.size!! > 1) {
            // Styling failures are swallowed so the row still gets its count, image and name.
            try {
                holder.itemView.findViewById<TextView>(R.id.album_name)!!.setTypeface(null, Typeface.BOLD)
                if (themeModel.isLightTheme) {
                    holder.itemView.findViewById<TextView>(R.id.album_name)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.black))

                } else {
                    holder.itemView.findViewById<TextView>(R.id.album_name)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } catch (e: Throwable) {
            }


            // Example: counts "4", "10" and "6" give 20. The sum includes row 0's own album, and a
            // bucketCount that is not an integer throws NumberFormatException.
            var countAlbum = 0
            for (model in albumModel!!) {
                countAlbum += model.bucketCount.toInt()
            }
            holder.itemView.findViewById<TextView?>(R.id.count)?.text = "$countAlbum"
            holder.itemView.findViewById<RoundRectCornerImageView?>(R.id.album_image)?.let {
                // Index 1 exists here because this branch needs at least two albums.
                it.loadUri(albumModel?.get(1)?.bucketData)
            }
            // Both null and empty names fall back to "Unknown" on the summary row.
            if (!TextUtils.isEmpty(albumModel?.get(position)?.bucketName)) {
                holder.itemView.findViewById<TextView>(R.id.album_name)!!
                    .setText(albumModel?.get(position)?.bucketName.toString())
            } else {
                holder.itemView.findViewById<TextView>(R.id.album_name)!!.setText("Unknown")
            }
        } else {

            try {
                holder.itemView.findViewById<TextView>(R.id.album_name)!!.setTypeface(null, Typeface.BOLD)
                if (themeModel.isLightTheme) {
                    holder.itemView.findViewById<TextView>(R.id.album_name)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.album_name)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } catch (_: Throwable) {}

            holder.itemView.findViewById<RoundRectCornerImageView?>(R.id.album_image)?.let {
                it.loadUri(albumModel?.get(position)?.bucketData)
            }
            holder.itemView.findViewById<TextView?>(R.id.count)?.text = albumModel?.get(position)?.bucketCount
            // Only a null name falls back here; an empty name shows as blank, unlike on row 0.
            if (albumModel?.get(position)?.bucketName != null) {
                holder.itemView.findViewById<TextView?>(R.id.album_name)?.text = "${albumModel?.get(position)?.bucketName}"
            } else {
                holder.itemView.findViewById<TextView?>(R.id.album_name)?.text = "Unknown"
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.album_rv_view, parent, false)
        return AlbumHolder(itemview, albumModel, onMediaItemSelected)
    }
}
