/*
 * Shows the template categories as a vertical list fed by an activity-scoped view model, and
 * switches to an empty-state page with a retry button whenever that data is null or empty. onReady
 * creates the rewarded-ad manager, hands it to the adapter and wires the list and retry button.
 * onLoadData reads the categories JSON into a map of category id to locked flag, then observes the
 * view model's LiveData and pushes each non-empty emission and the map into the adapter.
 * onLoadData runs again through onRefresh or through an event-bus "UPDATE_WITH_INDEX" message,
 * which is only received between onStart and onStop.
 */
package com.ixrovel.story.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.RatioType
import com.ixrovel.story.adapter.AdUtils
import com.ixrovel.story.adapter.TemplateCategoryAdapter
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.maker.databinding.FragmentTemplateCategoryBinding
import com.ixrovel.story.viewmodel.StoryDataViewFactory
import com.ixrovel.story.viewmodel.StoryDataViewModel
import com.ixrovel.themelibrary.BaseFragment
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.linearLayout
import com.ixrovel.themelibrary.showNetworkSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.AssetUtils

class TemplateCategoryFragment : BaseFragment<FragmentTemplateCategoryBinding>() {
    /**
     * Scoped to the host activity, so fragments of that activity share one instance; the factory
     * is only used when that instance is first created.
     */
    private val storyDataViewModel: StoryDataViewModel by activityViewModels {
        StoryDataViewFactory(DatabaseViewModelRepository(context))
    }
    private lateinit var rewardedVideoAdManager: RewardedVideoAdManager
    /**
     * Remembers the LiveData observed last time, so a repeated onLoadData removes that observer
     * first instead of stacking another handler for every reload.
     */
    private var observedData: LiveData<*>? = null
    override val viewBinding by lazy {
        FragmentTemplateCategoryBinding.inflate(layoutInflater)
    }
    private val templateCategoryAdapter by lazy {
        TemplateCategoryAdapter(requireActivity())
    }
    override fun onReady() {
        // The cast requires the host to be StoryHomeActivity; any other host throws here.
        rewardedVideoAdManager = RewardedVideoAdManager(
            activity as StoryHomeActivity,
            AdUtils.rewardedAdId,
            AssetUtils.isPremiumUser()
        )
        templateCategoryAdapter.setAds(rewardedVideoAdManager)
        viewBinding.mTempCategoryRecyclerView.apply {
            linearLayout(RecyclerView.VERTICAL, false)
            adapter = templateCategoryAdapter
        }
        // Any exception from the drawable lookup is dropped, leaving the layout's default image.
        runCatching {
           viewBinding.mZeroPageLayout.noDataImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, com.ixrovel.shop.R.drawable.slow_internet) })
        }
        // Retry only starts a fetch for the current ratio when a network is available; otherwise
        // it only shows the network sheet.
        viewBinding.mZeroPageLayout.mRetry.onClick {
            if (isNetworkConnected(context)) {
                FetchStoryDataTask(RatioType.isSquare()).execute()
            } else {
                context?.showNetworkSheet()
            }
        }
    }

    override fun getMViewModel(): ViewModel?
        = null

    fun onRefresh(){
        onLoadData()
    }

    override fun onLoadData() {
     runCatching {

         // Reading, parsing and the observer setup share one runCatching, so a missing or
         // malformed categories file silently skips the observer registration as well.
         val jsonDto = AssetUtils.readCategoriesJson(context)
         val finalData = JSONArray(jsonDto)
         // Category id to its locked state
         val locksHashMap = HashMap<Int, Boolean>()
         for (i in 0 until finalData.length()) {
             // optInt and optBoolean return 0 and false for missing keys; for example
             // [{"cat_ID":3,"isLocked":true},{"cat_ID":5}] gives {3=true, 5=false}, and entries
             // without cat_ID all land on key 0, with the last one kept.
             val jsonObject = JSONObject(finalData[i].toString())
             locksHashMap[jsonObject.optInt("cat_ID")] = jsonObject.optBoolean("isLocked")

         }
        observedData?.removeObservers(this@TemplateCategoryFragment)
        val allData = storyDataViewModel.getAllData()
        observedData = allData
        allData.observe(this@TemplateCategoryFragment) {
            // Emissions can arrive after the fragment is detached; touching the binding then is
            // skipped.
            if (!this.isAdded) return@observe
            if (it.isNullOrEmpty()) {
                viewBinding.mZeroPage.beVisible()
                viewBinding.mMainPage.beGone()
            } else {
                viewBinding.mZeroPage.beGone()
                viewBinding.mMainPage.beVisible()
                if (viewBinding.mTempCategoryRecyclerView.visibility != View.VISIBLE) {
                    viewBinding.mTempCategoryRecyclerView.beVisible()
                }
                // Drops cached row views so the new data binds into freshly created rows rather
                // than recycled ones.
                viewBinding.mTempCategoryRecyclerView.recycledViewPool.clear()
                templateCategoryAdapter.submitListSecond(it)
                templateCategoryAdapter.submitList(it)
                // The lock map is applied after both lists are submitted, on every emission.
                templateCategoryAdapter.setDataMap(locksHashMap)
            }
        }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Events are ignored if the activity is gone or the fragment is detached, and a null event
        // or empty value is ignored; only the exact value "UPDATE_WITH_INDEX" reloads.
        if (!ThemeUtils.getActivityIsAlive(activity) || !isAdded) return
        if (event?.value.isNullOrEmpty())
            return
        if (event?.value.equals("UPDATE_WITH_INDEX")) {
            onLoadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume attaches a new vertical layout manager and the same adapter instance again.
        viewBinding.mTempCategoryRecyclerView.apply {
            linearLayout(RecyclerView.VERTICAL, false)
            adapter = templateCategoryAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; catchException absorbs EventBus's error on a
        // duplicate registration or on unregistering a subscriber that is not registered.
        catchException {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        catchException {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        fun newInstance() = TemplateCategoryFragment()
    }


}
