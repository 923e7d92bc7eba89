package com.dorrelin.imageeditor.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cache.CacheOptions
import com.bumptech.glide.Glide
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.database.ImageData
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.binds.BaseHolder
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.ui.AppProgressDialog
import databinding.NeonsItemsBinding
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes
import viewholder.NeonsHolder

/**
 * Rows are matched with ImageData equality in both callbacks. An item whose fields change counts
 * as removed and reinserted, not as changed.
 */
class StickerAdapter: ListAdapter<ImageData, BaseHolder>(diffCallback) {

    /**
     * One dialog is shared by every row. It is built with the context of the first holder that
     * shows a loader.
     */
    private var progressDialog: AppProgressDialog? = null
    fun showLoader(holder: BaseHolder) {
        if (progressDialog == null) {
            progressDialog = AppProgressDialog(holder.context)
        }
        // A second tap while loading dismisses and re-shows the same dialog instead of opening
        // another.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog?.show()
    }


    fun dismissLoader() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }


    /**
     * Only NeonsHolder rows get a preview and a click handler. Other holders stay as created.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val data = getItem(position)

        if (holder is NeonsHolder) {

            val imagePath =FileDownloader.getPath(GlobalContextWrapper.context, data.url)

            Glide.t(holder.context)
                .n(imagePath)
                .l(CacheOptions.DEFAULT)
                .g0(ColorRes.transparent)
                .P0(
                    ImageLoadListener(holder)
                )
                .N0(holder.binding.bgImage)

            holder.itemView.onClick {
                showLoader(holder)
                // The item is looked up by the holder's position at click time, not by the bound
                // position, because the row may have been rebound since.
                val path11 = FileDownloader.getPath(GlobalContextWrapper.context, getItem(holder.adapterPosition).url)

                Glide.t(holder.context)
                    .b().l(CacheOptions.DEFAULT)
                    .V0(path11)
                    .P0(
                        BitmapLoadListener(this, holder)
                    )
                    .K0(
                        BitmapTarget(this, holder)
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Inflate the item binding reflectively through its static inflate method
        val binding = NeonsItemsBinding::class.java
            .getMethod("a", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as NeonsItemsBinding
        return NeonsHolder(binding)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ImageData>() {
            override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
