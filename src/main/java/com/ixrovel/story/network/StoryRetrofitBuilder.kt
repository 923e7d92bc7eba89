/*
 * Builds StoryApi proxies on Retrofit with Gson decoding.
 */
package com.ixrovel.story.network

import com.ixrovel.story.ui.RemoteConfiguration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object StoryRetrofitBuilder {

    private const val BASE_URL = "https://cdn.example/"
    const val baseUrlFromImage = "https://cdn.example/img/story_maker"

    private fun retrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val api: StoryApi get() {
        // The content.server.url property gets a trailing slash because Retrofit rejects base URLs
        // that don't end in one; BASE_URL already has it. The result then goes through
        // RemoteConfiguration.getTempApiDomainUrl.
        val mUrl = RemoteConfiguration.getTempApiDomainUrl(System.getProperty("content.server.url")?.plus("/") ?: BASE_URL)
        // Each read of api builds a new Retrofit and proxy.
        return retrofit(mUrl).create(StoryApi::class.java)
    }

}
