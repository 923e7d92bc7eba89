/*
 * Drives the unlock screen for one category as a RecyclerView adapter with two modes chosen by
 * onlyAdapter. The outer mode shows a fixed set of rows: a header with a back button and the name,
 * a row that hosts a second instance of this adapter, and a row of related categories. Clicks in
 * that last row either finish the hosting activity with a result code or open another unlock
 * screen through selfStartForResult. The nested instance, built with onlyAdapter true, lists one
 * thumbnail per submitted post and then one action button, whose state comes from the category and
 * whose clicks run through loadAds and starDownloads. The category must be set through
 * setStickerName before rows bind, since several bind paths dereference it with !!.
 */
package com.ixrovel.shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import utils.AssetUtils
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.PostViewHolder
import com.ixrovel.shop.R
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.api.ui.UnlockPremiumAdapterHolder
import com.ixrovel.api.ui.UnlockPremiumHeader
import com.ixrovel.api.ui.UnlockPremiumHolder
import com.ixrovel.shop.activity.LottieAdScreenActivity
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.CatPost
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.databinding.AdButtonViewBinding
import com.ixrovel.shop.databinding.PostViewItemBinding
import com.ixrovel.shop.databinding.RelatableCategoryHolderBinding
import com.ixrovel.shop.databinding.UnlockPemiumAdpterHolderBinding
import com.ixrovel.shop.databinding.UnlockPremiumHeaderBinding
import com.ixrovel.shop.databinding.UnlockPremiumItemBinding
import com.ixrovel.shop.getActivityIsAlive
import com.ixrovel.shop.network.Url
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.extensions.getContext
import com.ixrovel.themelibrary.extensions.loadUri
import com.ixrovel.themelibrary.extensions.loadUrlRound
import com.ixrovel.themelibrary.ui.AppProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * No-argument callback; the outer adapter calls it when the header's back button is clicked, and
 * the nested instance receives null.
 */
typealias EventMapper = () -> Unit
/**
 * onlyAdapter selects the nested thumbnail-and-button list instead of the fixed outer rows;
 * listOfCategory feeds the related-categories row; selfStartForResult launches another unlock
 * screen; fromEditScreen picks the add-more result code and is passed to launched screens. The
 * outer instance hands its own list, launcher and flag to the nested one.
 */
