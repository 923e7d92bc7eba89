/*
 * Shows a horizontal list of image filters loaded through a view model, passes the user's pick to
 * a host listener, and shows a seek bar for filters that can be adjusted. onCreateView starts
 * loading and registers the fragment itself as the observer, so each loaded list arrives in
 * onChanged. That method builds or refreshes the adapter, reveals the list and, if a filter name
 * is pending, calls setFilterName again. setFilterName looks up the named filter, applies it
 * through onFilterSelected, highlights it and scrolls to it. The filterApplied flag stops a name
 * from being applied twice, and filterAdjuster is replaced on each GPU selection.
 */
package ja.burhanrashid52.photoeditor.ImageFilter

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.BridgeBaseFragment
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.shop.firstCompletelyVisibleItemPosition
import com.ixrovel.shop.lastCompletelyVisibleItemPosition
import com.ixrovel.shop.setScrollPositionOfRecyclerView
import ja.burhanrashid52.photoeditor.R
import wg.FilterAdapter
import wg.FilterAdjuster
import wg.FilterItem
import wg.SpacingItemDecoration
import xf.Filter
import zg.GpuFilter

class FiltersListFragment : BridgeBaseFragment(), FilterAdapter.ItemListener,
    Observer<List<FilterItem>> {

    private var adapter: FilterAdapter? = null
    private var listener: OnFilterSelectedListener? = null
    private var showLabels: Boolean = false
    private var filterName: String? = null
    /**
     * Set true when the last item is fully visible and false when the first item is fully visible
     * again; the scroll listener changes it.
     */
    private var lastItemVisible = false
    private var filterAdjuster: FilterAdjuster? = null
    /**
     * Set true after a named filter is applied and cleared in onChanged, so a name is applied once
     * per loaded list.
     */
    private var filterApplied = false

    fun getListener(): OnFilterSelectedListener? = listener

    fun getAdapter(): FilterAdapter? = adapter

    /**
     * Enable disable filter label visibility
     * @param showLabels is enable?
     */
    fun setShowLabels(showLabels: Boolean) {
        this.showLabels = showLabels
    }

    /**
     * Set Main listener for Filter APPLY
     * @param listener callback for Filter selection
     */
    fun setListener(listener: OnFilterSelectedListener?) {
        this.listener = listener
    }

    fun setFilterName(filterName: String?) {
        this.filterName = filterName
        // Before the fragment is added, the name is only stored; onChanged applies it once the
        // list has loaded.
        if (isAdded)
            if (!filterName.isNullOrEmpty() && !filterApplied) {
                // The result pairs a FilterItem with an Int position used for scrolling. If a cast
                // fails, the exception is swallowed and filterApplied stays false.
                viewModel.findFilter(requireActivity(), filterName).observe(viewLifecycleOwner) {
                    if (it != null) {
                        try {
                            val filterItem: FilterItem = it.first as FilterItem
                            val filterTag: Int = it.second as Int
                            // A GPU filter takes precedence; the plain filter is used only when
                            // gpuFilter() is null.
                            if (filterItem.gpuFilter() != null) {
                                onFilterSelected(filterItem.gpuFilter())
                                updateSelectedFilter(filterItem.gpuFilter())
                            } else {
                                val filter: Filter = filterItem.filter
                                onFilterSelected(filter)
                                updateSelectedFilter(filterItem.filter)
                            }
                            filterApplied = true
                            view?.also { rootView ->
                                rootView.findViewById<RecyclerView>(R.id.recycler_view)
                                    ?.setScrollPositionOfRecyclerView(filterTag)
                            }
                        } catch (ex: Exception) {
                        }
                    }

                }

            }

    }

    /**
     * viewModels() ties the view model to this fragment, so it outlives view recreation but not
     * the fragment.
     */
    private val viewModel: FilterViewModal by viewModels()


    fun setFilterApplied(filterApplied: Boolean) {
        this.filterApplied = filterApplied
    }

    companion object {
        @JvmStatic
        fun newInstance() = FiltersListFragment()
        fun create(): FiltersListFragment {
            return FiltersListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_filters_list, container, false)


        rootView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // firstCompletelyVisibleItemPosition may be null, so only a confirmed position
                    // 0 clears the flag.
                    val topPosition = recyclerView.firstCompletelyVisibleItemPosition
                    if (topPosition != null && topPosition == 0) {
                        lastItemVisible = false
                    }

                    val lastPositionVisible = recyclerView.lastCompletelyVisibleItemPosition!!
                    val totalItems = this@FiltersListFragment.adapter?.itemCount
                    // With 10 items, totalItems - 1 is 9, so a fully visible position 9 sets the
                    // flag.
                    if (lastPositionVisible >= (totalItems!! - 1)) {
                        lastItemVisible = true

                    }
                }
            })
        }

        rootView.findViewById<SeekBar>(R.id.filterAdjustSeekBar)
            .setOnSeekBarChangeListener(seekBarListener)


        // Observing with viewLifecycleOwner delivers lists only while the view exists.
        viewModel.loadFilters(requireActivity(), null).observe(viewLifecycleOwner, this)

        return rootView
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        // The adjustment is applied only when the user releases the thumb, not on each progress
        // change; a null seek bar gives 0.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            filterAdjuster?.adjust(seekBar?.progress ?: 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFilterSelected(filter: Filter) {
        listener?.onFilterSelected(filter)
        // A plain Filter gets no new adjuster, so the seek bar is hidden.
        setSeekBarVisible(false)
    }

    /**
     * To launch Filter listener
     */
    interface OnFilterSelectedListener {
        fun onFilterSelected(filter: Filter)
        fun onFilterSelected(filter: GpuFilter?)
    }

    override fun onFilterSelected(filter: GpuFilter?) {
        // Each adjusted result is sent to the host as a new GPU filter selection.
        filterAdjuster = FilterAdjuster(filter) {
            listener?.onFilterSelected(it)
        }
        // The seek bar is set to the filter's current value before it is shown, so it opens at
        // that value; a null filter gives 0.
        view?.findViewById<SeekBar>(R.id.filterAdjustSeekBar)
            ?.progress = filter?.adjustProgress() ?: 0


        setSeekBarVisible(filterAdjuster?.isAdjustable() ?: false)

        listener?.onFilterSelected(filter)
    }

    override fun onChanged(itemList: List<FilterItem>) {

        // A list that arrives after the view is gone is dropped.
        val rootView = view ?: return

        // Only the first list creates the adapter, layout manager and spacing decoration, so the
        // decoration is added once; later lists go through setData.
        if (adapter == null) {
            adapter = FilterAdapter(activity, itemList, this).apply {
                showLabels = this@FiltersListFragment.showLabels
            }
            rootView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                this.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                this.itemAnimator = DefaultItemAnimator()
                // Converts 8dp to pixels, e.g. 16px at a density of 2.0.
                val spacingInPixels =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics)
                        .toInt()
                this.addItemDecoration(SpacingItemDecoration(spacingInPixels))
                this.adapter = this@FiltersListFragment.adapter
            }
        } else {
            adapter?.setData(itemList)
        }

        rootView.findViewById<RecyclerView>(R.id.recycler_view).beVisible()
        rootView.findViewById<ProgressBar>(R.id.filterLoader).beGone()
        (filterName.isNullOrEmpty()).also {
            if (!it) {
                filterApplied = false
                setFilterName(filterName)
            }
        }

    }


    /**
     * The adapter highlights by name; any object that is neither filter type, including null,
     * highlights "Normal".
     */
    fun updateSelectedFilter(filterObject: Any?) {
        when (filterObject) {
            is GpuFilter -> {
                adapter?.setSelectedFilter(filterObject.name())
            }
            is Filter -> {
                adapter?.setSelectedFilter(filterObject.name())
            }
            else -> {
                adapter?.setSelectedFilter("Normal")
            }
        }
    }

    fun setSeekBarVisible(isVisible: Boolean) {
        // GONE also frees the seek bar's layout space, unlike INVISIBLE.
        view?.findViewById<SeekBar>(R.id.filterAdjustSeekBar)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

}
