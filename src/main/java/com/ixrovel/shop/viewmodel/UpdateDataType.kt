package com.ixrovel.shop.viewmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrovel.shop.NewUpdateData

/**
 * Remote config shop_new_update_key: the "what's new" items (type trending, new_pack, upcoming).
 */
@Keep
data class UpdateDataType(
    @SerializedName("list")
    val list: List<NewUpdateData>?
)
