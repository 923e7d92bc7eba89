/*
 * Lets Room store a list of TextItems as one JSON array string and rebuild the list on read,
 * through Gson.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.dorrelin.TextItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TextItemsConverter {

    @TypeConverter
    fun fromTextItemsConverterList(dataTypeResponse: List<TextItems>): String {
        val gson = Gson();
        return gson.toJson(dataTypeResponse);
    }

    @TypeConverter
    fun toTextItemsConverterList(dataTypeResponse: String): List<TextItems>? {
        // The TypeToken keeps the List<TextItems> element type for Gson.
        return Gson().fromJson(dataTypeResponse, object : TypeToken<List<TextItems>>() {}.type)
    }

}
