/*
 * Shows story templates (Items) as a horizontal strip of thumbnails and either reports a locked
 * tap through callback or opens StoryMakerActivity for the tapped item. Construction sets a
 * horizontal layout manager and the adapter, then fills mapData from a JSON list of category lock
 * flags read through AssetUtils.getLocked. addAllItems swaps in the list and picks lockStatus for
 * its category, and each bind shows the premium badge from that flag. A tap on an unlocked item
 * runs goEditScreen, which uses addUrlList on the IO dispatcher to find assets not yet on disk. It
 * downloads any missing ones under a progress dialog, then stores the item in ItemData.data and
 * starts the editor for result.
 */
package com.ixrovel.story.ui

import com.ixrovel.datalibrary.appbase.STORY_MAKER_RQ_CODE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import utils.AssetUtils
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.ItemData
import com.ixrovel.story.data.Items
import com.ixrovel.story.downloads.DownloadAssertProgress
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.story.maker.databinding.TrendingItemViewBinding
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.linearLayout
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.extensions.isFile
import com.ixrovel.themelibrary.extensions.loadUriCenterFitStory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class TrendingHomeView : RecyclerView {

    /**
     * Written by setSelectedPosition, which also forces a full rebind.
     */
    private var position: Int = 0
    /**
     * Adapter data source; addAllItems replaces this reference, and bind positions index straight
     * into it.
     */
    var itemsFragment: MutableList<Items> = mutableListOf()
    /**
     * Run instead of opening the editor when the tapped item's premium badge is showing.
     */
    var callback: (() -> Unit)? = null
    /**
     * One flag for the whole list, not per item; it comes from mapData for categoryId, and a
     * missing id counts as unlocked.
     */
    var lockStatus: Boolean  = false
    var categoryId: Int = 0
    /**
     * Category id to locked flag, filled by fetchJsonData; a later entry for the same id
     * overwrites an earlier one.
     */
    var mapData = hashMapOf<Int,Boolean>()
    /**
     * Read once on first access; the user counts as premium whenever AssetUtils reports that ads
     * are not shown.
     */
    private val isPremium: Boolean by lazy {
        !AssetUtils.isShowAd()
    }
    inner class Holder(val viewBinding: TrendingItemViewBinding, handler: ViewModalHandler) : BaseHolder(viewBinding,handler)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {

        override fun getItemCount(): Int {
            Log.d("HERE_I_M","tempDataList: "+itemsFragment.size)
            return itemsFragment.size
        }
        /**
         * The badge shows only for non-premium users while lockStatus is true, and the click
         * handler below reads this visibility instead of recomputing it. For example, a
         * non-premium user with lockStatus true gets VISIBLE, so a tap only invokes callback.
         */
        override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
            if (!isPremium) {
                if (lockStatus){
                    holder.viewBinding.premium.visibility = View.VISIBLE

                }else{
                    holder.viewBinding.premium.visibility = View.GONE

                }
            }else
            {
                holder.viewBinding.premium.visibility = View.GONE
            }
            // The thumbnail URL is built from postImage through FileDownloader.getBaseUrl, and the
            // background is cleared so only the loaded image shows.
            holder.viewBinding.mIcon.loadUriCenterFitStory(FileDownloader.getBaseUrl(itemsFragment[position].postImage))
            holder.viewBinding.mIcon.setBackgroundResource(0)
            // The listener keeps the bind-time position to pick the item from itemsFragment; each
            // notifyDataSetChanged rebinds and refreshes it.
            holder.viewBinding.mHome.setOnClickListener {
                if (holder.viewBinding.premium.visibility == View.VISIBLE) {
                    callback?.invoke()
                } else {
                    goEditScreen(holder, it, itemsFragment[position])
                }
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // The binding is inflated through its static inflate method looked up by reflection
            val binding = TrendingItemViewBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as TrendingItemViewBinding
            // Each holder gets its own new ViewModalHandler; the binding is inflated with
            // attachToParent false so the RecyclerView adds the view itself.
            return Holder(binding,
                ViewModalHandler()
            )
        }
    }

    /**
     * All three constructors end in initUi, so the layout manager, adapter and lock map are set up
     * however the view is created.
     */
    constructor(context: Context) : super(context) {
        initUi()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUi()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initUi()
    }

    /**
     * Collects the remote paths whose local copies are missing, in this order: item bg, item fg,
     * then bg and fg of each image item, each sticker, and each text item's path and font. Null or
     * empty paths are skipped and duplicates are kept. For example, a missing bg plus one sticker
     * already on disk gives [bg.path]. An empty result means every asset is local.
     */
    fun addUrlList(
        mContext: Context,
        position: Int,
        selectedItem: Items
    ): MutableList<String> {

        val newUrls = mutableListOf<String>()
        // FileDownloader.getPath maps a remote path to its local file location, and
        // isFile.exists() tests whether it has already been downloaded.
        if (!selectedItem.bg.path.isNullOrEmpty() && !FileDownloader.getPath(
                mContext,
                selectedItem.bg.path
            ).isFile.exists()
        ) {
            newUrls.add(selectedItem.bg.path)
        }

        if (!selectedItem.fg.path.isNullOrEmpty() && !FileDownloader.getPath(
                mContext,
                selectedItem.fg.path
            ).isFile.exists()
        ) {
            newUrls.add(selectedItem.fg.path)
        }


        selectedItem.imageItemList?.forEach {
            if (!it.bg.path.isNullOrEmpty() && !FileDownloader.getPath(
                    mContext,
                    it.bg.path
                ).isFile.exists()
            ) {
                newUrls.add(it.bg.path)
            }

            if (!it.fg.path.isNullOrEmpty() && !FileDownloader.getPath(
                    mContext,
                    it.fg.path
                ).isFile.exists()
            ) {
                newUrls.add(it.fg.path)
            }
        }


        selectedItem.stickerItemsList?.forEach {
            if (!it.path.isNullOrEmpty() && !FileDownloader.getPath(
                    mContext,
                    it.path
                ).isFile.exists()
            ) {
                newUrls.add(it.path)
            }
        }

        selectedItem.textItemsList?.forEach {
            if (!it.path.isNullOrEmpty() && !FileDownloader.getPath(
                    mContext,
                    it.path
                ).isFile.exists()
            ) {
                // The isNullOrEmpty check above has already ruled out null, so the !! holds.
                newUrls.add(it.path!!)
            }

            if (!it.fontPath.isNullOrEmpty() && !FileDownloader.getPath(
                    mContext,
                    it.fontPath
                ).isFile.exists()
            ) {
                newUrls.add(it.fontPath!!)
            }
        }

        return newUrls
    }

    /**
     * Expects a JSON array of objects holding cat_ID and isLocked, with a missing key read as 0 or
     * false through optInt and optBoolean. For example, [{"cat_ID":3,"isLocked":true}] puts 3=true
     * into mapData. Any thrown error is swallowed, so mapData keeps whatever entries were written
     * before it.
     */
    private fun fetchJsonData(s: String){
        try {
            val jsonobject = s
            val jsonarray = JSONArray(jsonobject)


            for (i in 0 until jsonarray.length()) {
                val jsonarray = JSONArray(jsonobject)
                for (i in 0 until jsonarray.length()) {
                    val jsonObject = JSONObject(jsonarray.get(i).toString())
                    mapData[jsonObject.optInt("cat_ID")] = jsonObject.optBoolean("isLocked")
                }
                Log.d("GET_DATA_MAPDATA",mapData.toString())
            }

        } catch (ioException: Throwable) {

        }
    }

    /**
     * Uses the stored lock string when it is non-empty. Otherwise it sets up remote config and
     * reads the string again after 3000 ms through a Handler on the constructing thread's looper.
     * That later parse updates only mapData, and lockStatus picks it up on the next addAllItems.
     */
    private fun getUnlockedData() {
        val element = AssetUtils.getLocked(context)
        if (element != "" && element != null){
            fetchJsonData(element)
        }else{
            try {
                RemotConfigUtils.setFirebaseRemoteConfig()
                Handler().postDelayed(Runnable {
                    fetchJsonData(AssetUtils.getLocked(context))
                }, 3000)
            }catch (e: Exception){}

        }
    }

    
    private fun goEditScreen(
        holder: Holder,
        view: View,
        selectedItem: Items,
    ) {
        catchException {
            CoroutineScope(Dispatchers.Main).launch {
                // Reassigned inside the IO block and read only after job.await, so the
                // downloaded-path result is complete before use.
                var temp: MutableList<String> = mutableListOf()
                val job = async(Dispatchers.IO) {
                    try {
                        temp =
                            addUrlList(holder.context, holder.adapterPosition,selectedItem)
                    } catch (_: Throwable) {
                    }
                }
                job.await()

                withContext(Dispatchers.Main) {
                    try {
                        // Stops here if the hosting activity is no longer alive, so no activity is
                        // started on a dead host.
                        if (!ThemeUtils.getActivityIsAlive(getActivity(view))) {
                            return@withContext
                        }
                        when {
                            // Nothing is missing, so the editor opens at once with the item passed
                            // through ItemData.data.
                            temp.size == 0 -> {
                                ItemData.data = selectedItem
                                view.context?.getActivity()?.let { activity ->
                                    activity.startActivityForResult(
                                        Intent(
                                            activity,
                                            StoryMakerActivity::class.java
                                        ), STORY_MAKER_RQ_CODE)
                                }
                            }

                            // Assets are missing but the device is offline, so only the network
                            // sheet is shown and nothing is downloaded.
                            !ThemeUtils.isDeviceOnline(holder.context) -> {
                                holder.context.showNetworkSheet()
                            }

                            else -> {

                                val fileDownloader = FileDownloader()
                                // The dialog is created and shown only on first access, from
                                // onStart or a progress update. It stays null when no activity can
                                // be resolved, and the ?. calls then do nothing.
                                val downloadAssertProgress: Lazy<DownloadAssertProgress?> = lazy {
                                    holder.itemView.context.getActivity()?.let {
                                        DownloadAssertProgress(it).apply {
                                            createDialog()
                                            // Cancelling the dialog stops the download and hides
                                            // the dialog.
                                            onCancel = {
                                                fileDownloader.cancelDownload()
                                                hide()
                                            }
                                            show()
                                        }
                                    }
                                }
                                fileDownloader.setOnImageLoaderListener(object :
                                    FileDownloader.OnImageLoaderListener {
                                    override fun onStart() {
                                        downloadAssertProgress.value?.show()
                                        onProgressChange(0)
                                    }

                                    // Progress updates go through executeOnUiThread so the dialog
                                    // changes on the UI thread.
                                    override fun onProgressChange(percent: Int) {
                                        executeOnUiThread {
                                            downloadAssertProgress.value?.setProgress(percent)
                                        }
                                    }

                                    override fun onComplete() {
                                        // The editor is launched only while the hosting activity
                                        // is still alive; selectedItem was captured at tap time.
                                        if (!ThemeUtils.getActivityIsAlive(getActivity(view))) return
                                        try {
                                            downloadAssertProgress.value?.hide()
                                            ItemData.data = selectedItem
                                            view.context?.getActivity()?.let { activity ->
                                                activity.startActivityForResult(
                                                    Intent(
                                                        activity,
                                                        StoryMakerActivity::class.java
                                                    ), STORY_MAKER_RQ_CODE)
                                            }
                                        } catch (_: Throwable) {
                                        }

                                    }

                                })
                                // Starts downloading every collected path; the listener above
                                // drives the dialog and the editor launch.
                                fileDownloader.download(temp, true)
                            }
                        }
                    } catch (_: Throwable) {

                    }
                }
            }

        }
    }

    /**
     * Sets up the layout and adapter first, then loads the lock map and reads the flag for the
     * current categoryId.
     */
    private fun initUi() {
        linearLayout(orientation = RecyclerView.HORIZONTAL, reverse = false)
        adapter = Adapter()
        getUnlockedData()
        // lockStatus is read here for the default category 0; addAllItems reads it again for the
        // category it is given.
        lockStatus= mapData[categoryId] ?: false
    }


    /**
     * Replaces the list and looks up the lock flag for id before the rebind. With mapData
     * {3=true}, id 3 gives lockStatus true, and non-premium users see a badge on every item. An id
     * missing from mapData, such as 5, gives false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAllItems(items: MutableList<Items>,id:Int) {
        itemsFragment = items
        categoryId = id
        lockStatus = mapData[categoryId] ?: false
        Log.d("HERE_I_M","tempDataList: ${itemsFragment.size}")
        adapter?.notifyDataSetChanged()

    }

    /**
     * Stores the position and rebinds every visible item.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.position = position
        adapter?.notifyDataSetChanged()

    }
}
