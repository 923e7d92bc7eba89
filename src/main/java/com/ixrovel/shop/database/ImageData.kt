package com.ixrovel.shop.database

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.ixrovel.shop.network.Url
import java.io.Serializable

/**
 * One file of a pack: url is its path on the image host, and also its place under
 * getExternalFilesDir(PICTURES) once downloaded (FileDownloader.getPath).
 */
data class ImageData(
    @SerializedName("url")
    val url: String
) : Serializable {
    fun authUrl(): String = Url.getAuthorizationUrl(url)

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ImageData>() {
            override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData) = oldItem == newItem
        }
    }
}
