/*
 * Lets Room store a list of categories in one text column by writing it to JSON with Gson and
 * parsing it back using DataCategoriesListTypeToken.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.google.gson.Gson

class DataCategoriesTypeConverter {
    @TypeConverter
    fun fromDataCategoriesTypeConverterList(dataTypeResponse: List<DataCategoriesList>): String {
        return Gson().toJson(dataTypeResponse)
    }
    @TypeConverter
    fun toDataCategoriesTypeConverter(dataTypeResponse: String): List<DataCategoriesList>? {
        val type = DataCategoriesListTypeToken().type
        return Gson().fromJson<List<DataCategoriesList>>(dataTypeResponse, type)
    }
}
