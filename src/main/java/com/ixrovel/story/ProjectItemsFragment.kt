/*
 * Shows the saved project screens in a three-column grid, with an add button that opens the
 * template list and an empty-state view when there are none. The list comes from a
 * StoryDataViewModel whose factory wraps a DatabaseViewModelRepository built from this fragment's
 * context. A tap on an item is passed to the host StoryHomeActivity's sheet, and that sheet's
 * callback calls refresh, which runs the whole load path in onLoadData again.
 */
package com.ixrovel.story

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.maker.databinding.ProjectItemFrgamentBinding
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.story.ui.StoryHomeActivity
import com.ixrovel.story.viewmodel.StoryDataViewFactory
import com.ixrovel.story.viewmodel.StoryDataViewModel
import com.ixrovel.themelibrary.BaseFragment
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.binds.setGridLayout
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.gridSpacing

class ProjectItemsFragment : BaseFragment<ProjectItemFrgamentBinding>() {

    /**
     * Inflated on first access, so the viewBinding getter returns the same binding instance each
     * time.
     */
    private val viewBindingLazy: Lazy<ProjectItemFrgamentBinding> =
        lazy {
            ProjectItemFrgamentBinding.inflate(layoutInflater)
        }
    /**
     * The view model is scoped to this fragment's own viewModelStore, not the activity's, so it is
     * created per fragment.
     */
    private val mViewModelLazy = createViewModelLazy(
        StoryDataViewModel::class,
        { viewModelStore },
        factoryProducer = { StoryDataViewFactory(DatabaseViewModelRepository(context)) }
    )
    private val mProjectItemAdapter: ProjectItemAdapter  by lazy {
        // Item taps do something only when the host is a StoryHomeActivity; under any other host
        // they are ignored.
        ProjectItemAdapter { screen, adapterPosition ->
            val activity = activity
            if (activity is StoryHomeActivity) {
                activity.showSheet(screen, adapterPosition) {
                    refresh()
                }
            }
        }
    }

    companion object {
        fun newInstance() = ProjectItemsFragment()
    }

    override val viewBinding: ProjectItemFrgamentBinding get() {
        return viewBindingLazy.value
    }

    override fun getMViewModel(): StoryDataViewModel {
        return mViewModelLazy.value
    }

    override fun onLoadData() {
        viewBinding.mAddProject.onClick {
            val activity = activity
            // A host that is not an AppCompatActivity is passed as null, and the two zeros are
            // passed through as they are.
            AllTemplateActivity.goToAllTemplate(if (activity is AppCompatActivity) activity else null, 0, 0)
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        getMViewModel().getScreenData().observe(this) {
            val mProjectRecyclerView = viewBinding.mProjectRecyclerView
            // The grid and its spacing are set only while no layout manager is attached, so later
            // emissions and refresh calls keep the first setup.
            if (mProjectRecyclerView.layoutManager == null) {
                mProjectRecyclerView.setGridLayout(GridLayoutManager(mProjectRecyclerView.context, 3))
                mProjectRecyclerView.gridSpacing(3)
            }

            val adapter = mProjectItemAdapter.apply {
                submitList(it)
            }
            mProjectRecyclerView.adapter = adapter
            // Only an empty list shows the zero page; a null list takes the else branch and shows
            // the recycler.
            if (it?.isEmpty() == true) {
                viewBinding.mProjectRecyclerView.beGone()
                viewBinding.mZeroPage.beVisible()
            } else {
                viewBinding.mProjectRecyclerView.beVisible()
                viewBinding.mZeroPage.beGone()
            }

        }
    }

    fun onResult(result: ActivityResult, requestCode: Int) {

    }

    override fun onReady() {

    }

    /**
     * Reattaches the add-button click and observes the screen data again.
     */
    fun refresh() {
        onLoadData()
    }

    fun clearSelected() {
        mProjectItemAdapter.clearSelected()
    }

}
