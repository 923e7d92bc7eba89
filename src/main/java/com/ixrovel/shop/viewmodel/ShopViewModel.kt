/*
 * Loads shop category entries from the repository into three state flows (stickers, neons,
 * backgrounds) plus one combined list, and fills trending, new-pack and upcoming lists from
 * remote-config JSON. The group lookups read whatever those flows hold at collection time, so
 * getAll must have been collected first; until then the flows are Loading and the lookups complete
 * without emitting. The sub-category lookups fall back to a database row and a network call when
 * the cached entry has no images, and store the fetched entry. Every flow runs its body on
 * Dispatchers.IO.
 */
package com.ixrovel.shop.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ixrovel.shop.NewUpdateData
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.Stateful
import com.ixrovel.shop.UnlockDataType
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.network.RetrofitBuilder
import com.ixrovel.themelibrary.RemotConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import utils.AssetUtils

/**
 * The repository defaults to a new DataBaseRepository, and a test can pass its own instance.
 */
class ShopViewModel(private val shopDataBase: DataBaseRepository = DataBaseRepository()): ViewModel() {

    /**
     * Holds the list from the latest getSpecificData call, or an empty list when the repository
     * returned null.
     */
    private val dataList = MutableStateFlow<List<CategoryEntry>>(ArrayList())

    /**
     * Holds the state from the latest checkCategoryState run, so it is overwritten by each
     * collection and is shared by all callers.
     */
    internal var premiumState : Int = 0

    // -1: already installed, 0: premium user, no remote config or no ad type, -10: not listed in the remote config,
    // otherwise the ad type configured for the category
    fun checkCategoryState(catId : String): Flow<Int> = flow {
        // The installed check runs first, so an installed category reports -1 even for a premium
        // user.
        if (ShopDataBase.getInstanceInstalled(ShopContextWrapper.context).stickerDao.hasItem(catId)) {
            premiumState = -1
        } else {
            if (AssetUtils.instance.isPremium()) {
                premiumState = 0
            } else {
                val premiumCategory = RemotConfigUtils.getPremiumCategory(ShopContextWrapper.context)
                // Example: if the config lists catId "a" with adType 3, then "a" gives 3 and "b"
                // gives -10. A category that is listed without an adType gives 0.
                premiumState = if (!premiumCategory.isNullOrEmpty()) {
                    val data = Gson().fromJson(
                        premiumCategory,
                        UnlockDataType::class.java
                    ).list?.associateBy { it.catId }
                    // When the parsed list is null, data is null, so no category gets -10 and the
                    // else branch falls back to 0.
                    if (data != null && !data.containsKey(catId)) {
                        -10
                    } else {
                        data?.get(catId)?.adType ?: 0
                    }
                } else {
                    0
                }
            }
        }
        emit(premiumState)

    }.flowOn(Dispatchers.IO)

    /**
     * Returns the repository result as it is, which can be null, while dataList gets an empty list
     * in that case.
     */
    fun getSpecificData(dataType : String,category: String) = flow {
        val data = (shopDataBase.dataResponse2(dataType,category))
        dataList.value = data ?: ArrayList()
        emit(data)
    }.flowOn(Dispatchers.IO)


    /**
     * Each flow stays Loading until getAll replaces it with Success.
     */
    private val stickerFlow = MutableStateFlow<Stateful<List<CategoryEntry>>>(Stateful.Loading())
    private val neonsFlow = MutableStateFlow<Stateful<List<CategoryEntry>>>(Stateful.Loading())
    private val bgFlow = MutableStateFlow<Stateful<List<CategoryEntry>>>(Stateful.Loading())

    private val allCategoryFlow  = MutableStateFlow<List<CategoryEntry>>(ArrayList())


