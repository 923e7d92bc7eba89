/*
 * Turns a CatPost list into Gson JSON text for Room and back. A null list is written as an empty
 * array, and null, empty or null-parsing text reads back as an empty list, so reads never yield
 * null.
 */
package com.ixrovel.shop.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrovel.shop.database.CatPost

class CatConverter {

    /**
     * Room stores the whole list as a single JSON text column.
     */
    @TypeConverter
    fun fromGroupTaskList(list: List<CatPost>?): String? {
        return Gson().toJson(list ?: ArrayList<CatPost>())
    }

    @TypeConverter
    fun toGroupTaskList(value: String?): List<CatPost> {
        if (value.isNullOrEmpty()) return ArrayList()
        val myType = object : TypeToken<List<CatPost>>() {}.type
        return Gson().fromJson(value, myType) ?: ArrayList()
    }
}
