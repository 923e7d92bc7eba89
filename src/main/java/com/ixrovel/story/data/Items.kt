/*
 * Holds one layer set of a story screen: index, postImage string, background, foreground, and
 * image, text and sticker lists, mapped by Gson to the named JSON keys.
 */
package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil
import com.dorrelin.StickerItems
import com.dorrelin.TextItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Items(
    @Expose
    @SerializedName("index")
    var index: Int,
    @Expose
    @SerializedName("postImage")
    var postImage: String,

    @Expose
    @SerializedName("bg")
    var bg: Bg,

    @Expose
    @SerializedName("fg")
    var fg: Fg,

    @Expose
    @SerializedName("imageItems")
    var imageItemList: List<ImageItems>,

    @Expose
    @SerializedName("textItems")
    var textItemsList: List<TextItems>,

    @Expose
    @SerializedName("stickerItems")
    var stickerItemsList: List<StickerItems>,


) : Serializable {
    companion object {
        /**
         * Both checks use whole data-class equality, so any edited field makes DiffUtil see a
         * different item and remove and reinsert it instead of updating it in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<Items>() {
            override fun areItemsTheSame(oldItem: Items, newItem: Items): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Items, newItem: Items): Boolean {
                return oldItem == newItem
            }
        }
    }
}
