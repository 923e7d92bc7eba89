/*
 * Shows a vertical list of sticker, background or neon category entries, chosen by the "dataType"
 * argument and optionally narrowed to one group by "catId". intiView collects the matching
 * ShopViewModel flow and passes each list to loadAdapter, which builds a new CategoryItemAdapter
 * every time. Tapping an entry while online starts UnlockCategoryActivity through a launcher
 * registered when the fragment is constructed. On RESULT_OK, the callback either hands the result
 * back to the host ShopActivity and finishes it, or opens SelectImageActivity and finishes the
 * host.
 */
package com.ixrovel.shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.ixrovel.shop.Instance
import com.ixrovel.shop.Stateful
import com.ixrovel.shop.adapter.CategoryItemAdapter
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.databinding.CategoryShopFragmentBinding
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryShopFragment : Hilt_CategoryShopFragment() {

    companion object :
        Instance<CategoryShopFragment>(
            CategoryShopFragment::class.java
        )

    /**
     * Scoped to the host activity, so this fragment shares flows and cached state with the
     * activity and its other fragments.
     */
    private val viewModel: ShopViewModel by activityViewModels()


    /**
     * Inflated once per fragment instance, so every onCreateView call returns this same root view.
     */
    private val binding by lazy {
        CategoryShopFragmentBinding.inflate(
            layoutInflater
        )
    }

    /**
     * A missing argument becomes an empty string, which matches none of the "sticker", "bg" or
     * "neons" branches, so nothing is collected.
     */
    private val dataType by lazy {
        arguments?.getString("dataType")?:""
    }
    private val catId by lazy {
        arguments?.getString("catId")?:""
    }


    /**
     * Launched on the view's scope. Each onCreateView starts a collector that runs until that view
     * is destroyed.
     */
    private fun intiView() = viewLifecycleOwner.lifecycleScope.launch {
        // Matching uses contains and is checked in order, so a value such as "sticker_bg" always
        // takes the sticker branch.
        if (dataType.contains("sticker")) {
            // A non-empty catId selects the group flow, which emits plain lists. An empty catId
            // selects the full flow, where only Stateful.Success values reach the adapter and
            // other states are dropped.
            if (catId.isNotEmpty()) {
                viewModel.getGroupSticker(catId).collect {
                    loadAdapter(it)
                }

            } else {
                viewModel.getStickerFlow().collect {
                    if (it is Stateful.Success) {
                        loadAdapter(it.value)
                    }
                }
            }
        } else if (dataType.contains("bg")) {
            if (catId.isNotEmpty()) {
                viewModel.getGroupBg(catId).collect {
                    loadAdapter(it)
                }

            } else {
                viewModel.getBgFlow().collect {
                    if (it is Stateful.Success) {
                        loadAdapter(it.value)
                    }
                }
            }

        } else if (dataType.contains("neons")) {
            // The test is reversed compared with the branches above, but the mapping is the same:
            // empty catId means the full flow.
            if (catId.isEmpty()) {
                viewModel.getNeonsFlow().collect {
                    if (it is Stateful.Success) {
                        loadAdapter(it.value)
                    }
                }
            } else {
                viewModel.getGroupNeons(catId).collect {
                    loadAdapter(it)
                }
            }

        }
    }

    private fun loadAdapter(data: List<CategoryEntry>) {
        // An empty list leaves any earlier adapter and items on screen unchanged.
        if (data.isNotEmpty()) {
            binding.categoryDataRv.adapter =
                CategoryItemAdapter { categoryEntry ->
                    if (activity?.isNetworkConnected() == true) {

                        // Sends the tapped entry's datatype and categoryId; the result callback
                        // later reads "data_type" and "category_id" back from the returned intent.
                        unlockCategoryActivity.launch(
                            UnlockCategoryActivity.applyIntent(
                                activity,
                                "data_type" to categoryEntry.datatype,
                                "category" to categoryEntry.categoryId
                            )
                        )
                    } else {
                        activity?.showNetworkSheet()
                    }
                }.apply {
                    submitList(data)
                }

            binding.categoryDataRv.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        }
    }

    /**
     * Registered during construction because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private var unlockCategoryActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Log.d("hello_adapter2","here 1 ${(activity as? ShopActivity)?.withoutEditScreen?.not()} ${(activity as? ShopActivity)?.selectedItem?.not()}")
                // Only an explicit false for both flags finishes here. A null activity, a
                // non-ShopActivity host, or either flag true falls through to the editor.
                if ((activity as? ShopActivity)?.withoutEditScreen == false && (activity as? ShopActivity)?.selectedItem == false) {
                    activity?.setResult(Activity.RESULT_OK,it.data)
                    activity?.finish()
                    return@registerForActivityResult
                }


                try {
                    activity?.startActivity(
                        Intent(activity, SelectImageActivity::class.java).apply {
                            putExtra("PICK_IMAGE_TO_EDIT", "PICK_IMAGE_TO_EDIT")
                            // Built from the returned extras, for example data_type "bg" and
                            // category_id "7" give "Edit#bg##7". A missing extra appears as
                            // "null".
                            putExtra(
                                "Notification",
                                "Edit#${it.data?.getStringExtra("data_type")}##${it.data?.getStringExtra("category_id")}"
                            )
                            putExtra("multi_select", true)
                            putExtra("category", it.data?.getStringExtra("data_type"))
                        }
                    )
                    // The host is finished only if startActivity did not throw.
                    activity?.finish()
                } catch (e: Throwable) {
                    // failures while opening the editor are ignored
                }
            }
        }


    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            return super.defaultViewModelCreationExtras
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so each new view gets its own collector while the binding
        // is reused.
        intiView()

        return binding.root
    }

}
