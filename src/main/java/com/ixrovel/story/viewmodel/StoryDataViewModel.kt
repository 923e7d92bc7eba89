/*
 * Gives the UI story categories, screen maps and the item list for a chosen category. Categories
 * and screens come from repository queries run on the IO dispatcher inside liveData builders.
 * setTemplate reads the stored items for a category and falls back to a Retrofit request when
 * nothing is stored. Both the stored and the fetched items go out through the shared template
 * LiveData.
 */
package com.ixrovel.story.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrovel.api.base.BaseViewModal
import com.ixrovel.api.network.authorizationStory
import com.ixrovel.story.data.Data
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.data.Items
import com.ixrovel.story.data.ScreenMap
import com.ixrovel.story.network.StoryRetrofitBuilder
import com.ixrovel.themelibrary.isNotNull
import com.ixrovel.themelibrary.isNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryDataViewModel (private val databaseViewModelRepository : DatabaseViewModelRepository) : BaseViewModal() {

    /**
     * Posted from background work, so observers see the result of whichever setTemplate call posts
     * last.
     */
    val template = MutableLiveData<List<Items>?>()
    fun getAllData(): LiveData<MutableList<DataCategoriesList>?> {
        return liveData(Dispatchers.IO) {
            // distinct drops entries that are equal to earlier ones, and the safe cast emits null
            // rather than throwing.
            emit(databaseViewModelRepository.getAllData()?.distinct() as? MutableList<DataCategoriesList>)
        }
    }

    fun getScreenData(): LiveData<List<ScreenMap>> {
        return liveData(Dispatchers.IO) {
            emit(databaseViewModelRepository.getScreenData())
        }
    }

    fun setTemplate(categoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = databaseViewModelRepository.getDataItems(categoryId)
            // Nothing cached for this category: fetch it from the network instead
            if (data.isNull() or (data.isNotNull() && data?.itemsList?.isEmpty() == true)) {
                // An exception while building or enqueueing the request is swallowed, and template
                // stays unchanged.
                runCatching {
                    val request = StoryRetrofitBuilder.api.getCategoryWithout(
                        authorizationStory,
                        "application/json",
                        categoryId
                    )
                    // Clearing the view model completes its Job, which cancels a request still in
                    // flight. Both callbacks dispose this handle.
                    val cancelOnClear = viewModelScope.coroutineContext[Job]?.invokeOnCompletion { request.cancel() }
                    request.enqueue(object : Callback<Data> {
                        override fun onResponse(call: Call<Data>, response: Response<Data>) {
                            cancelOnClear?.dispose()
                            runCatching {
                                // A missing body or missing items posts null.
                                template.postValue(response.body()?.data?.itemsList)
                            }
                        }

                        override fun onFailure(call: Call<Data>, t: Throwable) {
                            // On failure nothing is posted, so observers keep the previous list.
                            cancelOnClear?.dispose()
                        }

                    })
                }

            } else {
                template.postValue(data?.itemsList)
            }
        }

    }

    fun updateScreen(screen: ScreenMap, callback: (ScreenMap?) -> Unit) {
        // The repository decides when the callback runs.
        databaseViewModelRepository.insertScreenData(screen, callback)
    }
}
