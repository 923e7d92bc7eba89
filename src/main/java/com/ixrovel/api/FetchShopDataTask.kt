/*
 * Downloads shop category data from a remote API on the IO dispatcher and mirrors it into the
 * local database through its sticker DAO. The class is its own coroutine scope, running on the
 * main dispatcher under a single Job: execute launches the sync and cancelTask cancels that Job.
 * The sync makes two passes over one category response. The first clears the DAO and inserts one
 * basic entry per subcategory, then posts an update event. The second fetches each subcategory's
 * details and inserts those entries, and a successful run ends by saving the current time in
 * shared preferences.
 */
package com.ixrovel.api

import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.ShopEvent
import com.ixrovel.shop.database.CatPost
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.network.RetrofitBuilder
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import android.util.Log
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FetchShopDataTask : CoroutineScope {


    /**
     * Every coroutine from execute is a child of this Job, so cancelTask stops any running sync.
     * The Job is never replaced, so after cancelTask any later execute call starts an already
     * cancelled coroutine.
     */
    private var job: Job = Job()

    /**
     * Executes the synchronization process asynchronously.
     * @return The launched job.
     */
    fun execute() = launch {
        // A failed sync is only logged, and the launched coroutine still completes normally, so
        // callers holding the returned Job cannot tell success from failure.
        doInBackground().onFailure { Log.e("FetchShopDataTask", "Shop data sync failed", it) }
    }

    /**
     * Synchronizes the shop data.
     * @return Result of the synchronization process, a failure if an error occurred.
     */
    private suspend fun doInBackground(): Result<Unit> = withContext(Dispatchers.IO) {
        // Errors end up in the returned Result instead of being thrown, and execute logs a failed
        // Result.
        runCatching {
            // Fetch category data from the server
            val catData = RetrofitBuilder.getApi(ShopContextWrapper.context).getCatData()

            // Initialize the database
            val localRepository = ShopDataBase.getInstance(ShopContextWrapper.context)
            // The old data is deleted only after getCatData has returned, so a failed category
            // request leaves it in place. A failure after this line aborts the run with the table
            // only partly refilled.
            localRepository.stickerDao.deleteAll()

            // Insert category data into local database
            catData.bgSubCat.forEach { category ->
                category.subCat.forEach { subCategory ->
                    val id = category.catId + subCategory.id
                    // Only the types "sticker", "bg" and "neon" produce an entry. Neon entries are
                    // stored with the datatype "neons", and any other type gives null and is
                    // skipped.
                    val categoryEntry = when (category.type) {
                        "sticker" -> CategoryEntry(
                            "sticker",
                            category.catName,
                            id,
                            category.catId.toInt(),
                            "",
                            0,
                            ArrayList<CatPost>(),
                            ArrayList<ImageData>(),
                            subCategory.id.toInt(),
                            subCategory.img,
                            subCategory.name,
                            "",
                        )

                        "bg" -> CategoryEntry(
                            "bg",
                            category.catName,
                            id,
                            category.catId.toInt(),
                            "",
                            0,
                            ArrayList<CatPost>(),
                            ArrayList<ImageData>(),
                            subCategory.id.toInt(),
                            subCategory.img,
                            subCategory.name,
                            "",
                        )

                        "neon" -> CategoryEntry(
                            "neons",
                            category.catName,
                            id,
                            category.catId.toInt(),
                            "",
                            0,
                            ArrayList<CatPost>(),
                            ArrayList<ImageData>(),
                            subCategory.id.toInt(),
                            subCategory.img,
                            subCategory.name,
                            "",
                        )

                        else -> {
                            null
                        }
                    }
                    categoryEntry?.let {
                        // The image URL is set before the insert. Unlike in the second pass, an
                        // exception here ends the whole sync.
                        it.categoryImage = it.subCatImgUrl()
                        localRepository.stickerDao.insert(it)
                    }
                }
            }

            // Send update event
            EventBus.getDefault().post(ShopEvent.Update("update"))

            // Process subcategories and insert them into local database
            catData.bgSubCat.forEach { category ->
                category.subCat.forEach { subCategory ->
                    runCatching {
                        // Each subcategory runs in its own runCatching, so a failed detail request
                        // or conversion only skips that subcategory and the loop goes on. Because
                        // of this, a run with such failures still reaches the timestamp below.
                        val catItemEntry = when (category.type) {
                            "sticker" -> {
                                val result = RetrofitBuilder.getApi(ShopContextWrapper.context)
                                    .getSubCatDataSticker(subCategory.id)
                                result.firstIndex.toEntry("sticker").apply {
                                    datatype = "sticker"
                                }
                            }

                            "neon" -> {
                                val result = RetrofitBuilder.getApi(ShopContextWrapper.context)
                                    .getSubCatDataNeons(subCategory.id)
                                // toEntry receives the API type "neon", but datatype is then set
                                // to "neons" so it matches the first pass.
                                result.firstIndex.toEntry("neon").apply {
                                    datatype = "neons"
                                }
                            }

                            "bg" -> {
                                val result = RetrofitBuilder.getApi(ShopContextWrapper.context)
                                    .getSubCatDataBg(subCategory.id)
                                result.firstIndex.toEntry("bg").apply {
                                    datatype = "bg"
                                }
                            }

                            else -> {
                                null
                            }
                        }
                        catItemEntry?.let {
                            // A failing image url does not keep the entry from being stored
                            runCatching {
                                it.categoryImage = it.subCatImgUrl()
                            }
                            // The detail entry is inserted after the basic entry from the first
                            // pass for the same subcategory.
                            localRepository.stickerDao.insert(it)
                        }
                    }
                }
            }
            // This timestamp is written only when the sync gets here without an exception escaping
            // the outer runCatching. It is stored through GlobalContextWrapper's context, while
            // every other call in this file uses ShopContextWrapper.
            SharedPreferenceHelper.setLongSharedPreference(
                GlobalContextWrapper.context,
                "LAST_HIT_TIME_SHOP_DATA_NEW_2.0",
                System.currentTimeMillis()
            )

        }
    }

    /**
     * Cancels the synchronization job.
     */
    fun cancelTask() = job.cancel()

    /**
     * Gets the coroutine context for the synchronization process.
     * @return The coroutine context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
