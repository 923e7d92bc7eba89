package com.ixrovel.shop.database

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.ixrovel.shop.Category
import java.io.Serializable

/**
 * One pack (sub-category) row of the category_entry table, and also one item of a SubCatList
 * answer (same keys as Category). categoryId is the primary key: the parent cat_id followed by the
 * sub-category id, e.g. "138" + "5" = "1385".
 */
data class CategoryEntry(
    @SerializedName("datatype")
    var datatype: String?,
    @SerializedName("categoryName")
    var categoryName: String?,
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("categoryImage")
    var categoryImage: String?,
    @SerializedName("isPremium")
    var isPremium: Int?,
    @SerializedName("cat_post")
    var catPost: List<CatPost>,
    @SerializedName("images")
    var images: List<ImageData>,
    @SerializedName("sub_cat_id")
    var subCatId: Int,
    @SerializedName("sub_cat_img")
    var subCatImg: String,
    @SerializedName("sub_cat_name")
    var subCatName: String,
    @SerializedName("sub_cat_thumbnail")
    var subCatThumbnail: String
) : Serializable {

    // Gson builds rows without a constructor, so a key missing from the answer leaves null here.
    fun toEntry(type: String): CategoryEntry = copy(
        datatype = type, catPost = catPost ?: ArrayList(), images = images ?: ArrayList(),
        subCatImg = subCatImg ?: "", subCatName = subCatName ?: "", subCatThumbnail = subCatThumbnail ?: ""
    )

    fun toCategory(): Category = Category(
        datatype, categoryName, categoryId, categoryImage, id, isPremium, catPost, images,
        subCatId, subCatImg, subCatName, subCatThumbnail
    )

    fun setPremium(value: Int) {
        isPremium = value
    }

    fun getItem(index: Int): ImageData? = images.getOrNull(index)

    fun subCatImgUrl(): String = toCategory().subCatImgUrl()

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CategoryEntry>() {
            override fun areItemsTheSame(oldItem: CategoryEntry, newItem: CategoryEntry) =
                oldItem.categoryId == newItem.categoryId

            override fun areContentsTheSame(oldItem: CategoryEntry, newItem: CategoryEntry) =
                oldItem == newItem
        }
    }
}
