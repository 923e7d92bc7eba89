/*
 * Converts ImageData lists to JSON text with Gson and back for Room columns. Writing a null list
 * stores an empty array; reading null, empty or null-parsing text gives an empty list instead of
 * null.
 */
package com.ixrovel.shop.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrovel.shop.database.ImageData

class ImageDataConverter {

    /**
     * Room stores the whole list as a single JSON text column.
     */
    @TypeConverter
    fun fromGroupTaskList(list: List<ImageData>?): String? {
        return Gson().toJson(list ?: ArrayList<ImageData>())
    }

    @TypeConverter
    fun toGroupTaskList(value: String?): List<ImageData> {
        if (value.isNullOrEmpty()) return ArrayList()
        val myType = object : TypeToken<List<ImageData>>() {}.type
        return Gson().fromJson(value, myType) ?: ArrayList()
    }
}
