/*
 * Gson-mapped category record whose fields take the JSON keys named in each @SerializedName, such
 * as "thumnail_img" for postIcon, while id has no annotations and defaults to 0. Its companion
 * holds a DiffUtil callback typed on DataCategoriesList rather than on this class.
 */
package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryIdDataList(
    val id: Long=0,
    @Expose
    @SerializedName("cat_id")
    val categoryId: String?,
    @Expose
    @SerializedName("cat_name")
    val categoryName: String?,
    @Expose
    @SerializedName("thumnail_img")
    val postIcon: String?,
    @Expose
    @SerializedName("premium")
    val premium: String?,
    @Expose
    @SerializedName("count")
    val count: String?,
    @Expose
    @SerializedName("updated")
    val updated: String?,
    @Expose
    @SerializedName("likes")
    val likes: String?,
    @Expose
    @SerializedName("banner_image")
    val categoryImage: String?
){
    companion object {
        val DIFF: DiffUtil.ItemCallback<DataCategoriesList> =
            object : DiffUtil.ItemCallback<DataCategoriesList>() {
                override fun areContentsTheSame(
                    oldItem: DataCategoriesList,
                    newItem: DataCategoriesList
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: DataCategoriesList,
                    newItem: DataCategoriesList
                ): Boolean {
                    // Items with the same categoryId, including two null ids, count as one item,
                    // and areContentsTheSame then decides whether the item changed.
                    return oldItem.categoryId == newItem.categoryId
                }
            }
    }
}
