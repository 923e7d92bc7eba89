/*
 * Feeds a vertical list whose first row is a category carousel, whose later rows each show one
 * category with its own horizontal template list, and where an ad row can sit at a fixed index.
 * getItemCount, getItemViewType and getPosition share the same offset rules, so adapter rows map
 * back to list items. Binding starts background work on the IO dispatcher, one job for the saved
 * unlock flag and one for the category's templates from DataResponseDao, and posts the results to
 * the main thread. holderItems lets those results skip holders that have since been rebound.
 * Locked categories open a popup whose unlock button shows a rewarded video through the manager
 * given to setAds.
 */
package com.ixrovel.story.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import utils.AssetUtils
import android.util.Log
import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.FirebaseAnalyticsTUtilsNew
import com.ixrovel.story.RatioType
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.data.DataResponseDao
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.databinding.CarouseHeaderItemBinding
import com.ixrovel.story.maker.databinding.TemplateCategoryViewBinding
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.getAppCompatActivity
import com.ixrovel.themelibrary.isNotNull
import com.ixrovel.themelibrary.isNull
import com.ixrovel.themelibrary.linearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateCategoryAdapter(val context: Activity) : BaseAdapter<DataCategoriesList>(DataCategoriesList.DIFF) {

    private var dataCategoriesLists: List<DataCategoriesList>? = null
    private var rewardedVideoAdManager: RewardedVideoAdManager? = null
    /**
     * Records which item each category holder last bound, so late background results can tell
     * whether the holder still shows that item.
     */
    private val holderItems = HashMap<TemplateCategoryHolder, DataCategoriesList>()
    /**
     * Adapter row index reserved for the ad when isAdLoaded is true.
     */
    private val mAdPosition = 2

    /**
     * Keyed by categoryId converted to Int. A true value marks a category that stays locked until
     * its id is saved as true in the APP_COLLAGE_MAKER preferences.
     */
    var mapData = HashMap<Int, Boolean>()

    /**
     * True when not everything is unlocked. It is computed once, on first use, so a later
     * unlock-all needs a new adapter to take effect here.
     */
    private val isPremium by lazy {
        AssetUtils.hasUnlockedAll().not()
    }

    // Row 0 is the carousel header; when an ad is loaded it takes the row at mAdPosition
    fun getPosition(position: Int): Int {
        // With an ad and 5 items, row 1 maps to item 0 and row 3 maps to item 1, since row 2 is
        // the ad. With no ad, row 3 maps to item 2.
        return if (isAdLoaded && position > mAdPosition) position - 2 else position - 1
    }


    fun setEvent(holder: TemplateCategoryHolder) {
        // If the holder has no adapter position, getPosition yields a negative index and getItem
        // fails. runCatching swallows that failure, and any failure in sending the event, so no
        // event is sent.
        runCatching {
            FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(context,"CATEGORIES",getItem(getPosition(holder.adapterPosition)).categoryName)
        }
    }

    fun callback() {
        // Rebinds every row, which reads each lock flag and template list again after an unlock.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // The extra row is added only when there are more items than mAdPosition. For example, 5
        // items give 7 rows with an ad and 6 without.
        return if (isAdLoaded && itemCount > mAdPosition) {
            itemCount + 2
        } else {
            itemCount + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The ad check comes first. With an ad loaded, row 2 is type 0, row 0 is the header
            // and all other rows are type 1.
            position == mAdPosition && isAdLoaded -> 0
            position == 0 -> 3
            else -> 1
        }
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        if (holder is TemplateCategoryHolder) {
            val item = getItem(getPosition(position))
            holderItems[holder] = item

            // The padlock is shown at once. The background check below hides it only if this
            // holder still shows the same item.
            if (mapData[item.categoryId?.toInt()] == true && isPremium) {
                holder.viewBinding.mViewUnlock.visibility = View.VISIBLE
                holder.viewBinding.mViewUnlock.setImageResource(R.drawable.padlock)

                CoroutineScope(Dispatchers.IO).launch {
                    val preferences =
                        context.getSharedPreferences("APP_COLLAGE_MAKER", Context.MODE_PRIVATE)
                    if (preferences.getBoolean(item.categoryId, false)) {
                        withContext(Dispatchers.Main) {
                            if (holderItems[holder] === item) holder.viewBinding.mViewUnlock.visibility = View.GONE
                        }
                    }
                }
            } else
                holder.viewBinding.mViewUnlock.visibility = View.GONE

            val viewBinding = holder.viewBinding
            // Only the first category row, directly under the header, gets the drawable
            // background.
            if (position == 1)
                viewBinding.mMainItemHolder.setBackgroundResource(R.drawable.back_story_bg)
            else
                viewBinding.mMainItemHolder.setBackgroundColor(Color.parseColor("#EAEAEA"))


            // Reads the category's templates from the square or non-square database. Any failure
            // here is swallowed, which leaves the progress view showing.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                runCatching {
                    val database = DataResponseDao.getDataBase(holder.context, RatioType.isSquare())
                    val itemsList = item.categoryId?.let { database?.getData(it) }
                    var isListEmpty = false
                    if (itemsList.isNotNull()) {
                        if (itemsList?.itemsList?.isEmpty()==true) {
                            isListEmpty = true
                        }
                    }
                    // A missing result counts the same as an empty list, so the whole category row
                    // is hidden.
                    if (isNull(itemsList) || isListEmpty) {
                        isListEmpty = true
                    }


                    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                        // Drops the result if the holder was rebound to another item while the
                        // database was being read.
                        if (holderItems[holder] !== item) return@launch
                        runCatching {
                            viewBinding.mProgress.beGone()
                            if (isListEmpty) {
                                viewBinding.mMainItemHolder.beGone()
                            } else {
                                viewBinding.mMainItemHolder.beVisible()
                            }
                            viewBinding.mTempItemRecyclerView.linearLayout(RecyclerView.HORIZONTAL, false)
                            viewBinding.mTempItemRecyclerView.recycledViewPool.clear()
                            // Each bind builds a new item adapter. It gets the current mapData and
                            // a callback that rebinds this whole list.
                            val mAdapter = TemplateItemAdapter(
                                viewBinding.mTempItemRecyclerView.getActivity(),
                                getItem(getPosition(position)).categoryName,
                                { callback() },
                                mapData,
                                getItem(getPosition(position)).categoryId,
                                "Portrait"
                            )
                            mAdapter.submitList(itemsList?.itemsList)
                            viewBinding.mTempItemRecyclerView.adapter = mAdapter
                        }
                    }
                }
            }

            viewBinding.mCatName.text = item.categoryName
            viewBinding.mViewAll.onClick {
                // Free categories, and every category once everything is unlocked, open the full
                // template screen. The others check the saved unlock flag first.
                if (mapData[item.categoryId?.toInt()] != true || AssetUtils.hasUnlockedAll()) {
                    setEvent(holder)
                    AllTemplateActivity.goToAllTemplate(
                        holder.itemView.context.getAppCompatActivity(),
                        getPosition(holder.adapterPosition),
                        0
                    )
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        val preferences = context.getSharedPreferences(
                            "APP_COLLAGE_MAKER",
                            Context.MODE_PRIVATE
                        )
                        // Not yet unlocked, so the unlock popup is shown with the category id.
                        if (!preferences.getBoolean(item.categoryId, false)) {
                            withContext(Dispatchers.Main) {
                                showPopup(
                                    holder.itemView.context,
                                    item.categoryId
                                )
                            }
                        } else {
                            // Already unlocked earlier, so navigation goes ahead as it does for a
                            // free category.
                            setEvent(holder)
                            AllTemplateActivity.goToAllTemplate(
                                holder.itemView.context.getAppCompatActivity(),
                                getPosition(holder.adapterPosition),
                                0
                            )
                            Log.d("comingonmaintemplate", " coming on main template 3 template category")
                        }
                    }
                }
            }
        } else if (holder is CarouselHeader) {
            // The carousel shows the list given to submitListSecond, which is separate from the
            // list submitted to this adapter.
            val recyclerView = holder.binding.mCategoryCarousel
            recyclerView.linearLayout(RecyclerView.HORIZONTAL, false)
            val adapter =
                CategoryCarouselAdapter(recyclerView.context, { callback() }, mapData)
            adapter.submitList(dataCategoriesLists)
            holder.binding.mCategoryCarousel.adapter = adapter
        }
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Only type 3 gets the carousel layout. Type 0 and type 1 both get the category layout.
        return when (viewType) {
            3 -> {
                val binding = CarouseHeaderItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
                CarouselHeader(binding)
            }

            else -> {
                val binding = TemplateCategoryViewBinding.inflate(LayoutInflater.from(parent.context),parent, false)
                TemplateCategoryHolder(binding, ViewModalHandler())
            }
        }

    }

    fun setAds(rewardedVideoAdManager: RewardedVideoAdManager?) {
        this.rewardedVideoAdManager = rewardedVideoAdManager
    }

    fun submitListSecond(it: List<DataCategoriesList>) {
        dataCategoriesLists = it
    }

    /**
     * Replaces the whole map. Item adapters created before this call still use the map they were
     * given.
     */
    fun setDataMap(mapData: HashMap<Int, Boolean>) {
        this.mapData = mapData
    }

    /**
     * Despite its name, categoryName receives the category id, which is passed on to
     * showRewardedVideo.
     */
    fun showPopup(context: Context?, categoryName: String?) {
        if (context != null) {
            val inflater = LayoutInflater.from(context)
            val customDialogView = inflater.inflate(R.layout.template_popup, null)

            val alertDialogBuilder = AlertDialog.Builder(context, R.style.RoundedAlertDialog)
            alertDialogBuilder.setView(customDialogView)

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()


            // The non-null assertions expect both views to exist in the template_popup layout.
            val disableButton = customDialogView.findViewById<TextView>(R.id.popup_disable)!!
            disableButton.setOnClickListener {
                alertDialog.dismiss()
            }


            val okayButton = customDialogView.findViewById<LinearLayout>(R.id.popup_unlock)!!
            okayButton.setOnClickListener {
                // When offline, only the connection sheet is shown.
                if (!ThemeUtils.isDeviceOnline(context)) {
                    // This cast needs context to be an Activity. It succeeds for the holder
                    // contexts passed in here when they are activities.
                    val activity = context as Activity
                    if (ThemeUtils.getActivityIsAlive(activity)) {
                        ThemeUtils.showConnectionBottomSheet(activity)
                    }
                    return@setOnClickListener
                }
                // Does nothing if setAds was never called or got null. On reward, callback rebinds
                // the list so the lock state is read again.
                rewardedVideoAdManager?.showRewardedVideo({ callback() },categoryName){}
                alertDialog.dismiss()
            }


        }
    }

}
