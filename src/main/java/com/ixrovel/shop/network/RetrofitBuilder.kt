/*
 * Each getApi call builds a fresh Retrofit and Api proxy with a Gson converter, aimed at the base
 * URL from Url.
 */
package com.ixrovel.shop.network

import android.content.Context

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    private fun retrofit(url: String) = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getApi(context: Context): Api {
        return retrofit(Url.getBaseUrl(context)).create(Api::class.java)
    }
}
