/*
 * Retrofit suspend endpoints: one fetches the whole category tree, three fetch subcategory lists
 * of the same SubCatList shape for a category id, and one fetches master data with caller-supplied
 * headers.
 */
package com.ixrovel.shop.network

import com.ixrovel.shop.database.CatData
import com.ixrovel.shop.database.DataResponse
import com.ixrovel.shop.database.SubCatList

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface Api {
    /**
     * A path starting with a slash resolves against the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/v1/getAllCategoryAndSub")
    suspend fun getCatData(): CatData

    @GET("/v1/sticker?")
    suspend fun getSubCatDataSticker(
        @Query("catId") id: String
    ): SubCatList

    @GET("/v1/neon?")
    suspend fun getSubCatDataNeons(
        @Query("catId") id: String
    ): SubCatList

    @GET("/v1/bg?")
    suspend fun getSubCatDataBg(
        @Query("catId") id: String
    ): SubCatList

    @GET("/master-data/rb_master.json")
    suspend fun getAll(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String
    ): DataResponse

}
