/*
 * Refreshes the locally stored story templates from the story API, using the square set or the
 * regular set as chosen by fromSquare. execute runs doInBackground on an IO coroutine. That
 * fetches the template list and then every category's detail, clears both local tables, and writes
 * each category that came back with status 200, posting EventBus progress events along the way.
 * The companion _isDataFetched flow is set false when a run starts and true on the main thread
 * when it ends.
 */
package com.ixrovel.story

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrovel.api.network.authorizationStory
import com.ixrovel.story.data.DataResponseDao
import com.ixrovel.story.data.DatabaseDao
import com.ixrovel.story.network.StoryRetrofitBuilder
import com.ixrovel.story.ui.MessageEvent
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class FetchStoryDataTask(private val fromSquare:Boolean = false) {

    companion object{
        var job = SupervisorJob()
        /**
         * Shared by all instances, so if two runs overlap, the first to finish sets it true while
         * the other is still writing.
         */
        var _isDataFetched = MutableStateFlow(false)
    }

    private suspend fun doInBackground() {
        try {
            _isDataFetched.value = false
            var data: com.ixrovel.story.data.Post? = null
            if (fromSquare){
                data= StoryRetrofitBuilder.api.getAllTemplateSquare(
                    authorizationStory, "application/json"
                )
            }
            else
            {
                data = StoryRetrofitBuilder.api.getAllTemplate(
                    authorizationStory, "application/json"
                )
            }

            // A missing status or code compares as unequal, so the run ends without touching local
            // data or posting any event.
            if (data != null && data.status?.code.equals("200", true)) {
                val db = DatabaseDao.getDataBase(GlobalContextWrapper.context,fromSquare)
                // Every category is fetched before anything local is cleared, so a failed request
                // leaves the previous data in place.
                val fetched = data?.dataCategoriesList?.distinctBy { it.categoryId }?.associate {
                    it.categoryId to StoryRetrofitBuilder.api.getCategory(
                        authorizationStory, "application/json", it.categoryId!!
                    )
                }

                // This delete is not wrapped in runCatching, so if it throws the catch ends the
                // run, whereas a failing delete of the response table below is ignored.
                db?.deleteAll()

                val dbdata = DataResponseDao.getDataBase(GlobalContextWrapper.context,fromSquare)

                runCatching {
                    dbdata?.deleteAll()
                }

                val filters = data?.dataCategoriesList

                filters?.forEachIndexed { index, dataCategoriesListItem ->
                    // Only categories not yet stored locally are written
                    if (db?.exists(dataCategoriesListItem.categoryId) == false) {
                        val dataItems = fetched?.get(dataCategoriesListItem.categoryId)
                        val categoryData = dataItems?.data
                        if (categoryData != null && dataItems?.status?.code.equals("200", true)) {
                            // The list entry's id, image, name, premium flag and icon overwrite
                            // those fields on the detail before it is stored.
                            categoryData.categoryId = dataCategoriesListItem.categoryId
                            categoryData.categoryImage = dataCategoriesListItem.categoryImage
                            categoryData.categoryName = dataCategoriesListItem.categoryName
                            categoryData.isPremium = dataCategoriesListItem.premium
                            categoryData.postUrl = dataCategoriesListItem.postIcon


                            // Written for each stored category, so the key ends up holding the
                            // time of the last one.
                            if (fromSquare){
                                SharedPreferenceHelper.setLongSharedPreference(
                                    GlobalContextWrapper.context,
                                    "LAST_HIT_TIME_STORY_DATA_SQUARE",
                                    System.currentTimeMillis()
                                )
                            }else{
                                SharedPreferenceHelper.setLongSharedPreference(
                                    GlobalContextWrapper.context,
                                    "LAST_HIT_TIME_STORY_DATA",
                                    System.currentTimeMillis()
                                )
                            }


                            // A failing insert into the response table is ignored, and the
                            // category row is still written below.
                            runCatching {
                                dbdata?.insert(categoryData)
                            }

                            db?.insert(dataCategoriesListItem)
                            Log.d("@fetch", "SHOP STORY---------------->SUCCESSES-----")

                            // index counts positions in the full list, skipped entries included;
                            // UPDATE goes out at 0, 3, 6 and so on, and UPDATE_ONE_TIME only if
                            // the first entry is stored.
                            EventBus.getDefault()
                                .post(MessageEvent("UPDATE_WITH_INDEX", index))

                            if((index%3)==0){
                                EventBus.getDefault().post(MessageEvent("UPDATE"))
                            }
                            if(index == 0){
                                EventBus.getDefault().post(MessageEvent("UPDATE_ONE_TIME"))
                            }

                        } else {
                            Log.d("@fetch", "SHOP STORY---------------->FAIL")
                        }
                    }
                }
                // Posted once the list call succeeded, even if every category failed. An exception
                // in a request skips it and leaves the tables as they were.
                EventBus.getDefault().post(MessageEvent("UPDATE_FINAL"))

            }
        } catch (ex: Exception) {

            Log.d("@fetch", "SHOP STORY----------------> FAIL "+ex.localizedMessage)

        }

    }

    /**
     * Reads the bundled JSON asset as a string and has Gson parse it into Data, with TypeToken
     * supplying the target type.
     */
    private fun loadLocalData(): com.ixrovel.story.data.Data {
        val loadJSONFromAsset = com.ixrovel.story.StoryFrameUtils.loadJSONFromAsset(GlobalContextWrapper.context)

        val type = object : TypeToken<com.ixrovel.story.data.Data>() {

        }.type

        val obj: com.ixrovel.story.data.Data = Gson().fromJson<com.ixrovel.story.data.Data>(loadJSONFromAsset, type)

        Log.d("@fetch", "SHOP STORY---------------->LOCAL-----")

        return obj
    }

    fun execute() {
        // Each call builds a new scope; because doInBackground catches exceptions, the flag also
        // turns true after a failed run.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            doInBackground()
            withContext(Dispatchers.Main){
                _isDataFetched.value = true
            }
        }
    }

}
