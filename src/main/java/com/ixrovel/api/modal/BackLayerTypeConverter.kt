/*
 * Converts a callout's back layer list to and from JSON text for Room, keeping null as null in
 * both directions.
 */
package com.ixrovel.api.modal

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BackLayerTypeConverter {

    /**
     * Room stores the whole list as a single JSON text column.
     */
    @TypeConverter
    fun fromBackLayerList(list: List<BackLayerPath>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toBackLayerList(value: String?): List<BackLayerPath>? {
        if (value == null) return null
        // The TypeToken keeps the element type, so Gson builds BackLayerPath objects rather than
        // generic maps.
        val myType = object : TypeToken<List<BackLayerPath>>() {}.type
        return Gson().fromJson(value, myType)
    }
}