class UnlockPremiumAdapter(val callback: EventMapper?, private val onlyAdapter :Boolean = false,private var listOfCategory: List<CategoryEntry>? = null,
    val selfStartForResult: ActivityResultLauncher<Intent>,private var fromEditScreen :Boolean) : ListAdapter<CatPost, RecyclerView.ViewHolder>(CatPost.DIFF) {
    /**
     * Progress dialog created lazily by showLoader from a holder's context and reused afterwards;
     * shown while a rewarded ad loads.
     */
    private var mAppLoader: AppProgressDialog? = null
    /**
     * View types of the outer mode. The nested mode uses the literal 5 for the button row and 7
     * for thumbnails, and the outer mode uses 20 for the row that hosts the nested list.
     */
    companion object{
        const val HEADER = 10
        const val FOOTER_1 = 30
        const val FOOTER_2 = 40

    }
    /**
     * Last rewarded ad loaded by loadAds; cleared when a download starts.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Category whose content this adapter shows and unlocks; set through setStickerName and
     * required non-null by the nested-list, post and button bind paths.
     */
    var category : CategoryEntry? = null
    /**
     * True once the category is known to be unlocked, either at bind time or after a finished
     * download; while true, a button click returns RESULT_OK with the category's data type and id
     * and finishes the activity instead of unlocking again. Nothing in this class sets it back to
     * false.
     */
    var jobComplete:Boolean = false
    /**
     * Switches the outer list from three rows to four by putting the post row at position 2; while
     * false, position 2 is the related-categories row.
     */
    private var isCatPostShow :Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // Nested mode: the extra last row is the action button and every other row is a thumbnail.
       return if (onlyAdapter){
            when (viewType) {
                5 -> {
                    AdButtonViewHolder(AdButtonViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                else -> {

                    UnlockPremiumHolder(UnlockPremiumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }

        }else{
           // Outer mode: any view type not matched below, which is 20 from getItemViewType, gets
           // the holder that hosts the nested list.
           when (viewType) {
               HEADER -> {
                   UnlockPremiumHeader(
                       UnlockPremiumHeaderBinding.inflate(
                           LayoutInflater.from(
                               parent.context
                           ), parent, false
                       )
                   )
               }
               FOOTER_1 -> {

                   PostViewHolder(PostViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
               }
               FOOTER_2 -> {
                   RelatableCategoryHolder(RelatableCategoryHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
               }
               else -> {
                   UnlockPremiumAdapterHolder(UnlockPemiumAdpterHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
               }
           }
       }
    }

    /**
     * The row count does not follow currentList in outer mode: it is 3, or 4 with the post row. In
     * nested mode one button row is appended, so 6 posts give 7 rows.
     */
    override fun getItemCount(): Int {
        return if (onlyAdapter){
            super.getItemCount() + 1
        }else if (isCatPostShow){
            4
        }else{
            3
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (onlyAdapter){

            // The position one past the last post is the button row; with 6 posts, position 6
            // returns 5 and positions 0 to 5 return 7.
            return if (currentList.size == position){
                5
            }else{
                7
            }
        }else{
            // Outer layout: 0 header, 1 nested list, 2 post row or related row, 3 related row when
            // the post row is shown.
            when(position){
                0 -> {
                    HEADER
                }
                2 -> {
                    if (isCatPostShow){
                        FOOTER_1
                    }else{
                        FOOTER_2
                    }
                }
                3 -> {
                    FOOTER_2
                }
                else -> {
                    20
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnlockPremiumHolder) {
            category?.let { category ->
                val catPost = category.catPost[position]
                val imgUrl = catPost.url(category.datatype?: "",category.categoryName?: "",category.subCatName)
                holder.mBinding.mRvStickerThumbnail.loadUrlRound(imgUrl, 30)
            }


        } else if (holder is PostViewHolder) {
            // Loads the first post's image through an authorization URL; runCatching drops any
            // error, including a null category or an empty post list, and the view is left
            // unloaded.
            runCatching {
                  holder.binding.postView.loadUri(
                      Url.getAuthorizationUrl(category!!.catPost[0].imgUrl))
            }



        } else if (holder is UnlockPremiumAdapterHolder) {
            // Builds a fresh nested instance on every bind and gives it the same category and the
            // current list, so it shows the thumbnails followed by the button.
            val adapter = UnlockPremiumAdapter(null, true, listOfCategory, selfStartForResult, fromEditScreen)
            adapter.setStickerName(category!!)
            // The label is the image count plus the lowercased data type, with bg spelled out:
            // data type BG with 12 images gives 12 Background, and Sticker with 3 gives 3 sticker.
            // If building it throws, runCatching leaves the text empty.
            holder.mBinding.stickerCount.text = buildString {
                runCatching {
                    var dataType = category!!.datatype?.lowercase(Locale.ROOT)
                    if (dataType.equals("bg")) {
                        dataType = "Background"
                    }
                    append("${category!!.images.size} $dataType")
                }
            }
            holder.mBinding.mAdapterHolder.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            holder.mBinding.mAdapterHolder.adapter = adapter
            adapter.submitList(currentList)

        } else if (holder is UnlockPremiumHeader) {

            // Back navigation is delegated to the constructor callback; nothing happens when it is
            // null.
            holder.mBinding.mBackButton.setOnClickListener {
                callback?.invoke()
            }

            category?.let { category ->
                runCatching {
                    // Underscores become spaces and only the first character is title-cased:
                    // cute_cats becomes Cute cats.
                    holder.mBinding.mStickerName.text =
                        category.subCatName.replace("_", " ").replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                            Locale.ROOT) else it.toString() }
                }
            }


        } else if (holder is RelatableCategoryHolder) {
            // Finishes the hosting activity with result 76 when opened from the edit screen and
            // 677 otherwise.
            holder.binding.mAddMore.setOnClickListener { view ->
                    val c = getActivity(view.context)
                    if (c != null) {
                        if (fromEditScreen){
                            c.setResult(76)
                        }else{
                            c.setResult(677)
                        }

                        c.finish()
                    }
                }
           holder.binding.catRRv.run {

                layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                // Clicking a related category starts another unlock screen through the shared
                // launcher with its data type, id and the edit-screen flag; when no activity is
                // found or there is no network, a network sheet is shown instead.
                val relatableAdapter = RelatableCategoryAdapter {c->
                    val activity = getActivity(this)
                    if (activity!= null && isNetworkConnected(activity)){
                        selfStartForResult.launch(UnlockCategoryActivity.applyIntent(getActivity(context),
                            *arrayOf("data_type" to c.datatype, "category" to c.categoryId, "from_edit_screen" to fromEditScreen)))

                    }else{
                        getActivity(this)?.showNetworkSheet()
                    }

                }
                // The list is reshuffled on each bind, so its order changes whenever this row
                // rebinds, including after updateRelatableCategory.
                relatableAdapter.submitList(listOfCategory?.shuffled())
                adapter = relatableAdapter
            }

        } else if (holder is AdButtonViewHolder) {
            // Null when the view's context is not an AppCompatActivity; the preference writes, ad
            // loading and purchase screen are then skipped.
            val activity = holder.itemView.context as? AppCompatActivity
            // The checks run in this order, so an unlocked category shows Use even if it would
            // also match a later check. A category matching none of them keeps the layout's own
            // label.
            category?.let { category ->
                if (category.toCategory().isUnlock()) {
                    jobComplete = true
                    holder.binding.downloadIc.isGone = true
                    holder.binding.mText.text = "Use"
                    holder.binding.constraintLayout.backgroundTintList = ContextCompat.getColorStateList(
                            holder.itemView.context,
                            R.color.yellow_new_ui
                        )
                    holder.binding.constraintLayout.isVisible = true
                    holder.binding.constraintLayout2.isGone = true
                } else if (category.toCategory().isAd()) {
                    holder.binding.downloadIc.setImageResource(R.drawable.watch_ad)
                    holder.binding.mText.text = "Free Unlock"
                    holder.binding.constraintLayout.isVisible = true
                    holder.binding.constraintLayout2.isGone = true
                } else if (category.toCategory().isPremiumThree()) {
                    holder.binding.constraintLayout.isGone = true
                    holder.binding.constraintLayout2.isVisible = true
                } else if (category.toCategory().isBoth()) {
                    holder.binding.constraintLayout.isVisible = true
                    holder.binding.constraintLayout2.isVisible = true
                    holder.binding.mText.text = "Free Unlock"
                    // Both buttons share the row, so their labels shrink to 12 in unit 1 of
                    // setTextSize, which is density-independent pixels.
                    holder.binding.mText.setTextSize(1, 12f)
                    holder.binding.goPText.setTextSize(1, 12f)
                    holder.binding.downloadIc.setImageResource(R.drawable.watch_ad)
                }
            }

            // A category with no images gets a greyed, disabled button and no click listener; any
            // other count wires the unlock flow.
            when (category!!.images.size) {
                0 -> {
                    holder.binding.constraintLayout.isEnabled = false
                    holder.binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.binding.constraintLayout.context,
                            R.color.grey500
                        )
                    )
                }
                else -> {
                    // Records in the GO_TO_COLLAGE preferences that the collage flow, not edit or
                    // freestyle, comes next; each flag is written in its own edit.
                    holder.binding.constraintLayout.setOnClickListener { itemview ->
                        activity?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.edit()
                            ?.putBoolean("Go_Edit",false)?.apply()
                        activity?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.edit()
                            ?.putBoolean("Go_Collage",true)?.apply()
                        activity?.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE)?.edit()
                            ?.putBoolean("Go_Freestyle",false)?.apply()

                        // The ad screen activity opens only when the label is neither Use nor Free
                        // Unlock and interstitials are enabled, for example when the layout's own
                        // label was kept because no state check matched.
                        val string = holder.binding.mText.text
                        if (string != "Use" && string != "Free Unlock"){
                            if (AssetUtils.isInterstitialEnabled()) {
                                val intent = Intent(holder.getContext()?.let { getActivity(it) }, LottieAdScreenActivity::class.java)
                                intent.putExtra("goToLottie", true)
                                holder.getContext()?.startActivity(intent)
                                Handler().postDelayed({
                                            // Show the interstitial one second after the ad screen opens
                                           EntryInterstitialSingletone.showInterstitialAd(holder.getContext()?.let { getActivity(it) })

                                            }, 1000)
                            }
                        }
                        // An already unlocked category returns RESULT_OK with data_type and
                        // category_id to the caller and closes the screen, so later clicks never
                        // download again.
                        if (jobComplete){
                            val c = getActivity(itemview.context)
                            if (c != null) {
                                c.setResult(Activity.RESULT_OK,Intent().apply {
                                    val datatype = this@UnlockPremiumAdapter.category!!.datatype
                                    putExtra("data_type",datatype)
                                    putExtra("category_id",this@UnlockPremiumAdapter.category!!.categoryId)
                                })
                                c.finish()
                            }
                            return@setOnClickListener
                        }
                        // Ad and both categories go through a rewarded ad first; any other state
                        // downloads directly. With a null activity, an ad category does nothing on
                        // click.
                        category?.let { category ->
                            if (category.toCategory().isAd() || category.toCategory().isBoth()) {
                                if (activity != null) {
                                    loadAds(activity, holder)
                                }
                            } else {
                                starDownloads(activity, holder)
                            }
                            return@setOnClickListener
                        }
                        // Reached only when category is null at click time; starDownloads then
                        // checks the network and disables the button, but its coroutine returns
                        // without downloading.
                        starDownloads(activity, holder)
                    }
                }
            }
            // The purchase button opens billing when online and a connection sheet otherwise;
            // errors inside are dropped by runCatching.
            holder.binding.constraintLayout2.setOnClickListener(OnClickListener { view ->
                runCatching {
                    if (ThemeUtils.isDeviceOnline(view.context)) {
                        activity?.let{ launchIapBillingActivity(it) }
                    } else {
                        ThemeUtils.showConnectionBottomSheet(getActivity(view.context))
                    }
                }
            })


        }
    }

    /**
     * Reads the DefaultPackJsonData asset on a background thread and starts the billing screen
     * with request code 10000. Exceptions from either step are caught with no further action.
     */
    private fun launchIapBillingActivity(activity: AppCompatActivity) {
        try {
            executeOnBackGroundThread {
                try {
                    val loadJSONFromAssets =AssetUtils.loadJsonFromAssets(activity, "DefaultPackJsonData")
                    IapNewBillingActivity.startForResult(activity, 10000, IapNewBillingActivity.Params(loadJSONFromAssets))
                } catch (e: Exception) {
                }
            }

        } catch (e: Exception) {

        }
    }


    /**
     * Must be called before rows bind; it does not refresh the list by itself.
     */
    fun setStickerName(category: CategoryEntry) {
        this.category = category
    }


    /**
     * Stores a new premium value on the category and rebinds every row, so the button row
     * recomputes its state; category must already be set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdButton(value: Int) {
        category!!.setPremium(value)
        notifyDataSetChanged()
     }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRelatableCategory(listOfCategory: List<CategoryEntry>?){
        this.listOfCategory = listOfCategory
        notifyDataSetChanged()
    }

    /**
     * Reuses one dialog per adapter; if it is already showing, it is dismissed and shown again
     * rather than stacked.
     */
    private fun showLoader(holder: RecyclerView.ViewHolder) {
        if (mAppLoader == null)
            mAppLoader = AppProgressDialog(holder.itemView.context)
        if (mAppLoader?.isShowing == true) mAppLoader?.dismiss()
        mAppLoader?.show()
    }

    /**
     * Does nothing when no dialog exists or it is hidden.
     */
    fun dismissLoader() {
        if (mAppLoader != null && mAppLoader!!.isShowing) {
            mAppLoader!!.dismiss()
        }
    }



    /**
     * A failed load still unlocks by going straight to starDownloads, while a loaded ad unlocks
     * only through its reward callback, so closing the ad before the reward leaves the category
     * locked. Each callback first checks that the activity is still alive.
     */
    private fun loadAds(activity: AppCompatActivity, holder: AdButtonViewHolder) {
        showLoader(holder)
        val request: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity, activity.getString(R.string.rewarded_ad_unit_id_for_unlock), request,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (ThemeUtils.getActivityIsAlive(activity)) {
                         dismissLoader()
                        starDownloads(activity,holder)
                    }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    if (ThemeUtils.getActivityIsAlive(activity)) {
                        dismissLoader()

                        rewardedAd = ad
                        rewardedAd?.show(activity) {
                            if (ThemeUtils.getActivityIsAlive(activity)) {
                                starDownloads(activity,holder)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Needs a network connection; offline it shows a network sheet and leaves the button as it
     * was.
     */
    fun starDownloads(activity: AppCompatActivity?, holder: AdButtonViewHolder) {
        val isOnline = ThemeUtils.isDeviceOnline(activity)
        if (!isOnline) {
            holder.itemView.context.showNetworkSheet()
            return
        }
        // Disabling the button stops repeat clicks from starting a second download; onComplete
        // enables it again.
        holder.binding.constraintLayout.isEnabled = false
        rewardedAd = null

        // Image URLs are collected in the category's order; the category is read once here, so a
        // later setStickerName does not change what this run downloads and saves.
        CoroutineScope(Dispatchers.IO).launch {
            val category = category ?: return@launch
            val imageUrlList = mutableListOf<String>()
            for (image in category.images) {
                imageUrlList.add(image.url)
            }

            FileDownloader(
                ShopContextWrapper.context,
                object : FileDownloader.OnImageLoaderListener {
                    // Stores the premium value -1 and inserts the category into the installed
                    // database in a separate IO coroutine. Then, if the activity is alive, it
                    // switches the button to the same Use state that bind sets for unlocked
                    // categories and sets jobComplete, so the next click returns the result.
                    override fun onComplete() {
                        runCatching {
                            CoroutineScope(Dispatchers.IO).launch {
                                runCatching {
                                    category.setPremium(-1)
                                    ShopDataBase.getInstanceInstalled(ShopContextWrapper.context).stickerDao.insertAll(
                                        mutableListOf(category)
                                    )
                                }
                            }
                            if (getActivityIsAlive(activity)) {
                                jobComplete = true
                                holder.binding.constraintLayout.isEnabled = true
                                holder.binding.buttonProgress.isGone = true
                                holder.binding.downloadIc.isGone = true
                                holder.binding.constraintLayout.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        holder.itemView.context,
                                        R.color.yellow_new_ui
                                    )

                                holder.binding.constraintLayout.isVisible = true
                                holder.binding.constraintLayout2.isGone = true
                                holder.binding.mText.text = "Use"
                            }
                        }
                    }

                    // Replaces the icon with a progress bar, clears the tint, hides the purchase
                    // button and labels the button Downloading.
                    override fun onStart() {
                        holder.binding.buttonProgress.isVisible = true
                        holder.binding.downloadIc.isGone = true
                        holder.binding.constraintLayout.backgroundTintList =
                            ContextCompat.getColorStateList(
                                holder.itemView.context,
                                R.color.transparent
                            )

                        holder.binding.constraintLayout2.isGone = true
                        holder.binding.mText.text = "Downloading"
                    }
                    // The percentage goes straight into the progress bar and is skipped once the
                    // activity is gone.
                    override fun onProgressChange(percentage: Int) {
                        if (getActivityIsAlive(activity))
                             holder.binding.buttonProgress.progress = percentage
                    }
                }).download(imageUrlList, true)
        }
    }



}
