/*
 * An adapter for a fixed three-row list in which each row is a titled section (trending, new pack,
 * upcoming) holding its own nested list. The row position maps to a view type, which
 * onCreateViewHolder turns into a Type stored on the holder. Binding reads the list for that type.
 * Each upDate method stores a list and refreshes its row. Tapping a nested item starts
 * UnlockCategoryActivity through the launcher when the network is connected, and otherwise shows
 * the network sheet.
 */
package com.ixrovel.shop

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.databinding.NewUpdateItemHolderBinding
import com.ixrovel.themelibrary.WrapContentLinearLayoutManager
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet

class NewUpdateRootRecyclerview(private val selfStartForResult: ActivityResultLauncher<Intent>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * value is the section title. NONE has no title and is only reached for view types outside 1
     * to 3.
     */
    enum class Type(val value: String){
        TRENDING("Trending this month"),
        NEW_PACK("New Pack"),
        UPCOMING("Upcoming"),
        NONE("")
    }
    /**
     * These stay null until the matching upDate call, so the section renders with an empty nested
     * list.
     */
    private var newTrendingUpdateData:List<NewUpdateData>? = null
    private var newNewPackUpdateData:List<NewUpdateData>? = null
    private var newUpcomingUpdateData:List<NewUpdateData>? = null
    companion object {
        /**
         * Positions 0, 1 and 2 map to these codes, which in turn map to TRENDING, NEW_PACK and
         * UPCOMING.
         */
        const val ITEM_1 = 1
        const val ITEM_2 = 2
        const val ITEM_3 = 3
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mainHolder = holder as NewUpdateRootHolder
        mainHolder.binding.eventName.text = mainHolder.type.value
        val mRecyclerView = mainHolder.binding.recyclerView
        // Upcoming items stack vertically, while the other sections scroll horizontally.
        mRecyclerView.layoutManager = if (mainHolder.type == Type.UPCOMING) WrapContentLinearLayoutManager(holder.itemView.context,RecyclerView.VERTICAL,false) else WrapContentLinearLayoutManager(holder.itemView.context,RecyclerView.HORIZONTAL,false)
         // Each bind builds a fresh nested adapter, so a refresh replaces the old one instead of
         // diffing into it.
         UpdateSecondaryAdapter(mainHolder.type) {data->
            runCatching {
                if (data.categoryId.isNullOrEmpty()){
                    return@runCatching
                }

                if (holder.itemView.context?.isNetworkConnected() == true){
                    // With a null launcher, a tap on a connected device does nothing.
                    selfStartForResult?.launch(
                        UnlockCategoryActivity.applyIntent(
                            holder.itemView.context,
                            "data_type" to data.dataType,
                            "category" to data.categoryId
                        )
                    )
                }
                else holder.itemView.context?.showNetworkSheet()
            }
        }.apply {
            getListNewData(this.type)?.let {
                // An empty list is never submitted, so the new adapter simply stays empty.
                if (it.isNotEmpty()) this.submitList(it)
            }
            mRecyclerView.adapter = this
        }
    }
    private fun getListNewData(type: Type): List<NewUpdateData>? {
        return when(type){
            Type.NEW_PACK -> newNewPackUpdateData
            Type.UPCOMING -> newUpcomingUpdateData
            Type.TRENDING -> newTrendingUpdateData
            Type.NONE -> null
        }
    }
    /**
     * The count is fixed, so all three sections appear even before any data arrives.
     */
    override fun getItemCount() = 3
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ITEM_1
        1 -> ITEM_2
        2 -> ITEM_3
        else -> 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  NewUpdateRootHolder(
            NewUpdateItemHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false), when(viewType){
                ITEM_1 -> Type.TRENDING
                ITEM_2 -> Type.NEW_PACK
                ITEM_3 -> Type.UPCOMING
                else -> Type.NONE
            }
        )
    }

    fun upDateNewPackList(newUpdateData:List<NewUpdateData>){
        newNewPackUpdateData = newUpdateData
        // Row 1 is NEW_PACK under the position mapping, so these indices must stay in step with
        // getItemViewType.
        notifyItemChanged(1)
    }
    fun upDateNewUpcomingList(newUpdateData:List<NewUpdateData>){
        newUpcomingUpdateData = newUpdateData
        notifyItemChanged(2)
    }
    fun upDateTrendingList(newUpdateData:List<NewUpdateData>){
        newTrendingUpdateData = newUpdateData
        notifyItemChanged(0)
    }
}
