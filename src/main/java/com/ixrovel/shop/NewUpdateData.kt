/*
 * A Gson-mapped record for one update entry, with every field nullable so that missing JSON keys
 * deserialize without failing. DIFF lets list adapters compare entries by full data-class
 * equality.
 */
package com.ixrovel.shop

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class NewUpdateData(
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("category_type")
    val categoryType: String?,
    @SerializedName("data_type")
    val dataType: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("post_url")
    val postUrl: String?,
    @SerializedName("type")
    val type: String?
){
    companion object{
        val DIFF = object : DiffUtil.ItemCallback<NewUpdateData>() {
            override fun areContentsTheSame(oldItem: NewUpdateData, newItem: NewUpdateData): Boolean {
                return oldItem == newItem
            }

            // Identity is whole-object equality, so an entry with any changed field counts as a
            // different item rather than an updated one.
            override fun areItemsTheSame(oldItem: NewUpdateData, newItem: NewUpdateData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
