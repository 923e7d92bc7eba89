package com.ixrovel.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.repository.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch

/**
 * Each getter and fetch builds a fresh LiveData on every call, collected on Dispatchers.IO; an
 * upstream error is swallowed, so that LiveData just stops with no further value.
 */
class PostViewModel(private val postRepository: PostRepository) : ViewModel() {
    // Image data list held by the view model
    var imageDataList: List<ImageData> = ArrayList()

    // Fetch backgrounds
    fun getAllBackgrounds(): LiveData<List<Category>?>
        = postRepository.getAllBackgrounds()
            .catch { }
            .asLiveData(Dispatchers.IO)


    val allStickers: LiveData<List<Category>>
        get() = postRepository.getAllStickers()
            .catch { }
            .asLiveData(Dispatchers.IO)



    val allNeons: LiveData<List<Category>>
        get() = postRepository.getAllNeons()
            .catch {  }
            .asLiveData(Dispatchers.IO)



    fun getStickerWithCategory(category: String?,updateSend:Boolean) = postRepository.getStickerWithCategory(category,updateSend)
        .catch {  }
        .asLiveData(Dispatchers.IO)


    fun getNeonsWithCategory(category: String?,updateSend:Boolean) = postRepository.getNeonsWithCategory(category,updateSend)
        .catch {  }
        .asLiveData(Dispatchers.IO)


    /**
     * Emits the categories whose categoryId is not in mapList, keeping their order; a null or
     * empty list emits an empty list.
     */
    fun getList(list: List<Category>?, mapList: List<String>) = liveData (Dispatchers.IO){
        val filteredList = mutableListOf<Category>()
        if (list.isNullOrEmpty().not()) {
            list?.forEach { firestoreCategory ->
                if (mapList.contains(firestoreCategory.categoryId).not()) {
                    filteredList.add(firestoreCategory)
                }
            }
        }
        emit(filteredList)
    }


    /**
     * A null category or a missing row counts as premium (true), while a null context or any
     * thrown error emits false.
     */
    fun fetchIsCategoryPremium(category: String?,dataType: String) = liveData(Dispatchers.IO) {
        try {
            // Ensure the context is not null
            if (ShopContextWrapper.context == null) {
                emit(false)  // Emit false if context is null
                return@liveData
            }

            // Retrieve the category from the installed database
            val data = category?.let {
                ShopDataBase.getInstanceInstalled(ShopContextWrapper.context!!).stickerDao.getItem(it)?.toCategory()
            }

            // Check the premium status
            val isPremium = data?.let {
                if (it.isUnlock()) {
                    false  // Not premium if unlocked
                } else {
                    true   // Premium if locked
                }
            } ?: true  // Default to premium if no data

            emit(isPremium)  // Emit the premium status

        } catch (e: Throwable) {
            emit(false)  // Emit false in case of error
        }
    }

}
