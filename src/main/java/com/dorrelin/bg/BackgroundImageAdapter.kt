/*
 * Shows background categories as a vertical list of rows, each holding a horizontal strip of
 * images driven by its own BackgroundCategoryItemAdapter. Construction starts an IO coroutine that
 * loads installed category entries from the shop database and premium category rules from remote
 * config JSON, then refreshes rows on the main thread. Those two maps decide whether each row
 * shows its premium icon and is passed as unlocked to its child adapter. selectCategory records a
 * highlighted category ID that binding checks later to scroll that row's strip.
 */
package com.dorrelin.bg

import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.shop.Category
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.UnlockDataType
import com.ixrovel.shop.UnlockDataTypeItem
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.databinding.BackgroundItemViewBinding
import background.BackgroundCallback
import d5.BackgroundViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundImageAdapter(private val backgroundListener: BackgroundCallback? = null) :
    BaseAdapter<Category>(categoryDiffCallback) {


    // A premium category is available only once it has been installed
    private fun isCategoryUnlocked(catId: String): Boolean {
        // Example: "c1" listed as premium but not installed gives false, so the icon shows. An ID
        // absent from unlockItems gives true whatever its install state.
        return if (unlockItems.containsKey(catId)) {
            categoryEntries.containsKey(catId)
        } else true
    }

    /**
     * Declared above init, so this and unlockItems are initialized before fetchCategoryState
     * launches its coroutine, which writes both from an IO thread.
     */
    private var categoryEntries = mapOf<String, CategoryEntry>()
    private var unlockItems: Map<String, UnlockDataTypeItem> = mapOf()

    init {
        fetchCategoryState()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchCategoryState(catId: String? = ""): Job {
        // Each call makes a new scope. The returned Job lets callers wait for or cancel the load.
        return CoroutineScope(Dispatchers.IO).launch {
            // Database or JSON failures are swallowed here, and the maps keep their previous
            // values.
            runCatching {
                categoryEntries = ShopDataBase.getInstanceInstalled(ShopContextWrapper.getContext()).stickerDao.getAll()
                    ?.associateBy { it.categoryId } ?: emptyMap()

                // When the remote JSON is null or empty, unlockItems stays as it was and no
                // main-thread refresh runs, even though categoryEntries was reloaded.
                RemotConfigUtils.getPremiumCategory(ShopContextWrapper.getContext())?.takeIf { it.isNotEmpty() }
                    ?.let { json ->
                        unlockItems = Gson().fromJson(json, UnlockDataType::class.java).list?.let { list ->
                            list.filter { it.dataType.contains("bg") }.associateBy { it.catId }
                        } ?: emptyMap()

                        // The adapter may only be notified on the main thread.
                        withContext(Dispatchers.Main) {
                            runCatching {
                                // The default "" takes the plain refresh branch, leaving the
                                // highlight unchanged.
                                if (!catId.isNullOrEmpty()) {
                                    selectCategory(catId)
                                } else {
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
            }
        }
    }

    private var highlightedCatId: String? = null
    private var highlightedPosition = 0

    // Remembers the category with the given ID and refreshes the list; returns its position
    @SuppressLint("NotifyDataSetChanged")
    fun selectCategory(catId: String?): Int {
        return runCatching {
            highlightedCatId = catId  // Store the category ID

            // Find the position of the category with the given catId
            val position = currentList.map {
                // A null catId can match a category whose ID is also null. Any miss falls back to
                // 0.
                it.categoryId
            }.indexOf(catId).takeIf { it >= 0 } ?: 0

            // Set the selected category position to highlight
            highlightedPosition = position

            // Notify the adapter to refresh the views
            notifyDataSetChanged()


            // Return the position
            position
        }.getOrDefault(0)  // Return 0 if an exception occurs
    }


    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        val data = getItem(position)

        // Holders of other types are left unbound.
        if (holder is BackgroundViewHolder) {
            // A null category ID is looked up as "", which is never a premium key, so such rows
            // count as unlocked.
            val isUnlocked = isCategoryUnlocked(data.categoryId ?: "")
            val binding = holder.binding

            if (isUnlocked) binding.mPremiumIc.beGone()
            else binding.mPremiumIc.beVisible()

            binding.mCatName.text = data.subCatName
            binding.mCatName.typeface = Typeface.DEFAULT_BOLD

            // Each bind replaces the strip's layout manager and adapter, so recycled rows carry
            // nothing over from their previous category.
            binding.mImageDataList.layoutManager = LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false)

            binding.mImageDataList.adapter = BackgroundCategoryItemAdapter(
                backgroundListener,
                isUnlocked,
                name = data.subCatName,
                categoryId = data.categoryId
            ).apply {

                submitList(data.images)


                runCatching {
                    // The match is an exact test against the highlighted ID, and a null
                    // category ID never matches.
                    if (data.categoryId?.let { highlightedCatId == it } == true) {
                        // Resets the highlighted row's strip to its first image.
                        binding.mImageDataList.scrollToPosition(0)
                    }
                }
            }
        }
    }




    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Calls the binding's static inflate(inflater, parent, false) by reflection. Passing false
        // leaves attaching the view to the RecyclerView.
        return BackgroundViewHolder(
            BackgroundItemViewBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                    as BackgroundItemViewBinding)
    }

    companion object {
        /**
         * Both checks use equals, so an edited category is treated as a different item and is
         * removed and reinserted rather than rebound in place.
         */
        private val categoryDiffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(
                oldItem: Category,
                newItem: Category
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: Category,
                newItem: Category
            ): Boolean {
                return oldItem == newItem
            }
        }

    }
}
