/*
 * Gson-mapped wrapper pairing a nullable Status with a DataItems payload; id defaults to 0.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    val id: Long=0,
    @Expose
    @SerializedName("status")
    val status: Status?,
    @Expose
    @SerializedName("data")
    var data: DataItems
)
