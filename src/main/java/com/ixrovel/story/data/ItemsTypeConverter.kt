/*
 * Lets Room store a List<Items> as one Gson JSON string column and read it back.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ItemsTypeConverter {

    @TypeConverter
    fun fromItemsTypeConverterList(dataTypeResponse: List<Items>): String {
        return Gson().toJson(dataTypeResponse)
    }

    @TypeConverter
    fun toItemsTypeConverterList(dataTypeResponse: String): List<Items>? {
        // TypeToken keeps the List<Items> element type through erasure for Gson.
        val listType = object : TypeToken<List<Items>>() {

        }.type
        return Gson().fromJson(dataTypeResponse, listType)

    }
}
