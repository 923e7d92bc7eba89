/*
 * A status payload with a message, a numeric-style code, a code string and extra data, read from
 * snake_case JSON keys; any field may be null.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Status(
    @field:SerializedName("message")
    @field:Expose
    val message: String?,
    @field:SerializedName("code")
    @field:Expose
    val code: String?,
    @field:SerializedName("code_str")
    @field:Expose
    val codeStr: String?,
    @field:SerializedName("extra_data")
    @field:Expose
    val extraData: String?
)
