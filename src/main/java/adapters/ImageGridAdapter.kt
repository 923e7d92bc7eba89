package adapters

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

/**
 * The device-image grid of the collage editor. A tap adds the photo's path to the selected list,
 * or takes it out when it is already there; a selected cell shows its number in the list. Every
 * change reports the whole list, which is the caller's own list (the collage's paths).
 */
class ImageGridAdapter(
    private val context: Context,
    private val images: List<MediaStoreData>,
    private val listener: OnImagesChangedListener,
    private var selectedPaths: ArrayList<String>
) : RecyclerView.Adapter<ImageGridAdapter.Holder>() {

    interface OnImagesChangedListener {
        fun collageImageListChanged(images: ArrayList<String>)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_image)
        val layer: View = view.findViewById(R.id.trans_layer)
        val count: TextView = view.findViewById(R.id.count)
    }

    /** Takes out the index-th selected path (the collage slot that was deleted). */
    fun removeItem(index: Int) {
        if (index < 0 || index >= selectedPaths.size) return
        selectedPaths.removeAt(index)
        notifyDataSetChanged()
        listener.collageImageListChanged(selectedPaths)
    }

    fun setSelectedPaths(paths: ArrayList<String>) {
        selectedPaths = paths
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.image_grid_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = images[position].uri
        Glide.with(context).load(path).into(holder.image)
        val selected = selectedPaths.indexOf(path)
        holder.layer.visibility = if (selected >= 0) View.VISIBLE else View.GONE
        holder.count.visibility = if (selected >= 0) View.VISIBLE else View.GONE
        holder.count.text = (selected + 1).toString()
        holder.itemView.setOnClickListener {
            val paths = ArrayList(selectedPaths)
            if (!paths.remove(path)) paths.add(path)
            selectedPaths = paths
            notifyDataSetChanged()
            listener.collageImageListChanged(paths)
        }
    }
}
