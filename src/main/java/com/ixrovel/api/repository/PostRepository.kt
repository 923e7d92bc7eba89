package com.ixrovel.api.repository

import com.ixrovel.shop.database.Data
import com.ixrovel.shop.database.DataResponse
import com.ixrovel.shop.viewmodel.DataBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The api screens' data source: the shop catalogue (database first, then the content server).
 */
class PostRepository {
    private val shop = com.ixrovel.shop.repository.PostRepository()

    /**
     * The catalogue narrowed to one pack; a null category keeps every pack of dataType.
     */
    fun getDataWithCategory(dataType: String?, category: String?): Flow<DataResponse?> = flow {
        val data = DataBaseRepository().dataResponse()?.data
        fun pick(type: String, list: List<com.ixrovel.shop.database.CategoryEntry>?) =
            if (dataType != null && dataType != type) null
            else list?.filter { category == null || it.categoryId == category }
        emit(DataResponse(null, Data(null, pick("bg", data?.background), pick("sticker", data?.sticker), pick("neons", data?.neons))))
    }

    fun getAllNeons() = shop.getAllNeons()
    fun getAllBackgrounds() = shop.getAllBackgrounds()
    fun getAllStickers() = shop.getAllStickers()
    fun getNeonsWithCategory(category: String?, update: Boolean) = shop.getNeonsWithCategory(category, update)
    fun getStickerWithCategory(category: String?, update: Boolean) = shop.getStickerWithCategory(category, update)
}
