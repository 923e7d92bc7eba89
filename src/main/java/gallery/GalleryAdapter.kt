package gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import edit.collage.photoeditor.collagemaker.storycreator.R
import java.io.File

/**
 * The device-image grid of the free-style collage: a tap adds the photo to the collage or takes it out, the
 * chosen ones show their order, and every change reports the whole list of chosen paths.
 */
class GalleryAdapter(
    private val context: Context,
    list: List<MediaStoreData>?,
    private val listener: GalleryListener,
    selected: ArrayList<String>?
) : RecyclerView.Adapter<GalleryAdapter.Holder>() {

    interface GalleryListener {
        fun collageImageListChanged(positions: ArrayList<String>?)
    }

    private val items = ArrayList<MediaStoreData>(list ?: emptyList())
    private val selectedPaths = ArrayList<String>(selected ?: emptyList())

    fun update(list: List<MediaStoreData>?) {
        items.clear()
        items.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPaths.clear()
        notifyDataSetChanged()
    }

    /** A photo taken off the collage loses its badge and is not sent back with the next change. */
    fun unselect(path: String?) {
        if (selectedPaths.remove(path)) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.image_grid_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = items[position].uri
        Glide.with(context).load(File(path)).centerCrop().into(holder.image)
        val order = selectedPaths.indexOf(path)
        holder.layer.visibility = if (order >= 0) View.VISIBLE else View.GONE
        holder.count.visibility = if (order >= 0) View.VISIBLE else View.GONE
        holder.count.text = (order + 1).toString()
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val p = items[pos].uri
            if (!selectedPaths.remove(p)) selectedPaths.add(p)
            notifyDataSetChanged()
            listener.collageImageListChanged(ArrayList(selectedPaths))
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.img_image)
        val layer: View = itemView.findViewById(R.id.trans_layer)
        val count: TextView = itemView.findViewById(R.id.count)
    }
}
