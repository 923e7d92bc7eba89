/*
 * A Retrofit interface with one suspend call that fetches callouts_master.json relative to the
 * base URL. The caller supplies both header values.
 */
package com.ixrovel.api.network

import com.ixrovel.api.modal.CalloutsResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface Api {
    @GET("callouts/callouts_master.json")
    suspend fun getAllCallouts(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String
    ): CalloutsResponse
}
