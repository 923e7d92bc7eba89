/*
 * Lists template previews as square tiles, and each tile draws its template's photo slots as
 * rectangles. A tap leaves only the tapped template selected, redraws the list and passes the item
 * to the listener. setActive decides whether the selection is shown at all.
 */
package adapters

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collage.CollageUtils
import com.dorrelin.collagecreator.TemplateItem

/** The template previews (each slot drawn as a tile); a tap marks the template and reports it. */
class TemplateAdapter(
    private val items: ArrayList<TemplateItem>,
    private val listener: OnTemplateSelectedListener
) : RecyclerView.Adapter<TemplateAdapter.Holder>() {

    fun interface OnTemplateSelectedListener {
        fun onTemplateSelected(item: TemplateItem)
    }

    /**
     * While this is false, no preview is marked even if its item is selected, and the items keep
     * their selection flags.
     */
    private var active = true

    fun setActive(active: Boolean) {
        this.active = active
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Tiles are 64 dp on each side, so onDraw can scale both axes by the width.
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        return Holder(Preview(parent).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val preview = holder.itemView as Preview
        preview.item = items[position]
        preview.marked = active && items[position].isSelected
        preview.invalidate()
        preview.setOnClickListener {
            val pos = position // the bind's own position: in LayoutsAdapter the holder's is the combined list's
            // Clearing every flag first keeps at most one template selected.
            items.forEach { it.isSelected = false }
            items[pos].isSelected = true
            notifyDataSetChanged()
            listener.onTemplateSelected(items[pos])
        }
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)

    private class Preview(parent: ViewGroup) : View(parent.context) {
        var item: TemplateItem? = null
        var marked = false
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val t = item ?: return
            // Slots are scaled from template units into the width left after a 10% margin on each
            // side, so a bound of TEMPLATE_SIZE lands at width minus pad.
            val pad = width * 0.1f
            val s = (width - 2 * pad) / CollageUtils.TEMPLATE_SIZE
            paint.color = if (marked) 0xFF2196F3.toInt() else Color.GRAY
            // Each rectangle is inset 2 px on every side so that neighbouring slots stay apart.
            t.photoItems.forEach { p ->
                canvas.drawRect(pad + p.bound.left * s + 2, pad + p.bound.top * s + 2,
                    pad + p.bound.right * s - 2, pad + p.bound.bottom * s - 2, paint)
            }
        }
    }
}
