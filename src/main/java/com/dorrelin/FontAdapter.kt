/*
 * List adapter of font items whose rows show each font's name, with the chosen font's name in a
 * highlight color. The chosen font is kept as its asset path in fontPath, set either from outside
 * with setFontPath or by tapping a row. A tap loads the typeface from assets, reports it to the
 * FontEventListener and rebinds every row so the colors follow the new choice. Colors of the other
 * rows depend on the theme read at construction and on highlightSelected.
 */
package com.dorrelin

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.dorrelin.imageeditor.R
import app.binding.FontItemViewBinding
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeModel
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.setTypeFace
import fonts.FontItem
import fonts.FontViewHolder

class FontAdapter(context: Context, iFontEventListener: FontEventListener?) :
    BaseAdapter<FontItem>(DIFF_CALLBACK) {

    /**
     * Asset path of the chosen font; while empty, no row is highlighted.
     */
    private var fontPath = ""
    private var highlightSelected = false

    fun setFontPath(fontPath: String) {
        this.fontPath = fontPath
    }

    /**
     * Read once at construction; every bind uses this stored value.
     */
    private var themeModel: ThemeModel? = RemotConfigUtils.getThemeModel(context)

    private var context = context
    private var listener = iFontEventListener

    fun setHighlightSelected(highlightSelected : Boolean){
        this.highlightSelected = highlightSelected
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        if (holder is FontViewHolder) {
            // Case-sensitive match of the stored path against the row's path: fontPath
            // "font/A.ttf" highlights only the row whose path is exactly that.
            if (TextUtils.isEmpty(fontPath)
                    .not() && fontPath.equals(item.path, false)
            ) {
                holder.binding.fontName.setTextColor(
                    ContextCompat.getColor(holder.context, R.color.collage_blue_color)
                )
            } else {
                // runCatching drops any exception from resolving the colors, and the row then
                // keeps whatever color it had before.
                kotlin.runCatching {
                    // Unchosen rows: in the light theme the text is black either way; in the dark
                    // theme highlightSelected switches it from white to black.
                    if (themeModel?.isLightTheme == true) {
                        if(highlightSelected){
                            holder.binding.fontName.setTextColor(
                                ContextCompat.getColor(holder.context, R.color.black)
                            )
                        }else{
                            holder.binding.fontName.setTextColor(
                                ContextCompat.getColor(holder.context, R.color.black)
                            )
                        }



                    } else {
                        if(highlightSelected){
                            holder.binding.fontName.setTextColor(
                                ContextCompat.getColor(holder.context, R.color.black)
                            )
                        }else {
                            holder.binding.fontName.setTextColor(
                                ContextCompat.getColor(holder.context, R.color.white)
                            )
                        }
                    }
                }
            }
            // The item's asset path is passed to setTypeFace, so each row is given its own font
            // path.
            holder.binding.fontName.setTypeFace(item.path)
            holder.binding.fontName.text = item.name
            holder.itemView.onClick {
                catchException {
                    // fontPath is updated first, so if createFromAsset then throws for a missing
                    // file, the stored path has still changed while neither listener method runs.
                    setFontPath(getItem(holder.adapterPosition).path)
                    val typeface = Typeface.createFromAsset(holder.context.assets, fontPath)
                    // onTypefaceChanged is called before onFontApply, and both get the same
                    // typeface.
                    listener?.onTypefaceChanged(typeface)
                    listener?.onFontApply(typeface,fontPath)
                    // A full rebind moves the highlight color from the old row to the new one.
                    notifyDataSetChanged()
                }

            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding = FontItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets its own ViewModalHandler.
        val viewModal = ViewModalHandler()
        return FontViewHolder(binding, viewModal)
    }

    interface FontEventListener {
        fun onTypefaceChanged(typeface: Typeface)
        fun onFontApply(typeface: Typeface,path:String?)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FontItem> =
            object : DiffUtil.ItemCallback<FontItem>() {

                // Identity and content both use equality, so DiffUtil treats an item that changes
                // in any way as removed and re-added, not updated in place.
                override fun areItemsTheSame(
                    oldItem: FontItem,
                    newItem: FontItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: FontItem,
                    newItem: FontItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
