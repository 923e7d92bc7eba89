/*
 * Retrofit declarations for JSON files under story_maker: two master lists decode into Post, and a
 * per-category file decodes into Data. Each call takes its Authorization and Content-Type headers
 * from the caller.
 */
package com.ixrovel.story.network

import com.ixrovel.story.data.Data
import com.ixrovel.story.data.Post
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface StoryApi {

    @GET("story_maker/story_maker_master-cat.json")
    suspend fun getAllTemplate(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
    ): Post

    @GET("story_maker/{categoryId}.json")
    suspend fun getCategory(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Path("categoryId") categoryId: String,
    ): Data

    /**
     * Same request as getCategory, but it returns an unsent Retrofit Call for use outside
     * coroutines; nothing goes out until execute or enqueue.
     */
    @GET("story_maker/{categoryId}.json")
    fun getCategoryWithout(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Path("categoryId") categoryId: String,
    ): Call<Data>


    /**
     * Same headers and result type as getAllTemplate, but reads the _01 master file.
     */
    @GET("story_maker/story_maker_master-cat_01.json")
    suspend fun getAllTemplateSquare(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
    ): Post
}
