package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class DataCategoriesList(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @SerializedName("cat_id")
    @Expose
    val categoryId: String?,
    @SerializedName("cat_name")
    @Expose
    val categoryName: String?,
    @SerializedName("thumnail_img")
    @Expose
    val postIcon: String?,
    @SerializedName("premium")
    @Expose
    val premium: String?,
    @SerializedName("count")
    @Expose
    val count: String?,
    @SerializedName("updated")
    @Expose
    val updated: String?,
    @SerializedName("likes")
    @Expose
    val likes: String?,
    @SerializedName("banner_image")
    @Expose
    val categoryImage: String?
) {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<DataCategoriesList>() {
            // Matches by categoryId, not id, so a fresh copy with id 0 still matches its stored
            // row; two null categoryIds also match.
            override fun areItemsTheSame(
                oldItem: DataCategoriesList,
                newItem: DataCategoriesList
            ) = oldItem.categoryId == newItem.categoryId

            // Data class equality compares every field, id included.
            override fun areContentsTheSame(
                oldItem: DataCategoriesList,
                newItem: DataCategoriesList
            ) = oldItem == newItem
        }
    }
}
