package com.ixrovel.api.modal

import com.google.gson.annotations.SerializedName

/**
 * One back layer picture of a callout, a path on the content server.
 */
data class BackLayerPath(
    @SerializedName("path")
    val path: String?
)
