package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /v1/getAllCategoryAndSub: every parent category with its sub-categories.
 */
data class CatData(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("data")
    val bgSubCat: List<DataList>
)
