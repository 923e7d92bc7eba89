/*
 * Shows two child adapters as one list, with the puzzle layouts at the front and the templates
 * after them. Each position is mapped onto the child that owns it by subtracting the puzzle count,
 * the children create and bind the view holders, and any change either child reports refreshes the
 * whole combined list.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import layouts.PuzzleLayoutAdapter

/**
 * The layout tab's one list: the puzzle layouts first, then the templates. Each part keeps its own adapter; this one
 * hands positions and changes through.
 */
class LayoutsAdapter(
    private val count: Int,
    private val context: Context,
    private val templates: TemplateAdapter,
    private val puzzles: PuzzleLayoutAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Any change in either child refreshes everything, because a change in the puzzle count
        // moves every template position.
        val forward = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        }
        templates.registerAdapterDataObserver(forward)
        puzzles.registerAdapterDataObserver(forward)
    }

    override fun getItemCount() = puzzles.itemCount + templates.itemCount

    override fun getItemViewType(position: Int) = if (position < puzzles.itemCount) PUZZLE else TEMPLATE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PUZZLE) puzzles.onCreateViewHolder(parent, 0) else templates.onCreateViewHolder(parent, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is dispatched by holder class, and puzzle positions need no offset. With 5
        // puzzles, position 7 binds template 2.
        if (holder is PuzzleLayoutAdapter.Holder) puzzles.onBindViewHolder(holder, position)
        else templates.onBindViewHolder(holder as TemplateAdapter.Holder, position - puzzles.itemCount)
    }

    private companion object {
        const val PUZZLE = 0
        const val TEMPLATE = 1
    }
}
