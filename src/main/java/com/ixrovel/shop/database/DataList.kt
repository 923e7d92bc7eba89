package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

/**
 * One parent category. catId must be a 3-character number ("138"): the row key is catId + the
 * sub-category id, and dataResponse2 cuts the first three characters off to get the sub id back.
 * type is "sticker", "bg" or "neon".
 */
data class DataList(
    @SerializedName("cat_id")
    val catId: String,
    @SerializedName("cat_name")
    val catName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sub_cat")
    val subCat: List<SubCat>
)
