/*
 * Lets Room store a List<ImageItems> as one JSON string and read it back, making a new Gson for
 * each call.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImageItemsTypeConverter {

    @TypeConverter
    fun fromImageItemsTypeConverterList(dataTypeResponse: List<ImageItems>): String {
        return Gson().toJson(dataTypeResponse)
    }

    @TypeConverter
    fun toImageItemsTypeConverterList(dataTypeResponse: String): List<ImageItems> {
        // The anonymous TypeToken keeps the element type, so Gson builds ImageItems objects
        // instead of generic maps.
        val myType = object : TypeToken<List<ImageItems>>() {

        }.type
        return Gson().fromJson(dataTypeResponse, myType)
    }
}
