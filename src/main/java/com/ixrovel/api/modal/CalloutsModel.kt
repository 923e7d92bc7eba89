package com.ixrovel.api.modal

import com.google.gson.annotations.SerializedName

/**
 * One callout (speech bubble) of the callouts list; a row of callouts_model, keyed by _thumbnail.
 */
data class CalloutsModel(
    @SerializedName("title") var _title: String?,
    @SerializedName("thumbnail") var _thumbnail: String,
    @SerializedName("top_layer") var _topLayer: String?,
    @SerializedName("back_layers") var _backLayers: List<BackLayerPath>?,
    @SerializedName("text_offset_x") var _texOffSetX: Float?,
    @SerializedName("index") var _index: Int?,
    @SerializedName("text_offset_y") var _texOffSetY: Float?,
    @SerializedName("font_size") var _fontSize: Float?,
    @SerializedName("trans_x") var _transX: Float?,
    @SerializedName("trans_y") var _transY: Float?,
    @SerializedName("font_color") var _fontColor: String?,
    @SerializedName("font_path") var _fontPath: String?,
    @SerializedName("is_premium") var _isPremium: Int?
)
