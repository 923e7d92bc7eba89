/*
 * Shows one sticker category as a four-column grid. loadStickers first asks the view model whether
 * the category is premium: a free category fetches its images and onChangeData installs the remote
 * adapter, while a premium one leaves the download layout showing. Clicking that layout either
 * opens the unlock screen or, for a free category, posts an update event and reloads. A negative
 * position skips remote loading and shows the drawable adapter. postViewModel.imageDataList holds
 * the last non-empty list so scrollUrlPosition can find a sticker's index by url.
 */
package com.dorrelin.imageeditor.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ixrovel.shop.PostViewModel
import com.ixrovel.shop.PostViewModelFactory
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.launchUnlock
import com.ixrovel.shop.network.Url
import com.ixrovel.shop.repository.PostRepository
import com.ixrovel.themelibrary.BridgeBaseFragment
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.logException
import app.sticker.StickerAdapter as DrawableStickerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.CategoryFragmentBinding
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes
import org.greenrobot.eventbus.EventBus as EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CategoryFragment : BridgeBaseFragment() {

    companion object {
        /**
         * Arguments go under the keys "positionCategory", "name", "id" and "iconUrl";
         * positionOfCategory and categoryId read "positionCategory" and "id" back, so those keys
         * must stay the same on both sides.
         */
        fun newInstance(param : Int,categoryName: String? = null,categoryID: String? = null,iconUrl: String?=null): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putInt("positionCategory", param)
            args.putString("name", categoryName)
            args.putString("id", categoryID)
            args.putString("iconUrl", iconUrl)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Derived by the icon loaders as position minus 3 when position exceeds 3, so position 7 gives
     * 4 and position 3 leaves it unchanged.
     */
    private var pendingScrollPosition: Int = 0

    private val binding by lazy { CategoryFragmentBinding.inflate(layoutInflater) }

    val positionOfCategory: Int by lazy {
        // The non-null assertion throws if the fragment was created without arguments.
        arguments?.getInt("positionCategory")!!
    }

    private val postViewModel: PostViewModel by viewModels { PostViewModelFactory(PostRepository()) }

    private val categoryId: String? by lazy {
        arguments?.getString("id")
    }

    /**
     * Starts true, so a click that arrives before the premium check returns takes the unlock path.
     */
    private var isCategoryPremium = true

    private val drawableSticker: DrawableStickerAdapter by lazy { DrawableStickerAdapter() }

    private val stickerAdapter: StickerAdapter by lazy { StickerAdapter() }

    /**
     * A null or empty list shows the download layout and keeps the previous imageDataList, but
     * submitList still receives that list.
     */
    private fun onChangeData(list: List<ImageData>?) {
        if(!list.isNullOrEmpty()) {
            binding.downloadStickersLayout.beGone()
            binding.stickerList.layoutManager = GridLayoutManager(context, 4)
            binding.stickerList.adapter = stickerAdapter
            postViewModel.imageDataList = list
        } else {
            binding.downloadStickersLayout.beVisible()
        }

        stickerAdapter.submitList(list)
    }

    private fun setupDrawableStickers() {
        binding.stickerList.layoutManager = GridLayoutManager(context, 4)
        binding.stickerList.adapter = drawableSticker
    }

    fun scrollUrlPosition(url: String?) {
        // The index lookup runs on the Default dispatcher, and the scroll is posted to Main
        // because views must be touched on the main thread. A url that is missing gives indexOf
        // -1, which is clamped to 0 (the top), and any exception is swallowed.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                val listOfStickers = postViewModel.imageDataList.map { it.url }

                var position = listOfStickers.indexOf(url)

                if (position < 0) position = 0

                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    binding.stickerList.scrollToPosition(position)
                }
            } catch (ignored: Throwable) {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading with update true happens before the click listener is attached.
        loadStickers(positionOfCategory,true)

        binding.downloadStickersLayout.setOnClickListener {
            onUnlockClicked(it)
        }

    }

    private fun onUnlockClicked(it: View) {
        // Premium categories open the unlock screen with extras naming the sticker type, this
        // category id and from_edit_screen true.
        if (isCategoryPremium) {
            activity?.run {
                launchUnlock(
                    UnlockCategoryActivity.applyIntent(
                        activity, *arrayOf(
                            "data_type" to "sticker",
                            "category" to categoryId,
                            "from_edit_screen" to true
                        )
                    )
                )
            }
        } else {
            // When connected, an update event is posted and the stickers are reloaded with update
            // true. When offline, the connection sheet is shown only if the activity is still
            // alive.
            if (context?.isNetworkConnected() == true) {
                EventDispatcher.getDefault().post(Event.StickerUpdate("update"))
                loadStickers(positionOfCategory,true)
            } else {
                if (ThemeUtils.getActivityIsAlive(activity))
                    activity?.let { ThemeUtils.showConnectionBottomSheet(it) }
            }
        }
    }

    /**
     * load icons
     */
    fun setIconResource(src: Int, position : Int) {
        try {
            // Same offset rule as loadIconUrl. Errors from setting the image are logged rather
            // than thrown.
            if (position > 3) {
                pendingScrollPosition = position-3
            }
            binding.downloadIcon.setImageResource(src)
        } catch (e : Exception){
            e.logException()
        }
    }

    fun loadIconUrl(src: String?,position : Int) {
        try {
            if (position > 3) {
                pendingScrollPosition = position-3
            }
            // The source is passed through Url.getAuthorizationUrl before Glide loads it.
            // DiskCacheStrategy.ALL caches both the original and transformed images, and a
            // transparent placeholder shows until the load finishes.
            val url = Url.getAuthorizationUrl(src)
            context?.let {
                Glide.with(it).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ColorRes.transparent).into(binding.downloadIcon)
            }
        } catch (ignored: Throwable) {

        }
    }

    public fun loadStickers(position : Int , update : Boolean){
        if (position > -1) {
            // Observers are bound to viewLifecycleOwner, so this must run after the view exists;
            // each call registers new observers. A null premium result counts as free.
            postViewModel.fetchIsCategoryPremium(categoryId,"sticker").observe(viewLifecycleOwner, { res ->
                isCategoryPremium = res ?: false
                if (!isCategoryPremium) {
                    postViewModel.getStickerWithCategory(categoryId,update).observe(viewLifecycleOwner
                    ) { result ->
                        onChangeData(result)
                    }
                } else {
                    binding.downloadStickersLayout.beVisible()
                }
            })
        } else {
            setupDrawableStickers()
        }
    }
}
