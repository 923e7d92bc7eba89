/*
 * Gson model of a status reply. Every field is nullable with a null default, so absent JSON keys
 * stay null, and Serializable lets it pass through Java serialization.
 */
package com.ixrovel.shop.database

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Status(
    @SerializedName("message") @Expose var message: String?=null,
    @SerializedName("code") @Expose var code: String?=null,
    @SerializedName("code_str") @Expose var codeStr: String?=null,
    @SerializedName("extra_data") @Expose var extraData: String?=null,
):Serializable
