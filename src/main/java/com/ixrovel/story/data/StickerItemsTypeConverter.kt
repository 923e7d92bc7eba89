/*
 * Lets Room store a list of StickerItems as a single JSON array string and rebuild the list when
 * the row is read, through Gson.
 */
package com.ixrovel.story.data

import androidx.room.TypeConverter
import com.dorrelin.StickerItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StickerItemsTypeConverter {

    @TypeConverter
    fun fromStickerItemsTypeList(dataTypeResponse: List<StickerItems>): String {
        val gson = Gson();
        return gson.toJson(dataTypeResponse);
    }

    @TypeConverter
    fun toStickerItemsTypeList(dataTypeResponse: String): List<StickerItems>? {
        // The TypeToken keeps the generic element type, so Gson builds StickerItems objects rather
        // than plain maps.
        return Gson().fromJson(dataTypeResponse, object : TypeToken<List<StickerItems>>() {}.type)
    }

}
