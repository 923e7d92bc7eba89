/*
 * Supplies category entries of three kinds, "bg", "sticker" and "neons", reading them from
 * ShopDataBase first and filling the database from the RetrofitBuilder API when the lookup finds
 * nothing. dataResponse fills the top-level entries from getCatData and returns them grouped into
 * a DataResponse. It also starts fetchAllData in a separate coroutine, which requests the details
 * of every sub-category one at a time. dataResponse2 serves one data type and category, fetching
 * and storing that single sub-category on a cache miss and posting ShopEvent.Update through
 * EventBus. The database is the only state the methods share.
 */
package com.ixrovel.shop.viewmodel

import android.util.Log
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.ShopEvent
import com.ixrovel.shop.database.CatPost
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.Data
import com.ixrovel.shop.database.DataList
import com.ixrovel.shop.database.DataResponse
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.network.RetrofitBuilder
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import com.ixrovel.themelibrary.isNotNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Has no fields; every call looks the database up again through ShopDataBase.getInstance with
 * ShopContextWrapper.context.
 */
class DataBaseRepository {

    /**
     * Returns the cached rows when the table has any; otherwise it downloads the category list,
     * stores one entry per sub-category, and returns the freshly stored rows. Returns null if
     * anything other than cancellation is thrown.
     */
    suspend fun dataResponse(): DataResponse? {
        try {
            Log.d("shop_data_repo", "dataResponse Called")
            var finalDataResponse : DataResponse? = null
            var finalData : Data? = null
            // These lists start empty, so if nothing ends up in the database the method still
            // returns a Data with three empty lists rather than null.
            var bgList: List<CategoryEntry> = ArrayList()
            var stickerList: List<CategoryEntry> = ArrayList()
            var neonList: List<CategoryEntry> = ArrayList()
            val dataBase = ShopDataBase.getInstance(ShopContextWrapper.context)

            if(dataBase.isNotNull()){
                val dataList = dataBase.stickerDao.getAll()

                Log.d("shop_data_repo", "dataBase $dataList")

                // A cache hit skips the network entirely. The answer is grouped by re-querying
                // each datatype, so rows with any other datatype are left out.
                if(!dataList.isNullOrEmpty()){
                    bgList = dataBase.stickerDao.getDataTypeAccording("bg")
                    stickerList = dataBase.stickerDao.getDataTypeAccording("sticker")
                    neonList= dataBase.stickerDao.getDataTypeAccording("neons")
                    finalData = Data(null, bgList, stickerList, neonList)
                    finalDataResponse = DataResponse(null, finalData)
                    return  finalDataResponse
                }
            }

            val listOfCat = RetrofitBuilder.getApi(ShopContextWrapper.context).getCatData()

            Log.d("shop_data_repo", "listOfCat $listOfCat")

            val finalList = listOfCat.bgSubCat

            for(bgSub in finalList){

                for (subCat in bgSub.subCat) {
                    // Combines bgSub.catId and subCat.id into the row id; both parts are also
                    // passed separately, converted with toInt.
                    val id = bgSub.catId + subCat.id

                    // The API type "neon" is stored as datatype "neons", which is the key the
                    // lookups above and below query. Any other type yields null, and that
                    // sub-category is not stored.
                    val entry = when(bgSub.type){
                        "neon" -> CategoryEntry("neons", bgSub.catName, id, bgSub.catId.toInt(), "", 0,
                            ArrayList<CatPost>(), ArrayList<ImageData>(), subCat.id.toInt(), subCat.img, subCat.name, "").apply {
                            categoryImage = subCatImgUrl()
                        }
                        "bg" -> CategoryEntry("bg", bgSub.catName, id, bgSub.catId.toInt(), "", 0,
                            ArrayList<CatPost>(), ArrayList<ImageData>(), subCat.id.toInt(), subCat.img, subCat.name, "").apply {
                            categoryImage = subCatImgUrl()
                        }
                        "sticker" -> CategoryEntry("sticker", bgSub.catName, id, bgSub.catId.toInt(), "", 0,
                            ArrayList<CatPost>(), ArrayList<ImageData>(), subCat.id.toInt(), subCat.img, subCat.name, "").apply {
                            categoryImage = subCatImgUrl()
                        }
                        else -> null
                    }

                    if(entry != null){
                        dataBase.stickerDao.insert(entry)
                    }

                }
            }

            // load the sub-category details in the background
            CoroutineScope(Dispatchers.IO).launch {
                fetchAllData(listOfCat.bgSubCat, dataBase)
            }

            // Re-reads the database so the result holds exactly the rows just inserted, grouped
            // the same way as in the cache-hit path.
            if(dataBase.isNotNull()){
                val dataList = dataBase.stickerDao.getAll()

                if(!dataList.isNullOrEmpty()){
                    bgList = dataBase.stickerDao.getDataTypeAccording("bg")
                    stickerList = dataBase.stickerDao.getDataTypeAccording("sticker")
                    neonList= dataBase.stickerDao.getDataTypeAccording("neons")
                    finalData = Data(null, bgList, stickerList, neonList)
                    finalDataResponse = DataResponse(null, finalData)
                    return  finalDataResponse
                }
            }

            // Reached only when the database still has no rows; the lists are still the empty ones
            // from the start.
            finalData = Data(null, bgList, stickerList, neonList)
            finalDataResponse = DataResponse(null, finalData)

            return finalDataResponse


        }catch (e: Throwable){
            // Cancellation is rethrown so structured concurrency still works; every other failure
            // falls through to return null.
            if (e is CancellationException) throw e
        }

        return null
    }

