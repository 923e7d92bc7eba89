/*
 * Shows shop categories for one content kind, picked by the dataType argument, as ViewPager pages
 * under a horizontal RecyclerView tab strip. onCreateView starts initView, which collects one
 * view-model flow and hands each Stateful state to loadData. loadData switches the spinner and
 * empty view, and on success passes the list to loadAdapter. loadAdapter removes duplicate ids and
 * builds both adapters from the same list, so a tab index equals a page index, and keeps the two
 * in step in both directions. An optional categoryId picks a starting page once, after layout.
 */
package com.ixrovel.shop.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.ixrovel.shop.Instance
import com.ixrovel.shop.R
import com.ixrovel.shop.Stateful
import com.ixrovel.shop.adapter.CategoryItemViewPager
import com.ixrovel.shop.adapter.HorizontalCategoryAdapter
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.databinding.DataTypeFragmentBinding
import com.ixrovel.shop.setScrollPositionOfRecyclerView
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DataTypeFragment : Hilt_DataTypeFragment() {

    private val _binding: DataTypeFragmentBinding by lazy {
        DataTypeFragmentBinding.inflate(layoutInflater)
    }
    private val _viewModel: ShopViewModel by activityViewModels()
    /**
     * The key is checked with contains in initView, so a longer string that includes one of the
     * keywords still matches.
     */
    private val dataType by lazy { arguments?.getString("dataType") ?: "" }
    /**
     * Bundle.getInt gives 0 for a missing key, so the -1 default applies only when no arguments
     * Bundle is set at all.
     */
    private val categoryId by lazy { arguments?.getInt("categoryId") ?: -1 }
    /**
     * Assigned only inside loadAdapter, so any code that runs before then must check isInitialized
     * first.
     */
    lateinit var horizontalCategoryAdapter: HorizontalCategoryAdapter

    companion object : Instance<DataTypeFragment>(DataTypeFragment::class.java)


    /**
     * Holds a pending start page between the search in loadAdapter and the posted jump. Reset to
     * -1 once it has been used.
     */
    var initIndex = -1

    private fun initView(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {

            // Branches are checked in order, so a value containing both "sticker" and "bg" takes
            // the sticker flow. If no keyword matches, nothing is collected and the views keep
            // their layout state.
            when {
                dataType.contains("sticker") -> {
                    _viewModel.getStickerFlow()
                        .collect { stateful ->
                            loadData(stateful)
                        }

                }
                dataType.contains("bg") -> {

                    _viewModel.getBgFlow()
                        .collect { stateful ->
                            loadData(stateful)
                        }
                }
                dataType.contains("neons") -> {
                    _viewModel.getNeonsFlow()
                        .collect { stateful ->
                            loadData(stateful)
                        }
                }
            }

        }
    }

    /**
     * Can run once for every Success emission. Each run replaces both adapters and the page
     * listener instead of adding to them.
     */
    private fun loadAdapter(list: List<CategoryEntry>) {
        _binding.progressCircular.beGone()
        Log.d("shop_data", "loadAdapter $list")
        if (list.isEmpty()) {
            //show empty view
            _binding.mZrp.beVisible()
        } else {
            _binding.mZrp.beGone()
            lifecycleScope.launch(Dispatchers.IO) {
                // Keeps the first entry for each id in order. For example, ids [3, 5, 3] become
                // [3, 5], so the tabs and pages have no repeats.
                val updatedList = list.distinctBy { j ->
                    j.id
                }.toMutableList()
                // Adapters and views are touched only on the main thread, after the dedupe on IO.
                withContext(Dispatchers.Main) {

                    val adapter =
                        CategoryItemViewPager(
                            updatedList,
                            dataType,
                            childFragmentManager
                        )
                    _binding.categoryDataViewPager.adapter = adapter

                    Log.d("intIndex_catId", categoryId.toString())
                    if (categoryId != -1) {
                        Log.d("intIndex_catId", categoryId.toString())
                        initIndex = adapter.searchCategoryById(categoryId)

                    }

                    // Without this, every reload would stack one more listener on the pager.
                    _binding.categoryDataViewPager.clearOnPageChangeListeners()
                    _binding.categoryDataViewPager.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {
                            // The listener is attached before the tab adapter is created below, so
                            // an early page change must not touch the lateinit field.
                            if (::horizontalCategoryAdapter.isInitialized) {
                                horizontalCategoryAdapter.setSelectedIndex(position)
                                setScrollPositionOfRecyclerView(
                                    _binding.categoryListRv,
                                    position
                                )
                            }


                        }

                    })
                    _binding.categoryListRv.apply {
                        layoutManager = LinearLayoutManager(
                            activity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // A tap on tab i moves the pager to page i. Both adapters share
                        // updatedList, so the indices line up.
                        val horizontalCategory = HorizontalCategoryAdapter { _, i ->
                            Log.d("heelo_auto_scroll", "index $i")
                            _binding.categoryDataViewPager.setCurrentItem(i)
                            horizontalCategoryAdapter.setSelectedIndex(i)
                        }
                        horizontalCategory.submitList(updatedList)

                        horizontalCategoryAdapter = horizontalCategory
                        this.adapter = horizontalCategoryAdapter
                        // Example: categoryId 7 found at position 2 sets initIndex to 2. After
                        // layout, tab 2 is highlighted and scrolled into view, and the pager opens
                        // page 2.
                        if (initIndex != -1) {
                            // Deferred until the RecyclerView has laid out, so scrolling to the
                            // tab can take effect.
                            post {
                                Log.d("intIndex", initIndex.toString())
                                horizontalCategoryAdapter.setSelectedIndex(initIndex)
                                _binding.categoryDataViewPager.setCurrentItem(initIndex)
                                setScrollPositionOfRecyclerView(_binding.categoryListRv, initIndex);
                                // Clearing it stops later reloads from jumping back to the start
                                // category, unless the search in loadAdapter sets it again.
                                initIndex = -1
                            }

                        }

                    }

                }
            }


        }

    }

    /**
     * Loading and Failure only switch the spinner and the empty view. An empty Success list also
     * ends on the empty view, through loadAdapter.
     */
    fun loadData(it: Stateful<List<CategoryEntry>>) {
        when (it) {
            is Stateful.Success -> {
                Log.d("shop_data", "loadAdapter $it")
                loadAdapter(it.value)

            }
            is Stateful.Loading -> {
                Log.d("shop_data", "loading $it")
                _binding.mZrp.beGone()
                _binding.progressCircular.beVisible()
            }
            is Stateful.Failure -> {
                Log.d("shop_data", "failure $it")
                _binding.mZrp.beVisible()
                _binding.progressCircular.beGone()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection runs in the view's lifecycleScope, so it ends with this view.
        initView()
        // Any exception while loading the drawable is swallowed, and the empty-state image keeps
        // its layout default.
        runCatching {
            _binding.zrpIn.noDataImage.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.slow_internet
                )
            })
        }
        // The values collected here are thrown away. In this class the list changes only when the
        // flows collected in initView emit.
        _binding.zrpIn.mRetry.setOnClickListener {
            _binding.mZrp.beGone()
            lifecycleScope.launch {
                _binding.progressCircular.beVisible()
                _viewModel.getAll()
                    .collect()
            }
        }

        return _binding.root
    }
}
