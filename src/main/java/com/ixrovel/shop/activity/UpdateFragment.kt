/*
 * Shows a shop screen that lists update, new-pack, upcoming and trending items in one recycler
 * view, with a retry placeholder when the update data is missing. initView sets up the adapter and
 * starts lifecycle-scoped collectors on the view model shared with the host activity. Any
 * non-empty list shows the list and hides the placeholder. The adapter receives this fragment's
 * result launcher, and onSelfStartResult either returns the result to the host activity or opens
 * the image editor.
 */
package com.ixrovel.shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.ixrovel.shop.Instance
import com.ixrovel.shop.NewUpdateRootRecyclerview
import com.ixrovel.shop.R
import com.ixrovel.shop.databinding.UpdateFragmnetBinding
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.WrapContentLinearLayoutManager
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.isNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UpdateFragment : Hilt_UpdateFragment() {

    /**
     * Lazy, so one binding exists per fragment instance and every onCreateView returns the same
     * root view.
     */
    private val binding by lazy {
        UpdateFragmnetBinding.inflate(layoutInflater)
    }
    private val viewModel: ShopViewModel by activityViewModels()
    /**
     * Built lazily on first use in initView, after the field initializers have run, so
     * selfStartForResult is already assigned even though it is declared further down.
     */
    private val newUpdateRootRecyclerview by lazy {
        NewUpdateRootRecyclerview(selfStartForResult)
    }
    /**
     * Holds the latest retry collection so repeated taps cancel the previous one before starting
     * another.
     */
    private var retryJob: Job? = null


    private fun initView(){
        binding.mRootRv.layoutManager = WrapContentLinearLayoutManager(binding.mRootRv.context)
        binding.mRootRv.adapter = newUpdateRootRecyclerview
        // Any exception while setting the placeholder image is ignored; with a null context the
        // drawable set is null.
        runCatching {
            binding.zrpIn.noDataImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.slow_internet) })
        }

        binding.zrpIn.mRetry.setOnClickListener {
            // Retry refreshes remote config, then drains getAll() with an empty terminal collect,
            // purely for the view model's side effects.
            RemotConfigUtils.setFirebaseRemoteConfig()
            retryJob?.cancel()
            retryJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getAll().collect()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
           // The collector stays here until this flow completes, which delays the upcoming
           // collector below.
           viewModel.getAllUpdateData().collect { data ->
               if(!data.isNotNull()) {
                   // Data that fails isNotNull, for example null, hides the list and shows the
                   // retry placeholder.
                   binding.mRootRv.beGone()
                   binding.mZrp.beVisible()
               } else {
                   binding.mRootRv.beVisible()
                   binding.mZrp.beGone()
               }
            }

            // Upcoming items are collected in the same coroutine, once the update data flow has completed
            viewModel.getUpcomingDataFlow().collect { upcoming ->
                if(upcoming.isNotEmpty()) {
                    // An empty list leaves visibility as it is but is still passed to the adapter.
                    binding.mRootRv.beVisible()
                    binding.mZrp.beGone()
                }
                newUpdateRootRecyclerview.upDateNewUpcomingList(upcoming)
            }
        }

        // A separate coroutine, so new-pack updates don't wait for the flows above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getNewPackDataFlow().collect { new ->
                if(new.isNotEmpty()) {
                    binding.mRootRv.beVisible()
                    binding.mZrp.beGone()
                }
                newUpdateRootRecyclerview.upDateNewPackList(new)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTrendingDataFlow().collect { trending ->
                if(trending.isNotEmpty()) {
                    binding.mRootRv.beVisible()
                    binding.mZrp.beGone()
                }
                newUpdateRootRecyclerview.upDateTrendingList(trending)
            }
        }
    }

    /**
     * Registered as a field initializer, which satisfies the rule that registration happens before
     * the fragment is created.
     */
    private val selfStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSelfStartResult(it)
    }

    private fun onSelfStartResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            // A host that is not ShopActivity yields null, and null == false is false, so it takes
            // the editor branch.
            if((activity as? ShopActivity)?.withoutEditScreen == false && (activity as? ShopActivity)?.selectedItem == false) {
                activity?.setResult(Activity.RESULT_OK, result.data)
                activity?.finish()
            } else {
                // If building or starting the editor throws, the exception is swallowed and the
                // activity is not finished.
                runCatching {
                    val editIntent = Intent(activity, SelectImageActivity::class.java)
                    editIntent.putExtra("PICK_IMAGE_TO_EDIT", "PICK_IMAGE_TO_EDIT")
                    // For data_type "x" and category_id "5" this gives "Edit#x##5"; a missing
                    // extra appears as "null".
                    editIntent.putExtra("Notification", "Edit#" + result.data
                        ?.getStringExtra("data_type") + "##" + result.data?.getStringExtra("category_id"))
                    editIntent.putExtra("multi_select", true)
                    editIntent.putExtra("category", result.data?.getStringExtra("data_type"))
                    activity?.startActivity(editIntent)
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    companion object: Instance<UpdateFragment>(UpdateFragment::class.java)
}
