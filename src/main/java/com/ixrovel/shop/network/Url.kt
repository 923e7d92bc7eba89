/*
 * Resolves server URLs from the content.server.url system property, falling back to fixed defaults
 * when it is unset.
 */
package com.ixrovel.shop.network

import android.content.Context

object Url {
    private const val defaultUrl = "https://content-master.shop.example"
    private const val defaultImgUrl = "https://img.shop.example/img/gallery"

    fun getBaseUrl(context: Context): String {
        return System.getProperty("content.server.url") ?: defaultUrl
    }

    @JvmStatic
    fun getAuthorizationUrl(url: String?): String {
        // The url is appended directly with no separator, and a null url becomes the text null.
        return "${System.getProperty("content.server.url")?.plus("/img/gallery") ?: defaultImgUrl}$url"
    }
}
