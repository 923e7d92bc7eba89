/*
 * Catalogue answer: a status and packs grouped by data type, both nullable.
 */
package com.ixrovel.shop.database

import com.google.gson.annotations.SerializedName

data class DataResponse(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("data")
    val data: Data?
)
