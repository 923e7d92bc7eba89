/*
 * Shows a list of media items as thumbnail rows with checkboxes and keeps the URIs of the selected
 * ones in selectedUris, which the adapter owns. A tap on a row does one of three things: it passes
 * the current list and position to callback when one is given, it opens a full-screen viewer when
 * the listener is view-only, or it toggles that row's URI. After any tap the adapter reports the
 * selection to SelectionListener and rebinds every row. Binding reads selectedUris and the
 * listener's flags, so changes from addAllToSelection, clearSelection or disableSelection show
 * once rows are rebound.
 */
package com.dorrelin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentEditViewBinding
import holders.RecentEditHolder
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.roundConner
import com.ixrovel.themelibrary.showToast
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.loadImageOptionalCenterCrop
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes

class RecentEditAdapter(val callback: ((list: List<MediaStoreData>,position:Int) -> Unit)? = null)  :
    BaseAdapter<MediaStoreData>(diffCallback) {

    /**
     * Supplies the view-only and unlimited flags that binding and taps read, and receives the
     * selection after each tap; null means checkboxes show and there is no cap.
     */
    var selectionListener: SelectionListener? = null
    /**
     * Holds URI strings, not items, so a selection follows a photo even when the list is replaced
     * with equal items at other positions.
     */
    private val selectedUris : ArrayList<String> = ArrayList()
    private var selectionDisabled : Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun addAllToSelection() {
        // Only the URI mapping runs off the main thread; the list is changed and rows rebound on
        // the UI thread. Unlike a tap, this does not call selectionListener.
        executeOnBackGroundThread {
            val uris = currentList.map { it.uri }

            executeOnUiThread {
                selectedUris.clear() // a photo ticked before is not added twice
                selectedUris.addAll(uris)
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedUris.clear()
        notifyDataSetChanged()
    }

    /**
     * Checkbox visibility is chosen in order: disabled selection hides it; no listener or a
     * listener that is not view-only shows it; a view-only listener hides it.
     */
    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        if (holder is RecentEditHolder) {
            if (selectionDisabled) {
                holder.binding.checkBox.beGone()
            } else if (selectionListener == null || !selectionListener!!.isViewOnly) {
                holder.binding.checkBox.beVisible()
            } else {
                holder.binding.checkBox.beGone()
            }

            // A selected row is drawn checked and faded to 30% opacity, and an unselected one is
            // checked off at full opacity; both cases are set because holders are reused.
            if (selectedUris.contains(getItem(position).uri)) {
                holder.binding.checkBox.isChecked = true
                holder.binding.imageItem.alpha = 0.3f
            } else {
                holder.binding.checkBox.isChecked = false
                holder.binding.imageItem.alpha = 1f
            }
            holder.binding.imageItem.loadImageOptionalCenterCrop(getItem(position).uri)
            holder.binding.imageItem.roundConner(12f)

            holder.itemView.onClick {
                // The position is read at tap time, since rows moved by a new list are not rebound.
                val pos = holder.layoutPosition
                if (pos == RecyclerView.NO_POSITION) return@onClick
                // A callback takes precedence over both selection and full-screen viewing, but the
                // listener calls and rebind below still run.
                if(callback!=null) callback.invoke(currentList, pos)
                else
                {
                if (selectionListener?.isViewOnly == true) {
                    FullScreenActivity.goToFullScreen(
                        holder.itemView.context,
                        currentList,
                        pos
                    )
                } else {
                    if (selectedUris.contains(getItem(pos).uri)) {
                        selectedUris.remove(getItem(pos).uri)
                    } else {
                        // Without an unlimited listener at most 20 photos can be selected
                        if ((selectionListener?.isUnlimited == false) && selectedUris.size >= 20) {
                            holder.context.showToast(
                                ColorRes.collage_blue_color,
                                "You can select maximum 20 Photos."
                            )
                        } else {
                            selectedUris.add(getItem(pos).uri)
                        }
                    }
                }
                // "All selected" compares the count of selected current items with the item count.
                selectionListener?.setAllSelected(currentList.count { selectedUris.contains(it.uri) } == itemCount)
                selectionListener?.onSelectionChanged(selectedUris)
                // Rebinds all rows so checkbox state and alpha stay in step.
                notifyDataSetChanged()
            }}

        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        // with attachToParent false, because RecyclerView attaches the row view itself.
        val binding = RecentEditViewBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as RecentEditViewBinding
        return RecentEditHolder(binding, ViewModalHandler())
    }

    /**
     * setAllSelected receives true only when every current item's URI is selected;
     * onSelectionChanged receives the adapter's own list.
     */
    interface SelectionListener {
        fun setAllSelected(isCheck: Boolean)
        val isViewOnly: Boolean
        val isUnlimited: Boolean
        fun onSelectionChanged(selectedUris: List<String>)
    }

    /**
     * Returns the adapter's live list, not a copy, so later taps change what the caller holds.
     */
    fun getSelectedUris(): ArrayList<String> {
        return selectedUris
    }

    companion object {

        /**
         * Both checks use ==, so areContentsTheSame is only reached for equal items and then
         * returns true; any unequal item is treated as a removal plus an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MediaStoreData>() {
            override fun areItemsTheSame(
                oldItem: MediaStoreData,
                newItem: MediaStoreData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MediaStoreData,
                newItem: MediaStoreData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Only sets the flag, without a rebind, so rows already on screen keep their checkbox until
     * they are bound again.
     */
    fun disableSelection() {
        selectionDisabled = true
    }
}