    /**
     * Filled only by getAllUpdateData, split by each item's type string.
     */
    private val trendingDataFlow  = MutableStateFlow<List<NewUpdateData>>(ArrayList())
    private val newPackDataFlow  = MutableStateFlow<List<NewUpdateData>>(ArrayList())
    private val upcomingDataFlow  = MutableStateFlow<List<NewUpdateData>>(ArrayList())

    /**
     * These getters return the mutable flows themselves, so a caller can also write values into
     * them.
     */
    fun getStickerFlow(): MutableStateFlow<Stateful<List<CategoryEntry>>> {
        return stickerFlow
    }

    fun getNeonsFlow(): MutableStateFlow<Stateful<List<CategoryEntry>>> {
        return neonsFlow
    }

    fun getBgFlow(): MutableStateFlow<Stateful<List<CategoryEntry>>> {
        return bgFlow
    }

    fun getAllCategoryFlow() : MutableStateFlow<List<CategoryEntry>>{
        return allCategoryFlow
    }

    fun getTrendingDataFlow() : MutableStateFlow<List<NewUpdateData>>{
        return trendingDataFlow
    }

    fun getNewPackDataFlow() : MutableStateFlow<List<NewUpdateData>>{
        return newPackDataFlow
    }

    fun getUpcomingDataFlow() : MutableStateFlow<List<NewUpdateData>>{
        return upcomingDataFlow
    }
    

    fun getAll() = flow{
        val res = (shopDataBase.dataResponse())
        // A null response or a missing section becomes Success with an empty list, so the flows
        // leave Loading once this step runs.
        stickerFlow.value = Stateful.Success(res?.data?.sticker ?: ArrayList())
        neonsFlow.value = Stateful.Success(res?.data?.neons ?: ArrayList())
        bgFlow.value = Stateful.Success(res?.data?.background ?: ArrayList())

        // The casts hold because the three assignments above set Success values. The list is built
        // in sticker, neon, background order, so 2, 1 and 3 entries give 6.
        allCategoryFlow.value = (stickerFlow.value as Stateful.Success).value.plus((neonsFlow.value as Stateful.Success).value).plus((bgFlow.value as Stateful.Success).value).toMutableList()

        emit(res)
    }.flowOn(Dispatchers.IO)


    /**
     * Any exception from reading, parsing or filtering makes the flow emit null. Flows assigned
     * before the failure keep their new values, and the later ones keep their old values.
     */
    suspend fun getAllUpdateData() = flow{

        val result = try {
            val updateData = Gson().fromJson(RemotConfigUtils.getShopUpdateData(ShopContextWrapper.context),UpdateDataType::class.java)

            // Only the exact type strings "upcoming", "new_pack" and "trending" are kept, and
            // items with any other type are dropped.
            upcomingDataFlow.value =  updateData.list?.filter { it.type == "upcoming" }?.toMutableList() ?: ArrayList()
            newPackDataFlow.value =  updateData.list?.filter { it.type == "new_pack" }?.toMutableList() ?: ArrayList()
            trendingDataFlow.value =  updateData.list?.filter { it.type == "trending" }?.toMutableList() ?: ArrayList()

            updateData
        }
        catch (ex: Throwable) {
            null
        }
        emit(result)

    }.flowOn(Dispatchers.IO)


    /**
     * Matches on the entry id converted to text. It emits nothing while stickerFlow is not
     * Success, and it emits an empty list when no id matches.
     */
    fun getGroupSticker(catId: String) = flow {
        val data =  stickerFlow.value
        if (data is Stateful.Success){
            emit((data.value.filter { it.id.toString() == catId }.toMutableList()))
        }
    }.flowOn(Dispatchers.IO)

    fun getGroupNeons(catId: String) = flow {
        val data =  neonsFlow.value
        if (data is Stateful.Success){
            emit((data.value.filter { it.id.toString() == catId }.toMutableList()))
        }
    }.flowOn(Dispatchers.IO)

