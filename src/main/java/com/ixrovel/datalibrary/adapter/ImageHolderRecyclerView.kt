/*
 * Fills a RecyclerView grid with MediaStoreData images, optionally led by one header row that is
 * either a native ad or a cross-promotion card. A header shifts every image down by one, so the
 * row count, view types and list lookups all use the same header checks and getItemPosition. Taps
 * go to OnMediaItemSelected. In single mode the listener gets a parsed Uri; in multi mode picks
 * are recorded in the caller's multiSelected map, keyed by uri, and the tapped cell is redrawn
 * with its pick count.
 */
package com.ixrovel.datalibrary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.internal.ViewUtils
import com.ixrovel.datalibrary.Interface.OnMediaItemSelected
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.viewHolder.ImageHolder
import com.ixrovel.themelibrary.LoadLargeNativeAd
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.crosspromotion.setHomeAdHolder
import com.ixrovel.themelibrary.extensions.loadImageOptionalCenterCrop
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.getLimitedAccess
import com.google.android.gms.ads.nativead.NativeAd as LoadedNativeAd
import android.widget.Toast

/**
 * multiSelected is the caller's own map object, so clearData, removeItem and taps change it in
 * place. Each key holds one entry for every time that image was picked, and
 * MAX_IMAGE_SELECTION_COUNT caps the total across all lists.
 */
