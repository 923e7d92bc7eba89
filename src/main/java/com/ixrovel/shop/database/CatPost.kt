package com.ixrovel.shop.database

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.ixrovel.shop.network.Url
import java.io.Serializable

/**
 * A preview picture of a pack. imgUrl is a path on the image host ("/sticker/collage-shop/Love/
 * hearts/post.png"); a bare file name is placed in the pack's folder by url().
 */
data class CatPost(
    @SerializedName("img_url")
    val imgUrl: String
) : Serializable {

    fun url(dataType: String, categoryName: String, subCatName: String): String =
        Url.getAuthorizationUrl(
            if (imgUrl.startsWith("/")) imgUrl
            else "/${if (dataType == "neons") "neon" else dataType}/collage-shop/$categoryName/$subCatName/$imgUrl"
        )

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CatPost>() {
            override fun areItemsTheSame(oldItem: CatPost, newItem: CatPost) = oldItem.imgUrl == newItem.imgUrl
            override fun areContentsTheSame(oldItem: CatPost, newItem: CatPost) = oldItem == newItem
        }
    }
}
