package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /v1/{sticker|neon|bg}?catId=<sub id>: the pack details; the first item is used.
 */
data class SubCatList(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("data")
    val data: List<CategoryEntry>
) {
    val firstIndex: CategoryEntry
        get() = data[0]
}
