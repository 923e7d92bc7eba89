/*
 * Shows template images in a RecyclerView. Each cell loads its item's url with Glide, and tapping
 * a cell passes that DataHolder to the onItemClicked callback. The dataFetched callback fires
 * whenever the list is non-empty at the time the RecyclerView asks for the item count.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import edit.collage.photoeditor.collagemaker.storycreator.R

class TemplateAdapter(
    private val dataList: ArrayList<DataHolder>,
    val context: TemplateSelectionScreen,
    val onItemClicked: (DataHolder) -> Unit,
    private val dataFetched: () -> Unit,
) : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    /**
     * RecyclerView asks for the count often, so dataFetched may run many times. The screen's
     * handler only hides two views, so calls after the first change nothing further.
     */
    override fun getItemCount(): Int {
        if (dataList.size > 0) {
            dataFetched()
        }
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loads the display url. Taps forward the whole DataHolder, and the screen then uses its
        // back_url instead.
        Glide.with(context).load(dataList[position].url).into(holder.imageView)

        holder.imageView.setOnClickListener {
            onItemClicked(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(
            R.layout.single_item_template, parent, false
        )
        return ViewHolder(inflater)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.templateImage) as ImageView
    }
}