    fun getGroupBg(catId: String) = flow {
        val data =  bgFlow.value
        if (data is Stateful.Success){
            emit((data.value.filter { it.id.toString() == catId }.toMutableList()))
        }
    }.flowOn(Dispatchers.IO)



    /**
     * Matches on categoryId rather than id. The fallback runs when nothing matches or when the
     * first match has no images.
     */
    fun getGroupStickerSubCat(catId: String) = flow {
        val data =  stickerFlow.value
        if (data is Stateful.Success){
            var list = (data.value.filter { it.categoryId == catId }.toMutableList())

            if (list.isEmpty() || list.first().images.isEmpty()) {
                val context = ShopDataBase.getInstance(ShopContextWrapper.context)
                // The database row found by catId supplies the subCatId used for the network
                // request.
                val item = context.stickerDao.getItem(catId)
                val id = item?.subCatId.toString()

                try {
                    val res  = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataSticker(id)

                    // If the request or the conversion throws, the outer catch keeps the list from
                    // the filter, which may be empty.
                    val categoryEntry = res.firstIndex.toEntry("sticker")
                    categoryEntry.datatype = "sticker"

                    try {
                        // If building the URL fails, categoryImage keeps the value set by toEntry.
                        categoryEntry.categoryImage = categoryEntry.subCatImgUrl()
                    } catch (e: Throwable){}
                    // The insert runs before the list is replaced, so a failed insert also leaves
                    // the filtered list in place.
                    context.stickerDao.insert(categoryEntry)

                    list = mutableListOf(categoryEntry)

                } catch (e: Throwable){}

            }
            emit(list)

        }
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same steps as getGroupStickerSubCat but reads neonsFlow and calls the neon
     * endpoint. The row lookup and the insert still go through stickerDao.
     */
    fun getGroupNeonsSubCat(catId: String) = flow {
        val data =  neonsFlow.value

        if (data is Stateful.Success){
            var list = (data.value.filter { it.categoryId == catId }.toMutableList())

            if (list.isEmpty() || list.first().images.isEmpty()) {
                val context = ShopDataBase.getInstance(ShopContextWrapper.context)
                val item = context.stickerDao.getItem(catId)
                val id = item?.subCatId.toString()

                try {
                    val res  = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataNeons(id)
                    // toEntry receives "neon", and datatype is then set to "neons".
                    val categoryEntry = res.firstIndex.toEntry("neon")
                    categoryEntry.datatype = "neons"
                    try {
                        categoryEntry.categoryImage = categoryEntry.subCatImgUrl()
                    } catch (e: Throwable){}
                    context.stickerDao.insert(categoryEntry)
                    list = mutableListOf(categoryEntry)
                } catch (e : Throwable){}

            }
            emit(list)

        }
    }.flowOn(Dispatchers.IO)


    /**
     * Follows the same steps as getGroupStickerSubCat with bgFlow and the background endpoint, and
     * stores the entry with datatype "bg".
     */
    fun getGroupBgSubCat(catId: String) = flow {
        val data =  bgFlow.value
        if (data is Stateful.Success){
            var list = (data.value.filter { it.categoryId == catId }.toMutableList())

            if (list.isEmpty() || list.first().images.isEmpty()) {
                val context = ShopDataBase.getInstance(ShopContextWrapper.context)
                val item = context.stickerDao.getItem(catId)
                val id = item?.subCatId.toString()

                try {
                    val res  = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataBg(id)
                    val categoryEntry = res.firstIndex.toEntry("bg")
                    categoryEntry.datatype = "bg"

                    try {
                        categoryEntry.categoryImage = categoryEntry.subCatImgUrl()
                    } catch (e: Throwable){}

                    context.stickerDao.insert(categoryEntry)
                    list = mutableListOf(categoryEntry)
                } catch (e : Throwable){}
            }
            // Emits the filtered list, or the single fetched entry when the fallback succeeded.
            emit(list)

        }
    }.flowOn(Dispatchers.IO)

}
