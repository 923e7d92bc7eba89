/*
 * A Serializable record of a path and a backLayer flag, stored under JSON keys of the same names.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Fg(
    @Expose
    @SerializedName("backLayer")
    var backLayer: Boolean,

    @Expose
    @SerializedName("path")
    var path: String,

    ) : Serializable
