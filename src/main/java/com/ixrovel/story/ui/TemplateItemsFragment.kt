/*
 * Shows a grid of templates for the one category passed in its arguments. On ready it creates the
 * rewarded ad manager and reads a JSON array of category lock flags into mapData. If the flags are
 * empty, it refreshes remote config and retries once after three seconds. It then asks the story
 * view model for the category's templates and observes the result. Each emission rebuilds the grid
 * with a TemplateItemAdapter that gets the lock map, the ad manager and a callback forwarding to
 * the host, which must implement OnFragmentInteractionListener.
 */
package com.ixrovel.story.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import utils.AssetUtils
import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.story.adapter.AdUtils
import com.ixrovel.story.adapter.TemplateItemAdapter
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.maker.databinding.TemplateItemsFragmnetsBinding
import com.ixrovel.story.viewmodel.StoryDataViewFactory
import com.ixrovel.story.viewmodel.StoryDataViewModel
import com.ixrovel.themelibrary.BaseFragment
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.binds.setGridLayout
import com.ixrovel.themelibrary.extensions.gridSpacing
import org.json.JSONArray
import org.json.JSONObject

class TemplateItemsFragment : BaseFragment<TemplateItemsFragmnetsBinding>() {

    /**
     * Category id from the arguments; when it is empty, fetchJsonData never requests templates.
     */
    private val argumentsB: String by lazy { arguments?.getString(PARAM_B)?:"" }
    private val imageType: String by lazy { arguments?.getString(IMAGE_TYPE)?:"" }
    private val catName: String by lazy { arguments?.getString(PARAM_C)?:"" }
    private val argumentsA: String? by lazy { arguments?.getString(PARAM_A,"") }

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Category id mapped to its locked flag; a later entry with the same id overwrites an earlier
     * one.
     */
    private val mapData = HashMap<Int,Boolean>()
    private var gridCount=3
    private var mViewModel:ViewModel?=null
    private val mStoryDataViewModel : StoryDataViewModel by viewModels {
        StoryDataViewFactory(DatabaseViewModelRepository(context))
    }
    private var rewardedVideoAdManager: RewardedVideoAdManager? = null
    /**
     * Bound to the main looper so the delayed retry runs on the UI thread; its pending work is
     * removed in onDestroyView.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val binding: TemplateItemsFragmnetsBinding by lazy{ TemplateItemsFragmnetsBinding.inflate(layoutInflater)}

    override fun onReady() {

        // The cast requires the host to be AllTemplateActivity; any other activity makes it throw.
        rewardedVideoAdManager = RewardedVideoAdManager(
            activity as AllTemplateActivity, AdUtils.rewardedAdId,
            AssetUtils.getRewardedAdFlag()
        )

        var jsonObject = AssetUtils.getLockedCategoriesJson(context)
        if (jsonObject == "" || jsonObject == null){
            // Lock data not available yet: refresh remote config and retry later
            try {
                RemotConfigUtils.setFirebaseRemoteConfig()
                // The retry is posted on the main looper.
                retryHandler.postDelayed({
                    // If the flags are still empty here, JSONArray parsing inside fetchJsonData
                    // throws, the catch swallows it and no templates are requested.
                    jsonObject = AssetUtils.getLockedCategoriesJson(context)
                    fetchJsonData(jsonObject)
                }, 3000)

            }catch (e:Exception){}
        }else{
            jsonObject?.let { fetchJsonData(it) }
        }


    }

    override fun onLoadData() {
    }

    private fun callMethod() {
        listener?.onFragmentInteraction()
    }

    /**
     * Reads each object's cat_ID and isLocked into mapData, then starts the template load. Missing
     * keys become 0 and false through optInt and optBoolean. Any parse error stops the method
     * before the view model is called.
     */
    private fun fetchJsonData(jsonObject: String?){
        try {
            for (i in 0 until  JSONArray(jsonObject).length()) {
                    val jsonArray = JSONArray(jsonObject);
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject: JSONObject = JSONObject(jsonArray.get(i).toString())
                        val id = jsonObject.optInt("cat_ID")
                        val value = jsonObject.optBoolean("isLocked")
                        mapData[id] = value
                    }
            }

            if (argumentsB.isNotEmpty()) {
                mStoryDataViewModel.setTemplate(argumentsB)
                // The flag keeps a single observer per fragment instance even if fetchJsonData
                // runs again.
                if (!observerRegistered) {
                    observer()
                    observerRegistered = true
                }
            }
        }catch (e: Throwable) {

        }
    }

    private var observerRegistered = false

    private fun observer() {
        // Scoped to viewLifecycleOwner, so observation ends with the view; every emission replaces
        // the layout manager and the adapter.
        mStoryDataViewModel.template.observe(viewLifecycleOwner) {
            it.let { list ->
                binding.mTempItemRecyclerView.apply {

                    try {
                        // The column count comes from remote config and falls back to 3 if reading
                        // it throws.
                        gridCount = RemotConfigUtils.templateGridUiControl(this.context)
                    }catch (e:Exception){
                        gridCount = 3
                    }
                    setGridLayout(GridLayoutManager(this.context, gridCount))
                    gridSpacing(3)
                    // Discards views recycled under the previous adapter before a new adapter is
                    // attached.
                    recycledViewPool.clear()
                    val mAdapter = TemplateItemAdapter(
                        activity,catName,
                        ::callback,mapData,argumentsB,imageType
                    )
                    Log.d("_RESULT",it.toString())
                    mAdapter.submitList(list)
                    mAdapter.setAds(rewardedVideoAdManager)
                    adapter = mAdapter

                }
            }
        }
    }

    /**
     * Passed to the adapter as a function reference, so item actions reach the host through
     * callMethod.
     */
    fun callback(){
        callMethod()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context ")
        }
    }

    override fun onDestroyView() {
        // Drops the pending lock-data retry so it cannot reach the view model or binding after the
        // view is gone.
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    override val viewBinding: TemplateItemsFragmnetsBinding get() {
        return binding

    }

    override fun getMViewModel(): ViewModel? {
        return mViewModel
    }

    companion object {
        private const val PARAM_A = "pos"
        private const val PARAM_B = "cat_id"
        private const val PARAM_C = "cat_name"
        private const val IMAGE_TYPE = "imageType"
        /**
         * position must be a valid index into itemsFragment or the lookup throws; that entry
         * supplies the category id and name stored in the arguments.
         */
        fun newInstance(itemsFragment: List<DataCategoriesList>, position: Int,imageType:String) =
            TemplateItemsFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_A, position)
                    putString(PARAM_B, itemsFragment[position].categoryId)
                    putString(PARAM_C, itemsFragment[position].categoryName)
                    putString(IMAGE_TYPE, imageType)
                }
            }
    }
}
