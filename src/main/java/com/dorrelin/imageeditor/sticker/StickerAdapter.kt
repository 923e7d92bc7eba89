/*
 * Shows ImageData items as sticker rows. Each row loads its file path as a thumbnail, and a click
 * loads the same file as a full Bitmap that BitmapTarget passes on. All rows share one
 * AppProgressDialog: showLoader opens it before the click load, and BitmapLoadListener and
 * BitmapTarget close it through dismissLoader. Rows are NeonsHolder instances, and binding does
 * nothing for any other holder type.
 */
package com.dorrelin.imageeditor.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.database.ImageData
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.ui.AppProgressDialog
import app.binding.NeonsItemsBinding
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes
import viewholder.NeonsHolder

class StickerAdapter: ListAdapter<ImageData, BaseHolder>(diffCallback) {

    /**
     * Created from the first clicked holder's context and reused afterwards, so it stays tied to
     * that context.
     */
    private var progressDialog: AppProgressDialog? = null
    fun showLoader(holder: BaseHolder) {
        if (progressDialog == null) {
            progressDialog = AppProgressDialog(holder.context)
        }
        // A dialog still showing from an earlier click is dismissed and shown again rather than
        // stacked.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog?.show()
    }


    /**
     * Does nothing when no dialog exists or it is hidden, so the listener and the target can both
     * call it for the same load.
     */
    fun dismissLoader() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }


    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val data = getItem(position)

        if (holder is NeonsHolder) {

            // FileDownloader turns the item's url into a path using the application-wide context,
            // and the click handler repeats the same lookup.
            val imagePath =FileDownloader.getPath(GlobalContextWrapper.context, data.url)

            // DiskCacheStrategy.ALL caches both the source and the decoded result. The transparent
            // color shows until the thumbnail arrives.
            Glide.with(holder.context)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ColorRes.transparent)
                .listener(
                    ImageLoadListener(holder)
                )
                .into(holder.binding.bgImage)

            // The handler is reattached on every bind and reads adapterPosition at click time, so
            // it follows the row after list changes rather than keeping the bound position.
            holder.itemView.onClick {
                val clickedPosition = holder.adapterPosition
                // NO_POSITION means the row is no longer in the adapter's data, so the click is
                // dropped before any dialog appears.
                if (clickedPosition == RecyclerView.NO_POSITION) return@onClick
                showLoader(holder)
                val path11 = FileDownloader.getPath(GlobalContextWrapper.context, getItem(clickedPosition).url)

                // The listener closes the dialog on either outcome, and the target receives the
                // bitmap only on success.
                Glide.with(holder.context)
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(path11)
                    .listener(
                        BitmapLoadListener(this, holder)
                    )
                    .into(
                        BitmapTarget(this, holder)
                    )
            }
        }
    }

    /**
     * The reflective call matches NeonsItemsBinding.inflate(inflater, parent, false). The false
     * argument leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Inflate the item binding reflectively through its static inflate method
        val binding = NeonsItemsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as NeonsItemsBinding
        return NeonsHolder(binding)
    }

    companion object {
        /**
         * Both checks use ==, so two items are either fully matched or treated as different. An
         * unequal pair is never treated as the same item with changed contents.
         */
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
