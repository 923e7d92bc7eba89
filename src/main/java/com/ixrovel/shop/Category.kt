/*
 * Holds a shop category as mapped by Gson, along with its sub-category fields. It is Serializable,
 * so it can be put into Intent extras or a Bundle. Helpers give null-returning access to images,
 * read the isPremium code and build a sub-category image path, which is then passed to
 * Url.getAuthorizationUrl.
 */
package com.ixrovel.shop

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixrovel.shop.database.CatPost
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.network.Url
import java.io.File
import java.io.Serializable

data class Category(
    @Expose
    @SerializedName("datatype")
    var datatype: String?,
    @Expose
    @SerializedName("categoryName")
    var categoryName: String?,
    @Expose
    @SerializedName("categoryId")
    var categoryId: String?,
    @Expose
    @SerializedName("categoryImage")
    var categoryImage: String?,
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("isPremium")
    var isPremium: Int?,
    @Expose
    @SerializedName("cat_post")
    var catPost: List<CatPost>,
    @Expose
    @SerializedName("images")
    var images: List<ImageData>,
    @SerializedName("sub_cat_id")
    val subCatId: Int,
    @SerializedName("sub_cat_img")
    val subCatImg: String,
    @SerializedName("sub_cat_name")
    val subCatName: String,
    @SerializedName("sub_cat_thumbnail")
    val subCatThumbnail: String
) : Serializable {

    /**
     * runCatching turns an out-of-range index into null, e.g. index 5 with three images gives
     * null.
     */
    fun getItem(index: Int): ImageData? {
        return kotlin.runCatching {
            images.get(index)
        }.getOrNull()
    }

    fun imageFirstOrNull(): ImageData? {
        return kotlin.runCatching {
            images.firstOrNull()
        }.getOrNull()
    }


    /**
     * isPremium codes: 1, 2, -1 and 3 each have their own check; a null code matches none, so each
     * check returns false.
     */
    fun isAd(): Boolean {
        return isPremium == 1
    }

    fun isBoth(): Boolean {
        return isPremium == 2
    }

    fun isUnlock(): Boolean {
        return isPremium == -1
    }

    fun isPremiumThree(): Boolean {
        return isPremium == 3
    }

    /**
     * Create URL for images
     * */
    fun subCatImgUrl(): String {
        // E.g. datatype "neons", category "A", sub-category "B", image "c.png" give
        // "/neon/collage-shop/A/B/c.png" where the separator is "/"; any other datatype is used as
        // it is.
        return Url.getAuthorizationUrl(
            File.separator + "${
                if (datatype.equals("neons")) "neon" else datatype
            }" +
                    File.separator + "collage-shop" +
                    File.separator + categoryName +
                    File.separator + subCatName +
                    File.separator + subCatImg
        )
    }

}
