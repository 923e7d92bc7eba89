/*
 * Database-free copy of Screen with an extra type field defaulting to 0; mapToScreen leaves type
 * behind and resets id to 0.
 */
package com.ixrovel.story.data

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class ScreenMap(

    var screenId: String,

    var postImage: String?,


    var screenName: String,


    var data: List<Items>,
    var type: Int=0
) : Serializable {
    fun mapToScreen(): Screen {
        return Screen(0, screenId, postImage, screenName, data)
    }


    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ScreenMap>() {
            // Entries match by screenId, while the contents check compares every field, type
            // included.
            override fun areItemsTheSame(oldItem: ScreenMap, newItem: ScreenMap): Boolean {
                return oldItem.screenId == newItem.screenId
            }

            override fun areContentsTheSame(oldItem: ScreenMap, newItem: ScreenMap): Boolean {
                return oldItem == newItem
            }
        }
    }
}
