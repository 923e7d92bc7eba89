package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.datalibrary.model.AlbumModel
import edit.collage.photoeditor.collagemaker.storycreator.R

/**
 * The album rows of AlbumListCustomView (cover, name, count). A tap on an album with a bucket id
 * reports the id; an album without one (the "Recent" row, folder scans) reports its path, null
 * for all images. multi is the picker's multi-select mode; rows look the same in both modes.
 */
class AlbumsListAdapter(
    private val context: Context,
    private val albums: List<AlbumModel>,
    private val listener: AlbumItemListener,
    private val multi: Boolean
) : RecyclerView.Adapter<AlbumsListAdapter.Holder>() {

    interface AlbumItemListener {
        fun onAlbumPathClicked(path: String?)
        fun onAlbumBucketClicked(bucket: String)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.album_image)
        val name: TextView = view.findViewById(R.id.album_name)
        val count: TextView = view.findViewById(R.id.count)
    }

    override fun getItemCount() = albums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.album_rv_view, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val album = albums[position]
        holder.name.text = album.bucketName ?: "Unknown"
        holder.count.text = album.bucketCount
        Glide.with(context).load(album.bucketData).into(holder.image)
        holder.itemView.setOnClickListener {
            val bucket = album.bucket_id
            if (!bucket.isNullOrBlank()) listener.onAlbumBucketClicked(bucket)
            else listener.onAlbumPathClicked(album.path)
        }
    }
}
