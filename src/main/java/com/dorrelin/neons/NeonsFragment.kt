/*
 * Shows one neon category: it loads the category icon, asks PostViewModel whether the category is
 * premium, and then either shows the unlock layout or observes the category's neon list and feeds
 * it to the adapter held by NeonsViewModal. Clicking the unlock layout opens the unlock screen for
 * a premium category; otherwise, when online, it posts a sticker update event and reloads. The
 * last list received is stored in postViewModel.imageDataList, which scrollToUrl searches.
 * newInstance supplies the id and icon URL as arguments.
 */
package com.dorrelin.neons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.dorrelin.imageeditor.base.BaseFragment2
import com.ixrovel.shop.PostViewModel
import com.ixrovel.shop.PostViewModelFactory
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.ImageData
import com.ixrovel.shop.launchUnlock
import com.ixrovel.shop.network.Url
import com.ixrovel.shop.repository.PostRepository
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.logException
import app.binding.NeonsBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import edit.collage.photoeditor.collagemaker.storycreator.R.color as ColorRes

class NeonsFragment : BaseFragment2() {

    /**
     * Inflated once per fragment instance, so every onCreateView call returns this same root view.
     */
    private val binding by lazy { NeonsBinding.inflate(layoutInflater) }

    private val neonsViewModel by viewModels<NeonsViewModal>()

    /**
     * Null when the fragment was built without arguments, and that null id is then passed on to
     * the view model calls.
     */
    private val categoryId by lazy { arguments?.getString("id") }
    private val iconUrl by lazy { arguments?.getString("iconUrl") }

    private val postViewModel by viewModels<PostViewModel>{
        PostViewModelFactory(PostRepository())
    }

    /**
     * Starts true, so a click before the premium check answers opens the unlock screen;
     * onCategoryPremiumChecked overwrites it.
     */
    private var isPremiumCategory = true

    /**
     * Runs after onCreateView, so viewLifecycleOwner exists when loadNeons starts observing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadNeons(true)
        binding?.unlockLayout?.setOnClickListener {
            onUnlockClick(it)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding?.setViewModel(neonsViewModel)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onUnlockClick(view: View?) {
        if (isPremiumCategory){
            activity?.let { act ->
                act.launchUnlock(UnlockCategoryActivity.applyIntent(activity, *arrayOf("data_type" to "neons", "category" to categoryId, "from_edit_screen" to true)))
            }
        }
        else{
            val ctx = context
            // Without a context or a connection, the connection sheet is shown only if the
            // activity is still alive.
            if (ctx != null && isNetworkConnected(ctx)){
                EventBus.getDefault().post(Event.StickerUpdate("update"))
                loadNeons(true)
            }
            else{
                if (ThemeUtils.getActivityIsAlive(activity)){
                    ThemeUtils.showConnectionBottomSheet(activity)
                }
            }

        }
    }

    fun loadIcon(src: String?) {
        runCatching {
            // Errors from building the URL or starting the Glide load are swallowed by
            // runCatching, which leaves the icon unchanged.
            val path = Url.getAuthorizationUrl(src)
            context?.let { ctx ->
                binding?.let { Glide.with(ctx).load(path).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(ColorRes.transparent).into(it.iconImage) }
            }
        }
    }

    fun loadNeons(update: Boolean) {

        loadIcon(iconUrl)
        // Each call to loadNeons registers another observer, tied to the view lifecycle.
        postViewModel.fetchIsCategoryPremium(categoryId, "neons").observe(viewLifecycleOwner){
            onCategoryPremiumChecked(update, it)
        }
    }

    private fun onCategoryPremiumChecked(update: Boolean, it: Boolean?) {
        // A null answer counts as not premium, so the neon list is fetched.
        val isPremium = it ?: false
        isPremiumCategory = isPremium

        if (!isPremium) {
            postViewModel.getNeonsWithCategory(categoryId, update).observe(viewLifecycleOwner, ::onChanged)
        }
        else{
            beVisible(binding?.unlockLayout)
        }
    }


    private fun onChanged(i: List<ImageData>?) {

        // A null or empty list leaves the unlock layout visible, and a list with items hides it.
        val isEmpty = i.isNullOrEmpty()

        if (!isEmpty) {
            beGone(binding?.unlockLayout)
        } else {
            beVisible(binding?.unlockLayout)
        }
        neonsViewModel.neonsAdapter.submitList(i)
        // Only a non-null list replaces the stored one, so after a null result scrollToUrl
        // searches the previous list.
        i?.let {
            postViewModel.imageDataList = it
        }
    }

    fun scrollToUrl(neonUrl: String?) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch{
            runCatching {
                val dataList = postViewModel.imageDataList.map { it.url }
                // A URL missing from the list gives -1, which falls back to position 0.
                var position = dataList.indexOf(neonUrl)

                if (position < 0){
                    position = 0
                }

                // Scrolling touches views, so it is posted back to the main thread.
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    binding?.recyclerView?.scrollToPosition(position)
                }
            }
        }
    }

    fun setIconImage(category_back_image: Int) {
        try {
            binding?.iconImage?.setImageResource(category_back_image)
        } catch (e: Exception) {
            // A bad resource id is logged here rather than thrown to the caller.
            e.logException()
        }
    }

    companion object {
        /**
         * The keys written here match those that categoryId and iconUrl read lazily.
         */
        fun newInstance(
            categoryName: String?,
            id: String?,
            iconUrl: String?,
        ) = NeonsFragment().apply {
            arguments = Bundle().apply {
                putString("name", categoryName)
                putString("id", id)
                putString("iconUrl", iconUrl)
            }
        }
    }
}
