/*
 * Loads the carousel list once, when the view model is created, on a background thread, and
 * publishes it through carouselItem.
 */
package com.ixrovel.themelibrary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrovel.themelibrary.adapter.CarouselModel

/**
 * Home carousel items: the Remote Config carousel list while the carousel is enabled, else none.
 */
class CarouselViewModel(application: Application) : AndroidViewModel(application) {
    private val _carouselItem = MutableLiveData<MutableList<CarouselModel>>()
    val carouselItem: LiveData<MutableList<CarouselModel>> get() = _carouselItem

    init {
        executeOnBackGroundThread {
            val items: MutableList<CarouselModel> = try {
                val context = getApplication<Application>()
                val json = RemotConfigUtils.getCarouselData(context)
                // A null enable flag counts as disabled, and JSON text that parses to null also
                // yields an empty list.
                if (RemotConfigUtils.getCarouselEnable(context) == true && !json.isNullOrEmpty()) {
                    Gson().fromJson<MutableList<CarouselModel>>(json, object : TypeToken<MutableList<CarouselModel>>() {}.type)
                        ?: mutableListOf()
                } else mutableListOf()
            } catch (e: Exception) {
                // Any read or parse failure is logged and leaves an empty list, so observers get a
                // value in every case.
                logException(e)
                mutableListOf()
            }
            // Uses postValue because this runs off the main thread.
            _carouselItem.postValue(items)
        }
    }
}
