/*
 * A RecyclerView list adapter for ImageData items that resolves each item's url to a path with
 * FileDownloader.getPath and loads it with Glide into bgImage. When the image loads, the download
 * button and progress view are hidden; when it fails, the progress view is hidden and the download
 * button is shown. Tapping a row shows a progress dialog that all rows share and loads the same
 * path as a Bitmap. On success the dialog is dismissed, the row is rebound and the bitmap is
 * posted as Event.Neons on the default EventBus. On failure the dialog is dismissed, and a
 * connection bottom sheet is shown if the device is offline and the activity is alive.
 */
package com.dorrelin.neons

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.NeonsItemsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.database.ImageData
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.ui.AppProgressDialog
import viewholder.NeonsHolder
import org.greenrobot.eventbus.EventBus
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes

class NeonsAdapter() :
    ListAdapter<ImageData, BaseHolder>(DIFF_CALLBACK) {

    /**
     * One dialog per adapter, created from the context of the first holder that asks for it and
     * reused after that, so it stays tied to that context.
     */
    private var progressDialog: AppProgressDialog? = null

    fun showLoader(holder: BaseHolder) {
        if (progressDialog == null) {
            progressDialog = AppProgressDialog(holder.context)
        }
        // A dialog that is already showing is dismissed and then shown again, so repeated taps
        // leave a single dialog rather than stacking.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog?.show()
    }

    fun dismissLoader() {
        // Does nothing when the dialog was never created or is not showing.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        // Only NeonsHolder rows are bound; any other holder type is left as created.
        when (holder) {
            is NeonsHolder -> {
                val path =
                    FileDownloader.getPath(GlobalContextWrapper.context, item.url)
                // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk;
                // a transparent color fills the view while loading.
                Glide.with(holder.context)
                    .load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ColorRes.transparent)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // View updates are wrapped so that an exception inside the Glide
                            // callback is logged rather than thrown.
                            try {
                                holder.binding.downloadButton.beGone()
                                holder.binding.progress.beGone()
                            } catch (e: Exception) {
                                logException(e, "background data issue")
                            }
                            // Returning false lets Glide go on to set the drawable into bgImage.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {

                            try {
                                holder.binding.progress.beGone()
                                holder.binding.downloadButton.beVisible()

                            } catch (e: Exception) {
                                logException(e, "background data issue")
                            }

                            if (e != null) {
                                Log.d("@a", "onLoadFailed: $e")
                            }
                            // Returning false leaves failure handling to Glide's normal path for
                            // the target.
                            return false
                        }
                    })
                    .into(holder.binding.bgImage)

                // A new click handler is set on each bind, replacing the one from the row's
                // previous item, and captures this bind's item.
                holder.itemView.onClick {
                    showLoader(holder)
                    val path1 =
                        FileDownloader.getPath(
                            GlobalContextWrapper.context,
                            item.url
                        )
                    Glide.with(holder.context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(path1)
                        .listener(object : RequestListener<Bitmap> {

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                dismissLoader()
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                dismissLoader()
                                // The row's context is cast to Activity here; the bottom sheet
                                // appears only when the device is offline and that activity is
                                // still alive.
                                if (!ThemeUtils.isDeviceOnline(holder.context) && ThemeUtils.getActivityIsAlive(holder.itemView.context as Activity)) {
                                    ThemeUtils.showConnectionBottomSheet(holder.itemView.context as Activity)
                                }
                                return false
                            }
                        })
                        .into(object : CustomTarget<Bitmap>() {

                            // Dismisses the dialog when the request is cleared, so a cancelled
                            // load does not leave it on screen.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                dismissLoader()
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                dismissLoader()
                                // Rebinds this row so that its display request and the
                                // download-button state are run again after the bitmap has loaded.
                                notifyItemChanged(holder.adapterPosition)
                                // Subscribers on the default EventBus receive the loaded bitmap
                                // inside Event.Neons.
                                EventBus.getDefault().post(Event.Neons(resource))
                            }
                        })

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        // with attachToParent false, since RecyclerView attaches the row itself; a null result
        // throws.
        val binding = (NeonsItemsBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.dorrelin.imageeditor.databinding.NeonsItemsBinding")) as NeonsItemsBinding
        return NeonsHolder(binding)
    }

    companion object {
        /**
         * Both checks use equals, so any change to an item's fields makes DiffUtil treat it as a
         * removal plus an insertion rather than an in-place change.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ImageData> =
            object : DiffUtil.ItemCallback<ImageData>() {
                override fun areContentsTheSame(
                    oldItem: ImageData,
                    newItem: ImageData
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: ImageData,
                    newItem: ImageData
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
