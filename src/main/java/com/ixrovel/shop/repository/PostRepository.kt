/*
 * Builds one-shot flows of background, neon and sticker categories, or of one category's images,
 * from cached database rows through stickerDao, falling back to the remote response when the cache
 * yields nothing. Each flow emits exactly once, cached data taking priority. The cache is read
 * only while ShopContextWrapper.context is set; otherwise the remote path runs. The per-category
 * flows may post a StickerUpdate event on EventBus just before emitting images.
 */
package com.ixrovel.shop.repository

import com.ixrovel.shop.Category
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.database.DataResponse
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.viewmodel.DataBaseRepository
import com.ixrovel.themelibrary.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

class PostRepository {

    // Fetches the remote data; any failure yields null.
    internal suspend fun dataResponse(): DataResponse? = try {
        DataBaseRepository().dataResponse()
    } catch (e: Throwable) {
        null
    }

    // Each flow serves the locally cached entries first and falls back to the remote data.
    fun getAllBackgrounds(): Flow<List<Category>?> = flow {
        var cacheList =
            ShopContextWrapper.context?.let { ShopDataBase.getInstance(it).stickerDao.getDataTypeAccording("bg")
                ?.map { itRo -> itRo.toCategory() } }
        if (!cacheList.isNullOrEmpty()) {
            emit(cacheList)
            return@flow
        }
        // Unlike neons and stickers, categories without images are kept, and a missing or failed
        // response emits null rather than an empty list.
        val backgroundResponse = dataResponse()?.data?.background?.map { it.toCategory() }
        emit(backgroundResponse)

    }


    fun getAllNeons(): Flow<List<Category>> = flow {
        var cacheList =
            ShopContextWrapper.context?.let { ShopDataBase.getInstance(it).stickerDao.getDataTypeAccording("neons")
                ?.map { itRo -> itRo.toCategory() } }
        if (!cacheList.isNullOrEmpty()) {
            // Categories with no images are dropped; if every cached one is empty, an empty list
            // is emitted and the remote data is never consulted.
            emit(cacheList.filter { c -> c.images.size > 0 }.toMutableList())
            return@flow
        }
        val backgroundResponse =
            dataResponse()?.data?.neons?.map { it.toCategory() }?.filter { it.images.size > 0 }?.toMutableList()
        // A failed fetch or absent neons list becomes an empty list, so collectors never receive
        // null here.
        emit(backgroundResponse ?: arrayListOf())

    }

    fun getAllStickers(): Flow<List<Category>> = flow {
        var cacheList =
            ShopContextWrapper.context?.let { ShopDataBase.getInstance(it).stickerDao.getDataTypeAccording("sticker")
                ?.map { itRo -> itRo.toCategory() } }
        if (!cacheList.isNullOrEmpty()) {
            emit(cacheList.filter { c -> c.images.size > 0 }.toMutableList())
            return@flow
        }
        val backgroundResponse =
            dataResponse()?.data?.sticker?.map { it.toCategory() }?.filter { it.images.size > 0 }?.toMutableList()
        emit(backgroundResponse ?: arrayListOf())

    }


    /**
     * category is asserted non-null with !! whenever a context is set, so a null category then
     * throws before any emission.
     */
    fun getNeonsWithCategory(category: String?, update: Boolean): Flow<List<ImageData>?> = flow {
        var cacheList =
            ShopContextWrapper.context?.let { ShopDataBase.getInstance(it).stickerDao.getDataTypeAccording("neons", category!!)
                ?.map { itRo -> itRo.toCategory() } }
        if (!cacheList.isNullOrEmpty()) {
            if (!cacheList.isNullOrEmpty()) {
                // With update true, the event is posted before the emit, so listeners see it
                // before the collector gets the images.
                if(update)
                EventBus.getDefault().post(Event.StickerUpdate())
                // Only the first matching category's images are emitted, even if the query returns
                // several rows.
                emit(cacheList[0].images)
            } else {
                emit(null)
            }
            return@flow
        }
        val collectionsResponse =
            dataResponse()?.data?.neons?.map { it.toCategory() }?.filter { it.categoryId.equals(category) }?.toMutableList()
        if (collectionsResponse.isNullOrEmpty()) {
            emit(null)
        } else {
            if(update)
            EventBus.getDefault().post(Event.StickerUpdate())
            emit(collectionsResponse!![0].images)
        }
    }

    /**
     * Same cache-then-remote lookup as for neons, using the "sticker" type key and the response's
     * sticker list.
     */
    fun getStickerWithCategory(category: String?, update: Boolean): Flow<List<ImageData>?> = flow {
        var cacheList =
            ShopContextWrapper.context?.let { ShopDataBase.getInstance(it).stickerDao.getDataTypeAccording("sticker", category!!)
                ?.map { itRo -> itRo.toCategory() } }
        if (!cacheList.isNullOrEmpty()) {
            if (!cacheList.isNullOrEmpty()) {
                if(update)
                EventBus.getDefault().post(Event.StickerUpdate())
                emit(cacheList[0].images)
            } else {
                emit(null)
            }
            return@flow
        }
        val collectionsResponse =
            dataResponse()?.data?.sticker?.map { it.toCategory() }?.filter { it.categoryId.equals(category) }?.toMutableList()
        if (collectionsResponse.isNullOrEmpty()) {
            emit(null)
        } else {
            if(update)
            EventBus.getDefault().post(Event.StickerUpdate())
            emit(collectionsResponse!![0].images)
        }
    }


}
