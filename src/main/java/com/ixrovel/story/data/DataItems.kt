package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class DataItems(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @SerializedName("Lastupdated")
    @Expose
    val lastUpdated: String?,
    @SerializedName("categoryName")
    @Expose
    var categoryName: String?,
    @SerializedName("categoryId")
    @Expose
    var categoryId: String?,
    @SerializedName("categoryImage")
    @Expose
    var categoryImage: String?,
    @SerializedName("isPremium")
    @Expose
    var isPremium: String?,
    @SerializedName("postUrl")
    @Expose
    var postUrl: String?,
    @SerializedName("items")
    @Expose
    var itemsList: MutableList<Items>
) {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<DataItems>() {
            // Matches by categoryId, so a reloaded group with a new id still counts as the same
            // item.
            override fun areItemsTheSame(
                oldItem: DataItems,
                newItem: DataItems
            ) = oldItem.categoryId == newItem.categoryId

            // Equality covers every field, itemsList included; the fields are var, so changing an
            // object after giving it to an adapter changes what this compares.
            override fun areContentsTheSame(
                oldItem: DataItems,
                newItem: DataItems
            ) = oldItem == newItem
        }
    }
}