    /**
     * Looks up the entries for one dataType and category. On a miss it fetches that one
     * sub-category from the API matching dataType, stores its firstIndex entry, and returns the
     * re-queried rows. Any non-cancellation failure yields an empty list.
     */
    suspend fun dataResponse2(dataType: String, category: String): List<CategoryEntry> {

        val dataBase = ShopDataBase.getInstance(ShopContextWrapper.context)

        try{
            if(dataBase.isNotNull()){
                val dataList = dataBase.stickerDao.getDataTypeAccording(dataType,category)

                if(!dataList.isNullOrEmpty()){
                    return dataList
                }
            }

            when(dataType){
                "neons" -> {
                    // substring(3, length) drops the first three characters of category, so
                    // "abc42" sends "42". A category shorter than three characters throws, and the
                    // outer catch then returns an empty list.
                    val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataNeons(category.substring(3, category.length))
                    dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("neons").apply {
                        datatype = "neons"
                        // A failure in subCatImgUrl is swallowed, so the entry is still inserted,
                        // keeping the categoryImage value set by toEntry.
                        try{
                            categoryImage = subCatImgUrl()
                        } catch (e: Throwable){
                        }
                    })
                    EventBus.getDefault().post(ShopEvent.Update("update"))
                }
                "bg" -> {
                    val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataBg(category.substring(3, category.length))
                    dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("bg").apply {
                        datatype = "bg"
                        try{
                            categoryImage = subCatImgUrl()
                        } catch (e: Throwable){
                        }
                    })
                    EventBus.getDefault().post(ShopEvent.Update("update"))
                }
                "sticker" -> {
                    val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataSticker(category.substring(3, category.length))
                    dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("sticker").apply {
                        datatype = "sticker"
                        try{
                            categoryImage = subCatImgUrl()
                        } catch (e: Throwable){
                        }
                    })
                }
            }
            // Runs after whichever branch matched, including an unmatched dataType. For "neons"
            // and "bg" the update event is therefore posted twice.
            EventBus.getDefault().post(ShopEvent.Update("update"))
            // Re-queries rather than returning the fetched object, so the caller gets the same
            // shape of data as on a cache hit.
            return dataBase.stickerDao.getDataTypeAccording(dataType,category)

        }catch (t: Throwable){
            if (t is CancellationException) throw t
        }

        return ArrayList()
    }


    /**
     * Requests every sub-category's detail one after another and inserts each result. It is run
     * only from the background launch in dataResponse.
     */
    private suspend fun fetchAllData(bgSubCat: List<DataList>,dataBase: ShopDataBase){
        runCatching {
            for(bgSub in bgSubCat){
                for (subCat in bgSub.subCat) {

                    // Each sub-category has its own runCatching, so one failed request or insert
                    // is discarded and the loop moves on to the next sub-category.
                    runCatching {
                        when(bgSub.type){
                            "neon" -> {
                                val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataNeons((subCat.id))
                                // Whatever toEntry was given, datatype is overwritten with "neons"
                                // so the row matches the "neons" queries.
                                dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("neon").apply {
                                    datatype = "neons"
                                    try{
                                        categoryImage = subCatImgUrl()
                                    }catch (e: Throwable){

                                    }
                                })
                            }
                            "bg" -> {
                                val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataBg((subCat.id))
                                dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("bg").apply {
                                    datatype = "bg"
                                    try{
                                        categoryImage = subCatImgUrl()
                                    }catch (e: Throwable){

                                    }
                                })
                            }
                            "sticker" -> {
                                val catDataList = RetrofitBuilder.getApi(ShopContextWrapper.context).getSubCatDataSticker((subCat.id))
                                dataBase.stickerDao.insert(catDataList.firstIndex.toEntry("sticker").apply {
                                    datatype = "sticker"
                                    try{
                                        categoryImage = subCatImgUrl()
                                    }catch (e: Throwable){

                                    }
                                })
                            }
                        }
                    }.exceptionOrNull()

                }
            }
            // Written once the whole loop has finished, even if individual fetches failed. It
            // stores the completion time in milliseconds; a throw outside the inner runCatching
            // skips it.
            SharedPreferenceHelper.setLongSharedPreference(GlobalContextWrapper.context,"LAST_HIT_TIME_SHOP_DATA_NEW_2.0",System.currentTimeMillis())
        }

    }

}
