/*
 * Lets Room store a Status column as one JSON string and rebuild it on read, using a new Gson
 * instance on each call.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StatusTypeConverter {

    @TypeConverter
    fun fromDataStatusTypeConverterList(dataTypeResponse: Status): String {
        val gson = Gson();
        return gson.toJson(dataTypeResponse);
    }

    @TypeConverter
    fun toDataStatusTypeConverter(dataTypeResponse: String): Status? {
        // The anonymous TypeToken subclass tells Gson which type to build.
        return Gson().fromJson(dataTypeResponse, object : TypeToken<Status>() {}.type)
    }

}
