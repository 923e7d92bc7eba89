/*
 * Binds saved story projects (ScreenMap items) to list rows with a rounded thumbnail, a selection
 * marker and two click actions. The "more" button marks its row as the selected one and hands the
 * item and its index to the callback. Tapping the row copies the project into the shared ItemData
 * fields and opens StoryMakerActivity for a result. When the device is offline, an IO coroutine
 * first scans the project's stickers and shows a network sheet instead if any still needs the
 * network. The single position field holds the selection; clearSelected resets it.
 */
package com.ixrovel.story

import com.ixrovel.datalibrary.appbase.STORY_MAKER_RQ_CODE
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrelin.StickerItems
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.api.getFileAsync
import com.ixrovel.api.network.Url
import com.ixrovel.api.roundConner
import com.ixrovel.story.data.ProjectItemHolder
import com.ixrovel.story.data.ScreenMap
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.story.maker.databinding.ProjectItemViewBinding
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.dpToPx
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.showNetworkSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Selection changes redraw every row through notifyDataSetChanged so the old marker is hidden and
 * the new one shown.
 */
@SuppressLint("NotifyDataSetChanged")
class ProjectItemAdapter(val callback: (ScreenMap, pos: Int) -> Unit
) : BaseAdapter<ScreenMap>(ScreenMap.DIFF) {

    /**
     * Index of the row showing the selection marker; -1 means no row is marked, since adapter
     * positions are never negative.
     */
    private var position = -1

    fun clearSelected() {
        position = -1
        notifyDataSetChanged()
    }


    override fun onBindItemViewHolder(holder: BaseHolder, pos: Int) {

        // Rows bound with any other holder type are left untouched.
        if (holder !is ProjectItemHolder) {
            return
        }

        val binding = holder.viewBinding

        (
            FileDownloader.getPath(
                holder.context,
                getItem(pos).postImage
            )
        ).getFileAsync {

            // A null or missing local file falls back to the remote URL built from the same
            // postImage; both paths round the corners by 10dp.
            if (it?.exists() == true) {
                binding.mItemThumbnail.roundConner(it.absolutePath, 10f.dpToPx)
            } else {
                binding.mItemThumbnail.roundConner(FileDownloader.getBaseUrl(getItem(pos).postImage),
                    10f.dpToPx
                )
            }
        }

        binding.mMore.onClick {
            runCatching {
                // adapterPosition is read at click time, not the bound pos, so a row that has
                // moved reports its current index; runCatching swallows a failure such as getItem
                // on NO_POSITION (-1).
                position = holder.adapterPosition
                callback.invoke(getItem(holder.adapterPosition), holder.adapterPosition)
                notifyDataSetChanged()
            }
        }

        // Holders are recycled, so both branches are needed or a reused view could keep a stale
        // marker.
        if (position == pos) {
            binding.mSelectedView.beVisible()
        } else {
            binding.mSelectedView.beGone()
        }

        holder.itemView.onClick {
            runCatching {

                if (ThemeUtils.isDeviceOnline(holder.context)) {
                    val mapScreen = getItem(holder.adapterPosition)

                    // The intent carries only the from_project flag; the project itself is written
                    // to these shared fields before the launch.
                    ItemData.ratioType = mapScreen.type
                    ItemData.dataScreen = mapScreen.mapToScreen()
                    ItemData.index = holder.adapterPosition

                    // If the context does not resolve to an activity, nothing is launched.
                    it.context?.getActivity()
                        ?.startActivityForResult(
                            Intent(
                                it.context,
                                StoryMakerActivity::class.java
                            ).apply {
                                putExtra("from_project", true)
                            }, STORY_MAKER_RQ_CODE
                        )
                } else {
                    val mapScreen = getItem(holder.adapterPosition)
                    // Written on the IO thread and read after withContext returns to Main; that
                    // ordering ensures the read sees the finished scan.
                    var needNetwork = false
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        // Offline: check whether any sticker still has to be fetched from the network
                        runCatching {
                            // An exception stops the scan early and keeps whatever value was
                            // reached, so a failure before the first match leaves needNetwork
                            // false.
                            mapScreen.data.forEach { dataPosition ->
                                dataPosition.stickerItemsList.forEach { sticker: StickerItems ->
                                    if (sticker.auth && !Url.getUrlLocation(GlobalContextWrapper.context, sticker.path)) {
                                        needNetwork = true
                                    }
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            runCatching {
                                // The activity may have closed while the scan ran, so nothing is
                                // shown or launched unless it is still alive.
                                if (ThemeUtils.getActivityIsAlive(holder.itemView.context.getActivity())) {
                                    if (!needNetwork) {
                                        // The item is fetched again at the current adapterPosition
                                        // because the list may have changed during the background
                                        // scan.
                                        val mapScreen = getItem(holder.adapterPosition)

                                        ItemData.ratioType = mapScreen.type
                                        ItemData.dataScreen = mapScreen.mapToScreen()
                                        ItemData.index = holder.adapterPosition

                                        it.context?.getActivity()
                                            ?.startActivityForResult(
                                                Intent(
                                                    it.context,
                                                    StoryMakerActivity::class.java
                                                ).apply {
                                                    putExtra("from_project", true)
                                                }, STORY_MAKER_RQ_CODE
                                            )
                                    } else {
                                        holder.itemView.context.showNetworkSheet()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateItemViewHolder(container: ViewGroup, type: Int): BaseHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection,
        // hence the null receiver; attachToParent is false because RecyclerView attaches rows
        // itself.
        val binding = ProjectItemViewBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, LayoutInflater.from(container.context), container, false) as ProjectItemViewBinding
        // Each holder gets its own new ViewModalHandler.
        return ProjectItemHolder(
            binding,
            ViewModalHandler()
        )
    }

}
