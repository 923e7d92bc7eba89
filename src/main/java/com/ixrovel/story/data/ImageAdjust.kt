/*
 * An immutable set of eight float values, read from and written to JSON under the keys shown. The
 * first four are named top, bottom, start and end, and the other four keep their short keys.
 * ImageItems holds it as its optional margin.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageAdjust(
    @Expose
    @SerializedName("top")
    val top: Float,

    @Expose
    @SerializedName("bottom")
    val bottom: Float,

    @Expose
    @SerializedName("start")
    val start: Float,

    @Expose
    @SerializedName("end")
    val end: Float,

    @Expose
    @SerializedName("tlr")
    val tlr: Float,

    @Expose
    @SerializedName("trr")
    val trr: Float,


    @Expose
    @SerializedName("brr")
    val brr: Float,


    @Expose
    @SerializedName("blr")
    val blr: Float

    ) : Serializable
