/*
 * Backs a horizontal RecyclerView of editing tools. The constructor picks one of two fixed tool
 * lists, and onBindViewHolder draws the marked tool in white at full opacity and the rest dimmed.
 * A tap only reports the tool's type to the listener; marking is separate. current changes only
 * through setSelectedTool (clearSelection goes through it too), which rebinds every row, so a
 * listener that wants the tap shown must call setSelectedTool itself. Labels come from the
 * listener's context until the adapter is attached, then from the RecyclerView's context.
 */
package com.dorrelin.imageeditor.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import edit.collage.photoeditor.collagemaker.storycreator.R

/**
 * The horizontal tool bar of the photo editor and, with forCollage, of the collage editor. A tap
 * marks the tool and reports it; the editors also mark a tool themselves (setSelectedTool) when
 * they open it from an extra. NEONS, BACKGROUND and STICKER sit at positions 2, 3 and 4 in both
 * lists, where the editors scroll to them.
 */
class ToolsAdapter @JvmOverloads constructor(
    private val listener: OnToolSelectedListener,
    forCollage: Boolean = false
) : RecyclerView.Adapter<ToolsAdapter.ViewHolder>() {

    /**
     * A single-method interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnToolSelectedListener {
        fun onToolSelected(toolType: ToolType)
    }

    private class ToolModel(val type: ToolType, @StringRes val name: Int, @DrawableRes val icon: Int)

    /**
     * Row positions are list indexes, so order matters. A tool missing from the chosen list, such
     * as BRUSH in the collage list, can still be marked but matches no row. No row is then
     * highlighted and selectedToolName is empty.
     */
    private val tools: List<ToolModel> = if (forCollage) listOf(
        ToolModel(ToolType.LAYOUT, R.string.tool_layout, R.drawable.template),
        ToolModel(ToolType.FILTER, R.string.tool_filter, R.drawable.ic_gallery_icon_color),
        ToolModel(ToolType.NEONS, R.string.tool_neons, R.drawable.neon_card_1),
        ToolModel(ToolType.BACKGROUND, R.string.tool_background, R.drawable.transparent_bg),
        ToolModel(ToolType.STICKER, R.string.tool_sticker, R.drawable.sticker_card_1),
        ToolModel(ToolType.TEXT, R.string.tool_text, R.drawable.ic_icon_edit),
        ToolModel(ToolType.CALLOUTS, R.string.tool_callouts, R.drawable.ic_gallery_icon_rename),
        ToolModel(ToolType.EMOJI, R.string.tool_emoji, R.drawable.ic_icon_emojis),
        ToolModel(ToolType.ADJUST, R.string.tool_adjust, R.drawable.ic_gallery_icon_opacity),
        ToolModel(ToolType.BORDER, R.string.tool_border, R.drawable.ic_gallery_icon_size),
        ToolModel(ToolType.RATIO, R.string.tool_ratio, R.drawable.ic_gallery_icon_squre),
        ToolModel(ToolType.GALLERY, R.string.tool_gallery, R.drawable.ic_collage_add)
    ) else listOf(
        ToolModel(ToolType.FILTER, R.string.tool_filter, R.drawable.ic_gallery_icon_color),
        ToolModel(ToolType.ADJUST, R.string.tool_adjust, R.drawable.ic_gallery_icon_opacity),
        ToolModel(ToolType.NEONS, R.string.tool_neons, R.drawable.neon_card_1),
        ToolModel(ToolType.BACKGROUND, R.string.tool_background, R.drawable.transparent_bg),
        ToolModel(ToolType.STICKER, R.string.tool_sticker, R.drawable.sticker_card_1),
        ToolModel(ToolType.TEXT, R.string.tool_text, R.drawable.ic_icon_edit),
        ToolModel(ToolType.CALLOUTS, R.string.tool_callouts, R.drawable.ic_gallery_icon_rename),
        ToolModel(ToolType.EMOJI, R.string.tool_emoji, R.drawable.ic_icon_emojis),
        ToolModel(ToolType.BRUSH, R.string.tool_brush, R.drawable.ic_gallery_icon_brush),
        ToolModel(ToolType.CUTOUT, R.string.tool_cutout, R.drawable.ic_gallery_icon_eraser),
        ToolModel(ToolType.CROP, R.string.tool_crop, R.drawable.ic_gallery_icon_crop),
        ToolModel(ToolType.FLIP, R.string.tool_flip, R.drawable.ic_gallery_icon_transformation),
        ToolModel(ToolType.RATIO, R.string.tool_ratio, R.drawable.ic_gallery_icon_squre)
    )

    /** NONE while no tool is marked. */
    private var current: ToolType = ToolType.NONE
    val selectedTool: ToolType
        get() = current

    // The editors pass themselves as listener; the list's own context replaces it once attached.
    private var context: Context? = listener as? Context

    /** The label of the marked tool; empty when none (or one not in this list) is marked. */
    val selectedToolName: String
        get() = tools.firstOrNull { it.type == current }?.let { context?.getString(it.name) } ?: ""

    /** The free-style editor's name for selectedToolName. */
    fun currentToolName(): String = selectedToolName

    /**
     * Accepts any ToolType, including one with no row. notifyDataSetChanged rebinds every row
     * because both the previously marked row and the newly marked row must change.
     */
    fun setSelectedTool(toolType: ToolType) {
        current = toolType
        notifyDataSetChanged()
    }

    fun clearSelection() {
        setSelectedTool(ToolType.NONE)
    }

    /**
     * From here on labels resolve through the RecyclerView's context. This also covers a listener
     * that is not a Context, where context would otherwise stay null and selectedToolName would
     * stay empty.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_editing_tools, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tool = tools[position]
        val context = holder.itemView.context
        holder.name.setText(tool.name)
        holder.icon.setImageResource(tool.icon)
        val selected = tool.type == current
        holder.name.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.unselected_color))
        holder.itemView.alpha = if (selected) 1f else 0.7f
        // The position is read when the tap happens rather than captured from position, so it
        // stays right after rows move. A tap while the row has no adapter position is ignored.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onToolSelected(tools[pos].type)
        }
    }

    override fun getItemCount(): Int = tools.size

    /**
     * The !! on each lookup makes a row layout lacking imgToolIcon or txtTool fail when the holder
     * is created, not later.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.imgToolIcon)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.txtTool)!!
    }
}
