/*
 * Lists image stickers in a grid that has two modes, chosen once at construction. In normal mode
 * two fixed rows, a manage item and a crop item, come before the images, so every adapter position
 * is offset by 2 from its index in images. In manage mode only images are shown, each with an
 * unchecked check icon. Each view holder gets the images list, the listener, the saved-sticker
 * flag and the mode when it is created. saveImages copies files into app storage under a running
 * counter kept by ImageStickerFragment and stored in preferences.
 */
package com.dorrelin.imageeditor.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.ThemeUtils
import edit.collage.photoeditor.collagemaker.storycreator.R
import utils.FileUtils
import com.bumptech.glide.request.RequestOptions

class ImageStickerAdapter(private val context: Context?,loadManageFt:Boolean) :
    RecyclerView.Adapter<ImageStickerHolder>() {
    /**
     * Shared with every holder, so additions and removals here are visible to holders on their
     * next bind.
     */
    private val images: ArrayList<Uri> = ArrayList()
    private var listener: StickerSelectionListener? = null

    private val isStory:Boolean? by lazy {
        (context as? Activity)?.localClassName?.contains("StoryMakerActivity")
    }
    /**
     * Read once here, so later preference changes reach neither the first row's icon nor new
     * holders.
     */
    private var saveSticker =
        AppThemePrefrences.GetBooleanSharedPreference(context, "save_sticker", false)

    private var requestOptions = RequestOptions()


    /**
     * Assigned only here, so the row layout and the position offset stay fixed for the adapter's
     * lifetime.
     */
    private var manageMode = loadManageFt

    init {
        // Transparent placeholder shown while each image loads.
        requestOptions.placeholder(R.drawable.transparent_bg)
    }

    // Outside manage mode the first two rows are the manage and crop items.
    private fun getImageAt(position: Int): Uri? {
        // For example, position 2 maps to images[0].
        return if (!manageMode) images[position - 2] else images[position]
    }

    private fun isImageRow(position: Int): Boolean {
        // Only meaningful outside manage mode, where positions 0 and 1 are the fixed rows.
        return position > 1
    }

    fun addImage(newImage: Uri?): ArrayList<Uri> {
        if (newImage != null) {
            // New images go to the front, which sits at adapter position 2 in normal mode.
            images.add(0, newImage)
        }
        notifyItemInserted(if (!manageMode) 2 else 0)
        return images
    }


    fun addImages(newImages: ArrayList<Uri>?) {
        val previousSize = images.size
        if (newImages != null) {
            images.addAll(newImages)
            // Appended items start after the existing images, plus the two fixed rows in normal
            // mode.
            notifyItemRangeInserted(if (!manageMode) previousSize + 2 else previousSize, newImages.size)
        }
    }


    fun saveImages(image: ArrayList<Uri>?): Boolean?{
        // image must be non-null. The list is walked from last to first, so the last URI gets the
        // lowest new number.
        var i = image?.size!! - 1
        while (i >= 0) {
            val uri = image!![i]
            val bitmap = uri.path
            // Each file takes the next counter value: with the counter at 5 and two URIs, the last
            // is copied to 6.png, the first to 7.png, and 7 is stored.
            ImageStickerFragment.setCounter(ImageStickerFragment.getCounter() + 1)
            FileUtils.copyFile(
                bitmap,"${context?.filesDir?.absolutePath}/${ImageStickerFragment.getCounter()}.png")!!

            AppThemePrefrences.SetLongSharedPreference(
                context,
                "cacheImageCounter",
                ImageStickerFragment.getCounter()
            )
            i--
        }
        return true
    }

    override fun onBindViewHolder(holder: ImageStickerHolder, position: Int) {
        if (!manageMode) {
            // In story mode any row that has a message view gets black text.
            if (isStory == true) {
                holder.itemView.findViewById<TextView>(R.id.message)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.black
                        )
                    )
            }

            if (position == 0) {
                // The first row's icon depends on the saved preference: true shows the unchecked
                // radio icon and false shows the check circle.
                if (saveSticker) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_saved_sticker)
                        .setImageResource(
                            R.drawable.ic_radio_button_unchecked_white_24dp
                        )
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_saved_sticker)
                        .setImageResource(
                            R.drawable.ic_check_circle_white_24dp
                        )
                }
            }
            if (isImageRow(position)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.GONE
                // A thumbnail at 5% size appears first, then the full bitmap with the theme's
                // transition.
                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(getImageAt(position))
                    .thumbnail(0.05f)
                    .apply(requestOptions)
                    .transition(com.bumptech.glide.GenericTransitionOptions.with(ThemeUtils.animation))
                    .into(holder.itemView.findViewById(R.id.iv_image_sticker))
            }
        } else {
            // Every bind in manage mode resets the check icon and its overlay to unchecked.
            holder.itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.VISIBLE

            holder.itemView.findViewById<ImageView>(R.id.iv_check)
                .setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
            holder.itemView.findViewById<View>(R.id.iv_transparent).visibility = View.GONE

            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(getImageAt(position))
                .thumbnail(0.05f)
                .apply(requestOptions)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(ThemeUtils.animation))
                .into(holder.itemView.findViewById(R.id.iv_image_sticker))

        }
    }

    override fun getItemCount(): Int {
        return if (!manageMode) images.size + 2 else images.size
    }

    /**
     * 0 is the manage row, 2 the crop row and 1 an image row; manage mode uses only 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!manageMode) {
            when (position) {
                0 -> 0
                1 -> 2
                else -> 1
            }
        } else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageStickerHolder {
        val layout =
            if (!manageMode) if (viewType == 0) R.layout.image_manage else if (viewType == 2) R.layout.item_new_crop else R.layout.image_sicker_row else R.layout.image_sicker_row
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The view type is kept as the tag.
        view.tag = viewType
        // Holders keep the listener value that was set when they were created.
        return ImageStickerHolder(view, listener, images, saveSticker, manageMode)
    }

    fun removeImages(image: ArrayList<Uri>?): Boolean {
        // image must be non-null. Each URI removes only its first match, and every removal
        // triggers a full refresh.
        for (uri in image!!) {
            val index = images.indexOf(uri)
            if (index != -1) {
                images.removeAt(index)
                notifyDataSetChanged()
            }
        }
        // Returns true whether or not anything was removed.
        return true
    }

    fun setListener(onSelectedBitmap: StickerSelectionListener) {
        listener = onSelectedBitmap
    }

    /**
     * Handed to each view holder; this adapter never calls these methods itself.
     */
    interface StickerSelectionListener {
        fun onBitmapSaved(bitmap: Bitmap, path:String?)
        fun onSelectionChanged(isSelected: Boolean)
        fun onEditRequested()
        fun onRemoveConfirmed(element: Uri?)
        fun onAddRequested()
        fun onDeleteConfirmed(delete: Uri?)
    }

    companion object {
    }
}
