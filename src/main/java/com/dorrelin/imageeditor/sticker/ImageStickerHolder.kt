/*
 * Wires the click behaviour of one sticker grid cell, picking one of four modes when the holder is
 * built. In manage mode a tap toggles a check overlay and reports the item's Uri as marked or
 * unmarked. A cell tagged 2 asks for editing, and a cell tagged 1 loads, scales and hands back its
 * sticker bitmap. Any other cell gets a manage label and a save toggle that is stored in
 * preferences. Every callback goes to the shared StickerSelectionListener, and list lookups use
 * the holder's current adapter position, so the list must stay aligned with the adapter's items.
 */
package com.dorrelin.imageeditor.sticker

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.FileUtils
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import edit.collage.photoeditor.collagemaker.storycreator.R

class ImageStickerHolder(
    itemView: View,
    onSelectedBitmap: ImageStickerAdapter.StickerSelectionListener?,
    arrayList: ArrayList<Uri>?,
    private var isSelected: Boolean?,
    loadManageFt: Boolean
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * True means the next tap marks this item; each tap re-reads it from the overlay's visibility,
     * so taps alternate between onDeleteConfirmed and onRemoveConfirmed.
     */
    private var deleteMode: Boolean = true

    init {
        if (loadManageFt) {
            itemView.setOnClickListener { v ->
                deleteMode = itemView.findViewById<View>(R.id.iv_transparent).visibility != View.VISIBLE
                if (deleteMode) {
                    itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
                    itemView.findViewById<View>(R.id.iv_transparent).visibility = View.VISIBLE

                    // The Uri comes from the list at the holder's current adapter position, and a
                    // null list passes null to the listener.
                    onSelectedBitmap?.onDeleteConfirmed(arrayList?.get(adapterPosition))
                    deleteMode = false
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                    itemView.findViewById<View>(R.id.iv_transparent).visibility = View.GONE

                    onSelectedBitmap?.onRemoveConfirmed(arrayList?.get(adapterPosition))

                    deleteMode = true
                }
            }
        } else if (itemView.tag == 2) {
            itemView.setOnClickListener { v ->
                onSelectedBitmap?.onEditRequested()
            }
        } else if (itemView.tag == 1) {
            itemView.setOnClickListener { v ->
                try {
                    executeOnBackGroundThread {
                        // Decoding and scaling run off the UI thread; the list index is the
                        // adapter position minus 2, so the cell at position 5 reads element 3.
                        val bitmap = FileUtils.scaleBitmap(
                            FileUtils.loadBitmap(arrayList?.get(adapterPosition - 2)!!.path),
                            400
                        )
                        if (bitmap != null)
                            // The listener is called back on the UI thread, and only when scaling
                            // returned a bitmap.
                            executeOnUiThread {
                                onSelectedBitmap?.onBitmapSaved(
                                    bitmap,
                                    arrayList?.get(adapterPosition - 2)!!.path
                                )
                            }
                    }

                } catch (E: Exception) {
                }
            }
        } else {
            // Cells in no other mode get this branch: the manage label asks the listener to add
            // stickers.
            itemView.findViewById<TextView>(R.id.manage).setOnClickListener { v ->
                onSelectedBitmap?.onAddRequested()
            }
            itemView.findViewById<ImageView>(R.id.iv_saved_sticker).setOnClickListener { v ->
                if (isSelected!!) {
                    itemView.findViewById<ImageView>(R.id.iv_saved_sticker)
                        .setImageResource(R.drawable.ic_check_circle_white_24dp)
                    isSelected = false
                    AppThemePrefrences.SetBooleanSharedPreference(
                        itemView.context,
                        "save_sticker",
                        isSelected!!
                    )
                    onSelectedBitmap?.onSelectionChanged(true)
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_saved_sticker)
                        .setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                    isSelected = true
                    onSelectedBitmap?.onSelectionChanged(false)
                    AppThemePrefrences.SetBooleanSharedPreference(
                        itemView.context,
                        "save_sticker",
                        isSelected!!
                    )
                }
            }
        }
    }

    companion object {
    }
}
