/*
 * Shows template items as thumbnails in a list and, on a tap, either gates locked templates behind
 * a rewarded-ad popup or opens the story editor. Opening the editor first collects every asset
 * path of the item with no local file, downloads them with a progress dialog if any are missing
 * and the device is online, and then stores the item in ItemData.data before starting
 * StoryMakerActivity for a result. The rewarded ad manager can be injected with setAds or is
 * created on the first locked tap. When the ad grants its reward, the popup calls back into the
 * constructor's callbackToback.
 */
package com.ixrovel.story.adapter

import com.ixrovel.datalibrary.appbase.STORY_MAKER_RQ_CODE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import utils.AssetUtils

import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.FirebaseAnalyticsTUtilsNew
import com.ixrovel.story.ItemData
import com.ixrovel.story.data.Items
import com.ixrovel.story.downloads.DownloadAssertProgress
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.story.maker.databinding.TemplateCategoryItemBinding
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.roundConner
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.extensions.isFile
import com.ixrovel.themelibrary.extensions.loadUri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mapData maps a category number to whether that category is locked; argumentsA is the category
 * key, used both as that number and as a preferences key. Coroutines started by launch run on the
 * main dispatcher of MainScope.
 */
class TemplateItemAdapter(
    val activity: Activity?,
    val catName: String?,
    val callbackToback: () -> Unit,
    val mapData: HashMap<Int, Boolean> = hashMapOf(),
    val argumentsA: String?,
    val imageType: String
) :
    BaseAdapter<Items>(Items.DIFF), CoroutineScope by MainScope() {


    /**
     * Stays null until setAds supplies a manager or a locked item is tapped, and is then reused
     * for later popups.
     */
    private var rewardedVideoAdManager: RewardedVideoAdManager? = null

    /**
     * True when AssetUtils reports the user is not premium. Being lazy, it is read once per
     * adapter, so a change in premium status after the first tap is not seen.
     */
    private val isPremium by lazy {
        !AssetUtils.isPremiumUser()
    }


    /**
     * Passed to the ad manager as the reward action, so the screen's callbackToback runs once the
     * rewarded video completes.
     */
    fun callback() {
        callbackToback()
    }


    // Collects the asset paths of the item that are not yet stored locally
    private fun addUrlList(context: Context, position: Int): List<String> {
        // Paths are kept as given, not resolved, because FileDownloader.download takes this list.
        // A path used by two parts is added twice, and an empty list means every asset is already
        // on disk.
        val urlList = ArrayList<String>()
        val item = getItem(position)


        // The item's own background and foreground come first; null or empty paths are skipped
        // rather than treated as missing.
        item.bg.path.let {
            if (!it.isNullOrEmpty()) {
                if (!FileDownloader.getPath(context, it).isFile().exists()) {
                    urlList.add(it)
                }
            }
        }


        item.fg.path.let {
            if (!it.isNullOrEmpty()) {
                if (!FileDownloader.getPath(context, it).isFile().exists()) {
                    urlList.add(it)
                }
            }
        }


        // Each image slot may carry its own background and foreground layer; a null list adds
        // nothing.
        item.imageItemList?.forEach {

            it.bg.path.let { imageBGItems ->
                if (!imageBGItems.isNullOrEmpty()) {
                    if (!FileDownloader.getPath(context, imageBGItems).isFile().exists()) {
                        urlList.add(imageBGItems)
                    }
                }
            }

            it.fg.path.let { imageFGItems ->
                if (!imageFGItems.isNullOrEmpty()) {
                    if (!FileDownloader.getPath(context, imageFGItems).isFile().exists()) {
                        urlList.add(imageFGItems)
                    }
                }
            }
        }


        // Stickers contribute one path each.
        item.stickerItemsList?.forEach {
            it.path.let { stickerItems ->
                if (!stickerItems.isNullOrEmpty()) {
                    if (!FileDownloader.getPath(context, stickerItems).isFile().exists()) {
                        urlList.add(stickerItems)
                    }
                }
            }
        }


        // Text items can need both an image path and a font file, and each is checked on its own.
        item.textItemsList?.forEach {
            it.path.let { textItem ->
                if (!textItem.isNullOrEmpty()) {
                    if (!FileDownloader.getPath(context, textItem).isFile().exists()) {
                        urlList.add(textItem)
                    }
                }
            }


            it.fontPath.let { fontPath ->
                if (!fontPath.isNullOrEmpty()) {
                    if (!FileDownloader.getPath(context, fontPath).isFile().exists()) {
                        urlList.add(fontPath)
                    }
                }
            }
        }

        return urlList
    }


    /**
     * Resolving paths touches the file system, so it runs off the main thread before any UI
     * decision is made.
     */
    private fun goEditScreen(holder: TemplateItemHolder, view: View) {
        Log.d("ITEM_RESULT_DATA", view.toString())
        // The outer handler and the runCatching blocks keep a failure here from reaching the click
        // handler.
        catchException {
            launch {
                var bitmapData: List<String> = arrayListOf()
                // If addUrlList throws, runCatching leaves bitmapData as the empty list, and the
                // flow below then treats the item as fully downloaded.
                async(Dispatchers.IO) {
                    runCatching {
                        bitmapData = addUrlList(holder.context, holder.adapterPosition)
                    }
                }.await()

                // Back on the main thread for dialogs and starting the activity; the editor is
                // skipped entirely if the hosting activity is no longer alive.
                withContext(Dispatchers.Main) {
                    runCatching {
                        if (!ThemeUtils.getActivityIsAlive(view.getActivity())) {
                            return@withContext
                        }
                        // With nothing missing, the editor opens at once. StoryMakerActivity reads
                        // the chosen template from the static ItemData.data, so that must be set
                        // before the intent starts.
                        if (bitmapData.isEmpty()) {
                            ItemData.data = (getItem(holder.adapterPosition))
                            view.context?.getActivity()?.let { activity ->
                                activity.startActivityForResult(
                                    Intent(
                                        activity, StoryMakerActivity::class.java
                                    ), STORY_MAKER_RQ_CODE
                                )
                            }
                        } else {
                            // Missing assets need the network; offline, only the network sheet is
                            // shown and nothing is downloaded.
                            if (!ThemeUtils.isDeviceOnline(holder.context)) {
                                holder.context.showNetworkSheet()
                            } else {
                                // A fresh downloader per tap, so its cancel flag and listener
                                // belong to this download only.
                                val bitmReady = FileDownloader()

                                // The dialog is built and shown on first access, which comes from
                                // onStart or onProgressChange, so no dialog appears until the
                                // downloader reports activity. It stays null if the view is no
                                // longer attached to an activity.
                                val downloadAssertProgress: DownloadAssertProgress? by lazy {
                                    holder.itemView.context.getActivity()?.let {
                                        DownloadAssertProgress(it).apply {
                                            createDialog()
                                            // Cancelling the dialog stops the download, so
                                            // onComplete is not expected to open the editor
                                            // afterwards.
                                            onCancel = {
                                                bitmReady.cancelDownload()
                                                hide()
                                            }
                                            show()
                                        }
                                    }
                                }

                                // The listener is registered before download is called so that
                                // onStart and the first progress values are not missed.
                                bitmReady.setOnImageLoaderListener(object :
                                    FileDownloader.OnImageLoaderListener {
                                    // adapterPosition is -1 when the row was removed or rebound
                                    // during the download; the editor then does not open, because
                                    // there is no item to hand over.
                                    override fun onComplete() {
                                        runCatching { downloadAssertProgress?.hide() }
                                        if (holder.adapterPosition != -1) {
                                            runCatching {
                                                ItemData.data = (getItem(holder.adapterPosition))
                                                view.context?.getActivity()?.let { activity ->
                                                    activity.startActivityForResult(
                                                        Intent(
                                                            activity,
                                                            StoryMakerActivity::class.java
                                                        ),
                                                        STORY_MAKER_RQ_CODE
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Progress may be reported off the main thread, so the dialog
                                    // update is posted to the UI thread.
                                    override fun onProgressChange(percent: Int) {
                                        executeOnUiThread {
                                            downloadAssertProgress?.setProgress(percent)
                                        }
                                    }

                                    // Shows the dialog and resets the bar to zero, so a reused
                                    // dialog does not start from an old percentage.
                                    override fun onStart() {
                                        downloadAssertProgress?.show()
                                        onProgressChange(0)
                                    }
                                })

                                // Downloads only the missing paths collected above, not the whole
                                // template.
                                bitmReady.download(bitmapData, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the unlock dialog for a locked category. The catName parameter receives the category
     * key from the caller, not the adapter's catName field.
     */
    private fun showPopup(context: Context?, catName: String?) {
        context?.let {

            val popupView = LayoutInflater.from(context).inflate(R.layout.template_popup, null)

            val builder = AlertDialog.Builder(context, R.style.RoundedAlertDialog).apply {
                setView(popupView)
            }

            val alertDialog = builder.create()

            alertDialog.show()

            // The dismiss button only closes the dialog; the item stays locked.
            popupView.findViewById<TextView>(R.id.popup_disable)
                ?.setOnClickListener {
                    alertDialog.dismiss()
                }

            popupView.findViewById<LinearLayout>(R.id.popup_unlock)
                ?.setOnClickListener {

                    // When offline, the connection sheet is shown instead of loading an ad, and
                    // the buttons stay visible.
                    if (!ThemeUtils.isDeviceOnline(context)) {
                        if (ThemeUtils.getActivityIsAlive(context as Activity)) {
                            ThemeUtils.showConnectionBottomSheet(context)
                            return@setOnClickListener
                        }
                    }

                    // Both buttons are hidden and a spinner shown while the ad loads, which keeps
                    // the user from starting a second ad request.
                    popupView.findViewById<LinearLayout>(R.id.popup_unlock)?.visibility = View.GONE
                    popupView.findViewById<View>(R.id.popup_disable)?.visibility = View.GONE
                    popupView.findViewById<ProgressBar>(R.id.adLoaderProgressBar)?.visibility =
                        View.VISIBLE

                    // Does nothing when no manager was supplied or created. The first lambda is
                    // the reward action; the trailing lambda receives whether the ad was shown.
                    rewardedVideoAdManager?.showRewardedVideo({
                        callback()
                    }, catName) {
                        // On success the popup closes; on failure the buttons come back and the
                        // spinner hides, so the user can retry or dismiss.
                        if (it) {
                            alertDialog.dismiss()
                        } else {
                            popupView.findViewById<LinearLayout>(R.id.popup_unlock)?.visibility =
                                View.VISIBLE
                            popupView.findViewById<View>(R.id.popup_disable)?.visibility =
                                View.VISIBLE
                            popupView.findViewById<ProgressBar>(R.id.adLoaderProgressBar)?.visibility =
                                View.GONE
                        }
                    }
                }
        }
    }

    /**
     * Both the apply button and the whole row use the same lock check and differ only in the
     * analytics event they send.
     */
    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        Log.d("ITEM_RESULT", item.toString())
        if (holder is TemplateItemHolder) {
            val bind = holder.viewBinding
            // postImage is a relative path turned into a full URL by FileDownloader.getBaseUrl;
            // thumbnails load remotely even when the assets are cached.
            item.postImage.let {
                bind.mItemThumbnail.loadUri(FileDownloader.getBaseUrl(it))
            }
            bind.mItemThumbnail.roundConner(6f)

            bind.mApply.onClick {
                // Locked when the category is flagged in mapData, the user is not premium, and the
                // preferences flag named by argumentsA is still false. For example, argumentsA "3"
                // with mapData[3] true and a non-premium user shows the popup until preference "3"
                // becomes true. If the preferences cannot be read, the check fails and the editor
                // path is taken.
                if (mapData[argumentsA?.toInt()] == true
                    && isPremium &&
                    GlobalContextWrapper.getContext()?.getSharedPreferences(
                        "APP_COLLAGE_MAKER", Context.MODE_PRIVATE
                    )?.run {
                        !getBoolean(argumentsA, false)
                    } == true
                ) {

                    Log.d("asdfads", "1")

                    // Created on first need when setAds was not called, and kept for later taps.
                    if (rewardedVideoAdManager == null) {
                        rewardedVideoAdManager =
                            RewardedVideoAdManager(
                                activity!!,
                                AdUtils.rewardedAdId,
                                AssetUtils.isPremiumUser()
                            )
                    }
                    // The view's context must be an Activity, because showPopup casts it to check
                    // that it is alive when offline.
                    showPopup(holder.itemView.context, argumentsA)
                } else {
                    FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(
                        holder.context, "TEMPLATE_CATEGORY_APPLY", "TEMPLATE_CATEGORY_ITEM_APPLY" + catName
                    )
                    goEditScreen(holder, it)
                }
            }
            // A tap on the row outside the apply button follows the same locked and unlocked
            // paths.
            holder.itemView.onClick {
                if (mapData[argumentsA?.toInt()] == true
                    && isPremium &&
                    GlobalContextWrapper.getContext()?.getSharedPreferences(
                        "APP_COLLAGE_MAKER", Context.MODE_PRIVATE
                    )?.run {
                        !getBoolean(argumentsA, false)
                    } == true
                ) {

                    Log.d("asdfads", "1")

                    if (rewardedVideoAdManager == null) {
                        rewardedVideoAdManager =
                            RewardedVideoAdManager(
                                activity!!,
                                AdUtils.rewardedAdId,
                                AssetUtils.isPremiumUser()
                            )
                    }
                    showPopup(holder.itemView.context, argumentsA)
                } else {
                    FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(
                        holder.context, "TEMPLATE_CATEGORY", "TEMPLATE_CATEGORY_ITEM_CLICKED" + catName
                    )
                    goEditScreen(holder, it)
                }
            }
        }
    }

    /**
     * Each holder gets its own ViewModalHandler, and the adapter-wide imageType passes through
     * unchanged.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding = TemplateCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val modal = ViewModalHandler()
        return TemplateItemHolder(binding, modal, imageType)
    }


    /**
     * Replaces any manager made earlier; passing null disables showing the ad until a locked tap
     * creates a new one.
     */
    fun setAds(rewardedVideoAdManager: RewardedVideoAdManager?) {
        this.rewardedVideoAdManager = rewardedVideoAdManager
    }
}
