/*
 * Shows each category as a rounded icon with its name, and sends a tap either to the template list
 * or to an unlock popup. A tap is gated only when mapData marks the category id true, the user is
 * not pro, and the saved preference for that id reads false. The unlock button in the popup plays
 * a rewarded video through the ad manager built once in init. Other taps log an analytics event
 * and open the template list at the tapped position.
 */
package com.ixrovel.story.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import utils.AssetUtils as PremiumManager

import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.story.FirebaseAnalyticsTUtilsNew
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.databinding.CategoryCarouselItemBinding
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.loadUri
import com.ixrovel.themelibrary.getAppCompatActivity
import com.ixrovel.themelibrary.roundConner

import android.util.Log

import java.util.HashMap

class CategoryCarouselAdapter(
    context: Context,
    val callbacktoback: () -> Unit,
    val mapData: HashMap<Int, Boolean>,
) : BaseAdapter<DataCategoriesList>(DataCategoriesList.DIFF) {

    /**
     * Built in init and used only by showPopup to play the rewarded video.
     */
    lateinit var rewardedVideoAdManager: RewardedVideoAdManager

    /**
     * Passed to showRewardedVideo in showPopup, and only forwards to callbacktoback.
     */
    fun callback(){
        callbacktoback.invoke()
    }

    // True when locked categories should be gated for this user
    private val isP:Boolean by lazy {
        // Lazy, so it is read once on first use, and a later pro upgrade is not seen by this
        // adapter.
        !PremiumManager.isProUser()
    }

    init {
        // The cast throws ClassCastException if the adapter is given a non-Activity context.
        rewardedVideoAdManager = RewardedVideoAdManager(
            context as Activity,
            AdUtils.rewardedAdId,
            PremiumManager.isProUser()
        )
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        if (holder is CategoryCarouselHolder) {
            val item = getItem(position)
            holder.binding.mCategoryItem.loadUri(
                FileDownloader.getBaseUrl(item.postIcon),
                R.drawable.square_pc,
            )
            holder.binding.mCategoryItem.roundConner(8f)
            holder.binding.mName.text = item.categoryName

            holder.itemView.onClick {
                // Skips taps on a row that is no longer bound, since adapterPosition drives the
                // analytics name and the navigation below.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@onClick
                // Example: id "12" looks up mapData[12], while a null id finds no entry, so the
                // tap counts as unlocked.
                if (mapData[item.categoryId?.toInt()] == true && isP) {
                    // A missing key reads false and shows the popup; a null global context gives
                    // null, which is not false, so navigation goes ahead.
                    if (GlobalContextWrapper.context?.getSharedPreferences(
                            "APP_COLLAGE_MAKER", Context.MODE_PRIVATE
                        )?.getBoolean(item.categoryId, false) == false
                    ) {
                        showPopup(holder.itemView.context, "${item.categoryId}")
                    } else {
                        // The name comes from the current adapterPosition, not from the item
                        // captured at bind time.
                        FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(
                            holder.context,
                            "CATEGORIES",
                            getItem(holder.adapterPosition).categoryName
                        )
                        AllTemplateActivity.goToAllTemplate(holder.itemView.context.getAppCompatActivity(),
                            holder.adapterPosition,
                            0
                        )
                    }
                } else {
                    FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(
                        holder.context,
                        "CATEGORIES",
                        getItem(holder.adapterPosition).categoryName
                    )
                    AllTemplateActivity.goToAllTemplate(holder.itemView.context.getAppCompatActivity(),
                        holder.adapterPosition,
                        0
                    )
                    Log.d("comingonmaintemplate", " coming on main template 2 category carousel")
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Not attached to the parent here, because RecyclerView adds item views itself.
        val binding = CategoryCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryCarouselHolder(binding)
    }

    /**
     * A null context shows nothing; otherwise the dialog is shown and its two buttons are wired.
     */
    fun showPopup(sharedContext: Context?, categoryId: String) {
        sharedContext?.let { context ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.template_popup, null)
            val dialogBuilder = AlertDialog.Builder(
                context,
                R.style.RoundedAlertDialog
            )
            dialogBuilder.setView(view)
            val alertDialogAndroid = dialogBuilder.create()
            alertDialogAndroid.show()

            val popupDisable = view.findViewById<TextView>(R.id.popup_disable)!!
            popupDisable.setOnClickListener {
                alertDialogAndroid.dismiss()
            }

            val popupUnlock = view.findViewById<LinearLayout>(R.id.popup_unlock)!!
            popupUnlock.setOnClickListener {
                // The offline sheet needs both no connection and a live Activity; offline with a
                // dead Activity falls through to the ad call.
                if (!ThemeUtils.isDeviceOnline(context) && ThemeUtils.getActivityIsAlive(context as Activity)) {
                    ThemeUtils.showConnectionBottomSheet(context)
                } else {
                    rewardedVideoAdManager.showRewardedVideo(
                        this::callback,
                        categoryId
                    ) {

                    }
                    // The dialog closes right after the video is requested, without waiting for it
                    // to end.
                    alertDialogAndroid.dismiss()
                }
            }
        }
    }
}
