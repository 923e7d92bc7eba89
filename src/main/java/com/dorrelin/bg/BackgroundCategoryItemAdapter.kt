/*
 * Shows a grid of ImageData background thumbnails and hands a full-size bitmap to the listener
 * when a row is tapped. Binding loads each thumbnail through Glide from the URL that
 * Url.getAuthorizationUrl returns. DrawableLoadListener switches the row's progress and download
 * views as that load ends. A tap starts a second Glide load as a Bitmap and shows a progress
 * dialog while it runs. Every outcome of that load (success, failure or clearing) closes the
 * dialog. The dialog is the one piece of state shared across rows.
 */
package com.dorrelin.bg

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import background.BackgroundCallback
import background.BackgroundImageHolder
import background.BackgroundCallback as IBackgroundListenerEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.network.Url
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.databinding.BackgroundImageListItemBinding
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.ui.AppProgressDialog
import edit.collage.photoeditor.collagemaker.storycreator.R.color as Colors

/**
 * isUnlocked gates every tap, and name supplies the letters of each row label.
 */
class BackgroundCategoryItemAdapter(listener: IBackgroundListenerEvent?, private val isUnlocked: Boolean, private val categoryId: String?, private val name: String?) :
    BaseAdapter<ImageData>(diffCallback) {
    /**
     * Nullable, so each call made through it is skipped when no listener was given.
     */
    val listener = listener
    private var progressDialog: AppProgressDialog? = null

    /**
     * The dialog is created once, with the context of the first tapped row, and reused after that.
     * A dialog that is already showing is dismissed before show is called again.
     */
    private fun showLoader(holder: BaseHolder) {

        if (progressDialog == null) {
            progressDialog = AppProgressDialog(holder.context)

        }
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        progressDialog?.show()

    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    fun dismissLoader() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    /**
     * The apply receiver is the ImageData at position, so url below is that item's URL. Only a
     * BackgroundImageHolder gets an image and a label, but every holder gets the tap handler.
     */
    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        this.getItem(position).apply {
            when (holder) {
                is BackgroundImageHolder -> {

                    val backImage = Url.getAuthorizationUrl(url)
                    // With no context the thumbnail is not requested.
                    holder.context?.let { context: Context ->
                        Glide.with(context)
                            .load(backImage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(Colors.transparent)
                            .listener(DrawableLoadListener(holder))
                            .into(holder.binding.mBgImage)
                    }
                    // take keeps at most the first two characters, so a shorter name is used
                    // whole and the label is always set. For example, name
                    // "forest" at position 0 gives "FO1".
                    runCatching {
                        holder.binding.name.text = "${name?.take(2)}${position + 1}".uppercase()
                    }
                }
            }
        }
        holder.itemView.onClick {
            // A locked premium category (its row shows the premium mark) applies nothing.
            if (!isUnlocked) return@onClick

            // The position is read at tap time, not taken from the bind, because rows may have
            // moved since then. NO_POSITION means the row is being removed or laid out.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@onClick

            // The loader is shown before the request starts, and each callback below dismisses it.
            showLoader(holder)
            val backImage = Url.getAuthorizationUrl(getItem(clickedPosition).url)
            holder.context?.let { context: Context ->
                Glide.with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(backImage)

                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide go on to deliver the bitmap to the target.
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            dismissLoader()
                            return false
                        }

                        // The connection sheet appears only when the device is offline and the
                        // activity is alive. The cast throws if the row's context is not an
                        // Activity.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            dismissLoader()
                            if (!ThemeUtils.isDeviceOnline(holder.context)) {
                                if (ThemeUtils.getActivityIsAlive(holder.itemView.context as Activity)) {
                                    ThemeUtils.showConnectionBottomSheet(holder.itemView.context as Activity)
                                }
                            }
                            return false
                        }
                    })
                    .into(object : CustomTarget<Bitmap>() {
                        // Also closes the dialog when the request is cleared before a result
                        // arrives.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            dismissLoader()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            dismissLoader()
                            // Rebinds the tapped row first, then passes the bitmap to the
                            // listener.
                            notifyItemChanged(holder.adapterPosition)
                            listener?.onBitmapSetInBackground(resource)

                        }
                    })

            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The method is invoked
     * with a null receiver as a static call.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = BackgroundImageListItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as BackgroundImageListItemBinding
        return BackgroundImageHolder(binding)
    }

    companion object {
        /**
         * Both checks use equals, so an item whose data changes is diffed as a removal plus an
         * insertion rather than as an update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ImageData>() {
            override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData) =
                oldItem == newItem
        }
    }

    /**
     * Updates a row's views when its thumbnail load ends. A failure hides the progress view and
     * shows the download view, while a success hides both.
     */
    class DrawableLoadListener(private val holder: BaseHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // A holder of another type makes the cast throw, and the exception is only logged.
            try {
                (holder as BackgroundImageHolder).binding.progress.beGone()
                (holder as BackgroundImageHolder).binding.mBgDownload.beVisible()
            } catch (e: Exception) {
                e.logException("background data issue")
            }
            if (e != null) {
                Log.d("@a", "onLoadFailed: $e")
            }
            // Returning false lets Glide show its own error handling in the image view.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            try {
                (holder as BackgroundImageHolder).binding.mBgDownload.beGone()
                (holder as BackgroundImageHolder).binding.progress.beGone()
            } catch (e: Exception) {
                e.logException("background data issue")
            }
            // Returning false lets Glide place the drawable into the image view.
            return false
        }
    }
}
