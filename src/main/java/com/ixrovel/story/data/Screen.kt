/*
 * Room row for one saved screen in table ScreenSaveDataBase, also parsed by Gson; the items list
 * needs a Room type converter, and mapToScreen turns the row into a ScreenMap.
 */
package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(
    tableName = "ScreenSaveDataBase"
)
data class Screen(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @SerializedName("screenId")
    var screenId: String,

    @Expose
    @SerializedName("postImage")
    var postImage: String?,

    @SerializedName("screenName")
    var screenName: String,


    @Expose
    @SerializedName("items")
    var data: List<Items>,
) : Serializable {
    /**
     * Drops id, so a round trip through ScreenMap returns id 0 and inserts as a new row.
     */
    fun mapToScreen(): ScreenMap {
        return ScreenMap(screenId, postImage, screenName, data)
    }


    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Screen>() {
            override fun areItemsTheSame(oldItem: Screen, newItem: Screen): Boolean {
                return oldItem.screenId == newItem.screenId
            }

            override fun areContentsTheSame(oldItem: Screen, newItem: Screen): Boolean {
                return oldItem == newItem
            }
        }
    }
}
