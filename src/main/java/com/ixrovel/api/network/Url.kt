package com.ixrovel.api.network

import android.content.Context
import com.ixrovel.shop.FileDownloader
import java.io.File

/**
 * Authorization header value sent with content-server requests and image loads.
 */
const val authorization = ""
const val authorizationStory = ""

fun getAuthorization(): String = authorization

object Url {
    /**
     * Image host URL of a content path; the same host as the shop images.
     */
    @JvmStatic
    fun getAuthorizationUrl(url: String?): String =
        com.ixrovel.shop.network.Url.getAuthorizationUrl(url)

    /**
     * Image URL of a callout layer path (the thumbnail, top_layer and back_layers paths of the callouts list).
     */
    @JvmStatic
    fun getCalloutsUrl(path: String?): String =
        "${System.getProperty("content.server.url") ?: "https://cdn.example"}/img/callouts$path"

    /**
     * True when the file of this content path is already downloaded.
     */
    @JvmStatic
    fun getUrlLocation(context: Context?, path: String?): Boolean =
        path != null && File(FileDownloader.getPath(context, path)).exists()
}
