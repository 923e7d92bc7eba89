package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

/**
 * The shop catalogue grouped by data type.
 */
data class Data(
    @SerializedName("collections")
    val collections: List<CategoryEntry>?,
    @SerializedName("background")
    val background: List<CategoryEntry>?,
    @SerializedName("sticker")
    val sticker: List<CategoryEntry>?,
    @SerializedName("neons")
    val neons: List<CategoryEntry>?
)
