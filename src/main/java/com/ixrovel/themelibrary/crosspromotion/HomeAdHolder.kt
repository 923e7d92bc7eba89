package com.ixrovel.themelibrary.crosspromotion

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

/**
 * Row of a list that shows the cross-promoted app (layout list_home_ad_layout).
 */
class HomeAdHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * Fills the cross-promotion row. The promoted-app data carries nothing to show, so the row is shown
 * only when data is given (and the user is not premium, unless showForPremium) and hidden otherwise.
 */
fun setHomeAdHolder(context: Context?, data: AppDataResponse.AppInfoData?, holder: HomeAdHolder, showForPremium: Boolean) {
    val show = context != null && data != null && (showForPremium || com.ixrovel.themelibrary.ThemeUtils.isNotPremiumUser())
    holder.itemView.visibility = if (show) View.VISIBLE else View.GONE
}
