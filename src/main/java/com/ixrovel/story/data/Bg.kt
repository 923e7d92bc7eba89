/*
 * Serializable background entry pairing a color string with a path, both mapped by Gson.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Bg(
    @Expose
    @SerializedName("color")
    var color: String,
    @Expose
    @SerializedName("path")
    var path: String
) :Serializable