class ImageHolderRecyclerView(
    var activeMultiImage:Boolean = false,
    var context: Context,
    private var listOfImages: List<MediaStoreData>?,
    private var onMediaItemSelected: OnMediaItemSelected?,
    private var multiSelected: HashMap<String, MutableList<MediaStoreData>>,
    private val MAX_IMAGE_SELECTION_COUNT:Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When non-null and no native ad is loaded, a cross-promotion card takes the header row.
     */
    private var appInfoData: AppDataResponse.AppInfoData? = null
    /**
     * Read once at construction. When true, the cell at adapter position 0 becomes an add-photos
     * tile that asks for more access instead of showing its image.
     */
    var haveLimitedAccess: Boolean = context.getLimitedAccess()
    /**
     * Set only in notifyWhenAdLoad. When true, the first row is the native ad.
     */
    private var isAdLoaded = false

    /**
     * Maps an adapter position to a list index. With a header, position 3 gives index 2 and
     * position 0 is clamped to 0; without one, the position is used as is.
     */
    private fun getItemPosition(pos: Int): Int {
        if (!isAdLoaded && !isCpAdLoaded())
            return pos
        return pos.minus(1).coerceAtLeast(0)
    }

    /**
     * True only when no native ad is loaded, so the two header types never both claim position 0.
     */
    private fun isCpAdLoaded(): Boolean {
        return !isAdLoaded && appInfoData != null
    }

    init {
        Log.d("ADD_IMAGE_CHECK", "ImageHolderRV Adapter init $haveLimitedAccess")
    }

    /**
     * The ad flag is never set for premium users. For others the singleton is checked and the
     * whole list is redrawn, because a header changes every count and index.
     */
    private fun notifyWhenAdLoad(unifiedNativeAd: LoadedNativeAd) {
        if (ThemeUtils.isNotPremiumUser()) {
            isAdLoaded = NativeAdSingleton.getNativeAd() != null
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the caller's shared selection map, so every cell loses its highlight and badge on
     * the redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        multiSelected.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty or null list shows no rows, not even the header. Ten images with a header give
        // 11 rows.
        val count = listOfImages?.size ?: 0
        return if (count > 0) {
            if (isCpAdLoaded() || isAdLoaded) {
                count.plus(1)
            } else {
                count
            }
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be a header, and the native ad is checked first.
        return when {
            ((position == 0) && (isAdLoaded)) -> TYPE_AD
            ((position == 0) && (isCpAdLoaded())) -> TYPE_CP
            else -> TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeAdHolder) {
            setHomeAdHolder(holder.itemView.context, appInfoData, holder, false)
        } else if (holder is NativeAd) {
            holder.bind()
        } else {
            // Bound by this call's position, while the click handlers below re-read
            // holder.adapterPosition, so they act on the row's current place.
            val images = listOfImages?.get(getItemPosition(position))
            // The limited-access tile replaces whatever image maps to position 0 and centres the
            // add icon instead of cropping it.
            if (haveLimitedAccess && position == 0) {
                Log.d("ADD_IMAGE_CHECK", "rv Limited Access")
                holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)!!
                    .setImageDrawable(holder.itemView.context.resources.getDrawable(R.drawable.add_icon))
                holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)?.scaleType =
                    ImageView.ScaleType.CENTER_INSIDE
                holder.itemView.findViewById<TextView>(R.id.addPhotosText)!!
                    .visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)!!.loadImageOptionalCenterCrop(
                    images?.uri
                )
                holder.itemView.findViewById<TextView>(R.id.addPhotosText)!!
                    .visibility = View.GONE
            }
            // A picked cell gets a 2 dp stroke, an overlay and a badge with its pick count.
            // Unpicked cells reset all three so that recycled views drop old state.
            if (activeMultiImage) {
                val isContains = multiSelected.containsKey(images?.uri)
                if (isContains) {
                    holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)!!.strokeWidth =
                        ViewUtils.dpToPx(holder.itemView.context,2)
                } else {
                    holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)!!.strokeWidth = 0F
                }
                holder.itemView.findViewById<View>(R.id.trans_layer)!!.visibility =
                    if (isContains)
                        View.VISIBLE
                    else
                        View.GONE
                holder.itemView.findViewById<TextView>(R.id.count)!!.visibility =
                    if (isContains)
                        View.VISIBLE
                    else View.GONE
                if (isContains) {
                    val size = multiSelected[images?.uri]?.size
                    holder.itemView.findViewById<TextView>(R.id.count)!!.text = "" + size
                }
            }

            // A long press always consumes the event, and runCatching swallows any lookup error.
            holder.itemView.setOnLongClickListener {
                runCatching {
                    listOfImages?.get(getItemPosition(holder.adapterPosition))
                        ?.let { it1 -> onMediaItemSelected?.onLongPress(it1, it) }
                }
                true
            }
            holder.itemView.setOnClickListener {
                if (haveLimitedAccess && position == 0) {
                    Log.d("ADD_IMAGE_CHECK", "clicked null pointer")
                    onMediaItemSelected?.onPermissionItemClick()
                }
                //isMultiImage
                else if (activeMultiImage) {
                    // Sums entries over all keys. With a cap of 5 and picks {a: 2, b: 3}, the
                    // total is 5, so a toast is shown and nothing is added.
                    runCatching {
                        var totalSize = 0
                        multiSelected.values.forEach {
                            totalSize+=it.size
                        }
                        if (totalSize >= MAX_IMAGE_SELECTION_COUNT) {
                            Log.d(
                                "sdbcc",
                                "totalSize = $totalSize, MAX_IMAGE_SELECTION_COUNT = $MAX_IMAGE_SELECTION_COUNT"
                            )
                            Toast.makeText(
                                holder.itemView.context,
                                "You can select maximum $MAX_IMAGE_SELECTION_COUNT Photos.",
                                0
                            ).show()
                            return@setOnClickListener
                        }
                        listOfImages?.get(getItemPosition(holder.adapterPosition))
                            ?.let { images ->
                                if (multiSelected.containsKey(images.uri)) {
                                    images.let { media -> multiSelected[media.uri ?: ""]?.add(media) }
                                } else {
                                    images.let { it1 -> multiSelected.put(it1.uri ?: "", mutableListOf(it1)) }
                                }
                                 images.let { media ->
                                    onMediaItemSelected?.onMultiImageMap(multiSelected,media,  holder.itemView.findViewById<ShapeableImageView>(R.id.img_image)!!)                                }
                                // Redraws only this cell, so its stroke and badge show the new
                                // count.
                                notifyItemChanged(holder.adapterPosition)
                            }
                    }
                } else {
                    runCatching {
                        // In single mode the listener gets the parsed uri, and runCatching
                        // swallows any failure.
                        Uri.parse(
                            listOfImages?.get(getItemPosition(holder.adapterPosition))?.uri
                        )?.apply {
                            onMediaItemSelected?.onMediaImageItemSelected(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes one pick. A list of one drops the key; otherwise the first entry is removed, so a
     * badge of 3 becomes 2. An unknown uri changes nothing but still triggers a full redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(it: MediaStoreData) {
        runCatching {
            if (multiSelected.containsKey(it.uri)) {
                val isLastItem = multiSelected.get(it.uri)?.size == 1
                if (isLastItem)
                    multiSelected.remove(it.uri)
                else
                    multiSelected[it.uri]?.removeAt(0)
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two header types inflates an image cell.
        return when (viewType) {
            TYPE_AD -> NativeAd(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_ad_layout_loader, parent, false)
            )

            TYPE_CP -> {
                HomeAdHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_home_ad_layout, parent, false)
                )
            }

            else -> {
                ImageHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.image_grid_layout, parent, false)
                )
            }
        }
    }

    class NativeAd(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills the row only when the singleton already holds an ad; otherwise the inflated loader
         * layout is left as is.
         */
        fun bind() {
            val unifiedNativeAd = NativeAdSingleton.getNativeAd()
            if (unifiedNativeAd != null) {
                val ad =
                    LoadLargeNativeAd(getActivity(itemView.context)).apply {
                        intiView(itemView)
                        loadAdSingleton(unifiedNativeAd)
                        setNativeAdId(true)
                    }
            }
        }
    }

    companion object {
        const val TYPE_AD = 0
        const val TYPE_CP = 1
        const val TYPE_IMAGE = 2
    }
}
