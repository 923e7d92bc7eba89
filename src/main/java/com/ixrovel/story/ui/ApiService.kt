/*
 * Retrofit interface whose one suspend call decodes a list of TemplateDataClass.
 */
package com.ixrovel.story.ui

import retrofit2.http.GET

interface ApiService {
    @GET("your_endpoint")
    suspend fun getAllData(): List<TemplateDataClass>
}
