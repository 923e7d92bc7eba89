/*
 * Decides whether a category is locked behind premium and exposes repository data as LiveData on
 * the IO dispatcher. fetchIsCategoryPremium checks the premium-user flag, then the local unlock
 * database, then a JSON list from remote config. When it reaches that list, it stores the matched
 * item in _unlockDataTypeItem, which getCategoryData returns afterwards. Each repository getter
 * swallows flow errors with an empty catch, so a failure ends the stream without emitting.
 */
package com.ixrovel.api.viewmodal

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import utils.AssetUtils
import com.google.gson.Gson
import com.ixrovel.api.base.BaseViewModal
import com.ixrovel.api.modal.Category
import com.ixrovel.api.modal.ImageData
import com.ixrovel.api.network.Url
import com.ixrovel.api.repository.PostRepository
import com.ixrovel.shop.UnlockDataType
import com.ixrovel.shop.UnlockDataTypeItem
import com.ixrovel.api.ui.dao.UnlockRoomDatabase
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch

class PostViewModel(private val postRepository: PostRepository) : BaseViewModal() {
    private var _imageData: List<ImageData> = mutableListOf()
    /**
     * Written only by fetchIsCategoryPremium, and only when the remote config JSON is non-empty,
     * so it stays null until such a run finishes.
     */
    var _unlockDataTypeItem: UnlockDataTypeItem? = null
    fun fetchIsCategoryPremium(category: String?, dataType: String): LiveData<Boolean?> = liveData(Dispatchers.IO) {
        kotlin.runCatching {
            if (AssetUtils.isPremiumUser()) {
                emit(false)
                return@liveData
            }
            val context = GlobalContextWrapper.context
            if (context == null) {
                emit(false)
                return@liveData
            }
            // A null category becomes the text "null" here, so a null category with dataType
            // "neon" looks up "nullneon".
            val catId = category + dataType
            val dao = UnlockRoomDatabase.getDatabase(context)
            val isExits = dao?.unlockDao()?.isExist(catId)

            // Only an existing row marked not premium unlocks; a missing row gives null and falls
            // through to the remote config check.
            if (isExits?.premium == false) {
                emit(false)
                return@liveData
            }
            val data = RemotConfigUtils.getPremiumCategory(context)

            if (!data.isNullOrEmpty()) {
                val unLockDataType = Gson().fromJson(data, UnlockDataType::class.java)
                // If catId repeats in the list, toMap keeps the last entry.
                val list = unLockDataType.list?.map {
                    it.catId to it
                }?.toMap()
                _unlockDataTypeItem = list?.get(category)

                // Emits null when the remote config carries no list
                emit(list?.containsKey(category))
                return@liveData
            }
            emit(false)
        }.getOrElse {
            emit(false)
        }
    }

    fun getDataCategory(dataType: String?, category: String?) = postRepository.getDataWithCategory(dataType,category)
        .catch { }
        .asLiveData(Dispatchers.IO)

    var imageDataList: List<ImageData>
        get() = _imageData
        set(value) {
            _imageData = value
        }
    /**
     * Keeps the categories that are not named in mapList and for which Url.getUrlLocation returns
     * true; a null list emits an empty list.
     */
    fun getList(list: List<Category>?, mapList: List<String>) = liveData(Dispatchers.IO) {
        val list1 = arrayListOf<Category>()
        list?.forEach {
            val isPremium = Url.getUrlLocation(GlobalContextWrapper.context, it.categoryImage)
            val isExits = mapList.contains(it.categoryName)
            if (!isExits) {
                if(isPremium)
                    list1.add(it)
            }
        }
        // The emitted list is in the reverse of the input order.
        list1.reverse()
        emit(list1)
    }

    fun getAllNeons() = postRepository.getAllNeons()
        .catch { }
        .asLiveData(Dispatchers.IO)

    fun getNeonsWithCategory(category: String?, updateSend:Boolean) = postRepository.getNeonsWithCategory(category,updateSend)
        .catch { }
        .asLiveData(Dispatchers.IO)

    fun getAllBackgrounds() = postRepository.getAllBackgrounds()
        .catch { }
        .asLiveData(Dispatchers.IO)

    fun getAllStickers() = postRepository.getAllStickers()
        .catch { }
        .asLiveData(Dispatchers.IO)

    fun getStickerWithCategory(category: String?,updateSend:Boolean) = postRepository.getStickerWithCategory(category,updateSend)
        .catch { }
        .asLiveData(Dispatchers.IO)

    /**
     * Gives the item from the last fetchIsCategoryPremium run; null if the category was absent
     * from the remote list.
     */
    fun getCategoryData(): UnlockDataTypeItem? {
       return _unlockDataTypeItem

    }


}
