/*
 * Builds a new Retrofit client with Gson conversion on every getApi call. When the system property
 * content.server.url is set, that value plus a trailing slash replaces the default base URL.
 */
package com.ixrovel.api.network

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    private const val BASE_URL = "https://cdn.example/"

    private fun retrofit(url: String) = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getApi(context: Context?): Api {
        return retrofit(System.getProperty("content.server.url")?.plus("/") ?: BASE_URL).create(Api::class.java)
    }
}
