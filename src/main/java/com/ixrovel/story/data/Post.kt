/*
 * Gson model pairing a status with the list under the "data" key; either stays null when absent
 * from the JSON.
 */
package com.ixrovel.story.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Post(@Expose
                @SerializedName("status")
                val status: Status?,

                @Expose
                @SerializedName("data")
                val dataCategoriesList: List<DataCategoriesList>?,

                )
