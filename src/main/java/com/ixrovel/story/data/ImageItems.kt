/*
 * A mutable record of one image entry: Bg and Fg parts, an optional shape, size, offset, angle and
 * an optional margin. Each of these is mapped to a JSON key. ImageItemsTypeConverter stores whole
 * lists of these records in Room.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageItems(

    @Expose
    @SerializedName("bg")
    var bg: Bg,

    @Expose
    @SerializedName("fg")
    var fg: Fg,

    @Expose
    @SerializedName("shape")
    var shape: String?,

    @Expose
    @SerializedName("width")
    var width: Float,

    @Expose
    @SerializedName("height")
    var height: Float,

    @Expose
    @SerializedName("offsetX")
    var offsetX: Float,

    @Expose
    @SerializedName("offsetY")
    var offsetY: Float,

    @Expose
    @SerializedName("angle")
    var angle: Float,

    @Expose
    @SerializedName("margin")
    var margin: ImageAdjust?,

    var cardMatrix: CardMatrix

    ) : Serializable
