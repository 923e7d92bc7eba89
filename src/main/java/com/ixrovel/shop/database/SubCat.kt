/*
 * Gson model for one subcategory entry, mapping the id, img and name JSON keys.
 */
package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

data class SubCat(
    @SerializedName("id") var id:String,
    @SerializedName("img") var img:String,
    @SerializedName("name") var name:String,
)
