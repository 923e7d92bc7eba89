/*
 * Adapter for a background-category strip whose first two cells are fixed Color and Blur entries,
 * followed by the adapter's category list shifted by two positions. On construction it loads the
 * unlocked categories from the shop database and the premium "bg" categories from remote config on
 * an IO coroutine, then refreshes the list on the main thread. Binding shows a premium icon on
 * premium categories that are not yet unlocked. Clicking a cell with that icon opens the unlock
 * screen; any other click reports the position and item (null for the two headers) to the
 * callback.
 */
package com.dorrelin.bg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dorrelin.imageeditor.R
import app.binding.TopBackgroundItemBinding as TopBackGroundItemBinding
import com.google.gson.Gson
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.UnlockDataType
import com.ixrovel.shop.UnlockDataTypeItem
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.launchUnlock
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.extensions.loadImageOptionalCenterCrop
import com.ixrovel.themelibrary.getActivity
import background.BackgroundItemHolder
import background.CategoryItem
import com.ixrovel.themelibrary.extensions.beGone as hide
import com.ixrovel.themelibrary.extensions.beVisible as show
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The callback receives the adapter position (0 for Color, 1 for Blur, 2 or more for a category)
 * and the category, or null for a header.
 */
class BackgroundTopItemAdapter(
    private val callback: (Int, CategoryItem?) -> Unit
) : BaseAdapter<CategoryItem>(CategoryItem.diffCallback) {

    /**
     * This is an index into currentList (a data index, not an adapter position), and only
     * selectCategory sets it.
     */
    private var selectedIndex = 0

    // ── Unlock state ──────────────────────────────────────────────────────────
    private var categoryEntries: Map<String, CategoryEntry> = emptyMap()
    /**
     * categoryEntries maps category ids to their database rows, and unlockItems holds only remote
     * items whose dataType contains "bg", keyed by catId; with duplicate keys, associateBy keeps
     * the last one.
     */
    private var unlockItems: Map<String, UnlockDataTypeItem> = emptyMap()

    init {
        // With an empty catId, a successful load ends in notifyDataSetChanged, so the premium
        // icons get redrawn once the state arrives.
        fetchCategoryState()
    }

    // ========== Position mapping: 2 header items (color, blur) ==========

    override fun getItemCount(): Int = super.getItemCount() + 2

    /**
     * Adapter position 2 maps to data index 0; positions 0 and 1 would give negative indexes, so
     * callers only use this for positions of 2 or more.
     */
    private fun toDataPosition(position: Int): Int = position - 2

    // ── Unlock helpers ────────────────────────────────────────────────────────

    /** Returns true if this category is not premium or has already been unlocked. */
    private fun isCategoryAvailable(catId: String): Boolean {
        // For example, a category with no remote premium item is available, while a premium one
        // becomes available only once the database holds an entry for it.
        if (catId !in unlockItems) return true          // not a premium category → always available
        return catId in categoryEntries                 // it is premium: real unlock status from DB
    }

    /**
     * Reloads the unlocked categories and the premium "bg" categories, then either
     * selects [catId] or refreshes the whole list when [catId] is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun fetchCategoryState(catId: String = ""): Job {
        // Each call creates a fresh scope, so the returned Job is the only handle for awaiting or
        // cancelling this load.
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                val shopDb = ShopDataBase.getInstanceInstalled(ShopContextWrapper.getContext())
                categoryEntries = shopDb.stickerDao.getAll()
                    ?.associateBy { it.categoryId }
                    ?: emptyMap()

                val premiumPack = RemotConfigUtils.getPremiumCategory(ShopContextWrapper.getContext())
                // With no premium config, the updated categoryEntries are kept but nothing is
                // refreshed, and unlockItems keeps its previous value.
                if (premiumPack.isNullOrEmpty()) return@launch

                // If parsing throws, the outer catch swallows it and leaves unlockItems unchanged.
                unlockItems = Gson()
                    .fromJson(premiumPack, UnlockDataType::class.java)
                    .list
                    ?.filter { "bg" in it.dataType }
                    ?.associateBy { it.catId }
                    ?: emptyMap()

                // Adapter notifications have to run on the main thread, so the refresh switches
                // there.
                withContext(Dispatchers.Main) {
                    try {
                        if (catId.isNotEmpty()) {
                            selectCategory(catId)
                        } else {
                            notifyDataSetChanged()
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectCategory(targetCategoryId: String): Int {
        return try {
            val list = currentList
            val idx = list.map { it.categoryId }
                .indexOf(targetCategoryId)

            // An unknown id falls back to 0, the first category, and the returned value is a data
            // index, not an adapter position.
            val finalIndex = if (idx >= 0) idx else 0
            selectedIndex = finalIndex
            notifyDataSetChanged();
            finalIndex
        } catch (e: Throwable) {
            0
        }
    }

    private fun handleItemClick(
        holder: BaseHolder,
        adapter: BackgroundTopItemAdapter,
        position: Int,
        view: View
    ) {


        // Check locked first
        if (holder is BackgroundItemHolder && holder.binding.mPremiumIc.isVisible) {
            // The locked state is read from the icon as last bound, not recomputed from the
            // current unlock maps.
            val dataPosition = adapter.toDataPosition(position)
            val clickedItem = adapter.getItem(dataPosition)
            try {
                val activity = holder.itemView.context.getActivity()
                activity?.launchUnlock(
                    UnlockCategoryActivity.applyIntent(
                        activity, *arrayOf(
                            "data_type" to "bg",
                            "category" to clickedItem.categoryId,
                            "from_edit_screen" to true
                        )
                    )
                )
            } catch (ignore: Throwable) {
            }
            return
        }

        // Normal selection
        val data = if (position > 1) adapter.getItem(adapter.toDataPosition(position)) else null
        callback(position, data)
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        holder.safeBinding<TopBackGroundItemBinding> {
            when (position) {
                0 -> {
                    mPremiumIc.hide()
                    label.text = holder.context.getString(R.string.color)
                    thumbnailGrid.setImageResource(R.drawable.color_p)
                }

                1 -> {
                    mPremiumIc.hide()
                    label.text = holder.context.getString(R.string.blur)
                    thumbnailGrid.setImageResource(R.drawable.blur)
                }

                else -> {
                    val dataPosition = toDataPosition(position)
                    val item = getItem(dataPosition)

                    // The icon is set on every bind because recycled holders keep whatever
                    // visibility they had before.
                    if (isCategoryAvailable(item.categoryId))
                        mPremiumIc.hide()
                    else
                        mPremiumIc.show()
                    try {
                        thumbnailGrid.loadImageOptionalCenterCrop(item.imageUrl)
                        // For example, "summer_beach" becomes "Summer beach"; a null name leaves
                        // the label null.
                        label.text = item.name
                            ?.replace("_", " ")
                            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }



        holder.itemView.setOnClickListener {
            // The position is read at click time because the bound position can go stale; -1 means
            // the holder is no longer attached to a position.
            val currentPosition = holder.adapterPosition
            if (currentPosition < 0) return@setOnClickListener
            handleItemClick(holder, this, currentPosition, it)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding = TopBackGroundItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // handleItemClick only shows the unlock flow when the holder is a BackgroundItemHolder,
        // which is the holder type created here.
        return BackgroundItemHolder(binding)
    }
}
