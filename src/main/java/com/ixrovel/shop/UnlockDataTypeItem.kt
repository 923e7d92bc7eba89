/*
 * Holds one unlockable item, filled by Gson from snake_case JSON keys; @Keep stops shrinking from
 * renaming the fields that mapping needs.
 */
package com.ixrovel.shop

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnlockDataTypeItem(
    @SerializedName("primary_key")
    var primaryKey: String,
    @SerializedName("cat_id")
    var catId: String,
    @SerializedName("data_type")
    var dataType: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("premium")
    var premium: Boolean,
    @SerializedName("ad_type")
    var adType: Int
)
