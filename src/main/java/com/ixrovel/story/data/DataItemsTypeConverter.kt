/*
 * Lets Room keep a whole DataItems object in one text column by writing it to JSON with Gson and
 * reading it back through DataItemsTypeToken.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.google.gson.Gson

class DataItemsTypeConverter {
    @TypeConverter
    fun fromDataItemsTypeConverterList(dataTypeResponse: DataItems): String {
        return Gson().toJson(dataTypeResponse)
    }

    @TypeConverter
    fun toDataItemsTypeConverterDataItemsTypeConverter(dataTypeResponse: String): DataItems? {
        val type = DataItemsTypeToken().type
        return Gson().fromJson<DataItems>(dataTypeResponse, type)
    }
}
