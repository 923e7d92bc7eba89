package com.ixrovel.shop

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config premium_category_new: the packs that need an ad or premium, by catId.
 */
@Keep
data class UnlockDataType(
    @SerializedName("list")
    val list: List<UnlockDataTypeItem>?
)
