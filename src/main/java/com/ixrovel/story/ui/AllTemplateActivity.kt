/*
 * Shows the template categories as a tab list over a ViewPager of category pages and keeps the two
 * in step: a tab tap moves the pager, and a page change selects and scrolls the tab. onReady, run
 * from the base activity's onCreate, reads the position and category id extras, wires the clicks
 * and calls loadData. loadData observes the category LiveData and hands each non-empty list to
 * showCategories. Picking a ratio stores it in RatioType and reloads, as does an UPDATE_FINAL
 * event received over EventBus between onStart and onStop.
 */
package com.ixrovel.story.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.RatioType
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.databinding.ActivityAllTemplateBinding
import com.ixrovel.story.viewmodel.StoryDataViewFactory
import com.ixrovel.story.viewmodel.StoryDataViewModel
import com.ixrovel.themelibrary.BaseBindingActivity
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All template categories as tabs (TemplateCategoryView) over a pager of TemplateItemsFragment
 * pages. Opens on the category given by id, else on the given position. The ratio picker switches
 * between the portrait and the square catalogue.
 */
class AllTemplateActivity : BaseBindingActivity<ActivityAllTemplateBinding>(),
    TemplateItemsFragment.OnFragmentInteractionListener {

    override val mBinding: ActivityAllTemplateBinding by lazy {
        ActivityAllTemplateBinding.inflate(layoutInflater)
    }

    /**
     * The factory builds the view model over a repository that takes this activity.
     */
    private val storyDataViewModel: StoryDataViewModel by viewModels {
        StoryDataViewFactory(DatabaseViewModelRepository(this))
    }

    private val pagerAdapter by lazy { TemplateCategoryPagerAdapter(supportFragmentManager) }

    /**
     * Read once: the first load selects the requested page, later reloads keep the current one.
     */
    private var position = 0
    private var categoryId = 0

    /**
     * Holds the LiveData being observed so loadData can drop its observers before observing a new
     * one. Without that, each reload would add another observer and lay out the categories once
     * per observer.
     */
    private var allData: LiveData<*>? = null

    companion object {
        private const val POSITION = "position"
        private const val CATEGORY_ID = "categoryId"

        /**
         * A categoryId other than 0 wins over position. A null activity starts nothing.
         */
        fun goToAllTemplate(activity: AppCompatActivity?, position: Int, categoryId: Int) {
            activity ?: return
            val intent = Intent(activity, AllTemplateActivity::class.java)
            intent.putExtra(POSITION, position)
            intent.putExtra(CATEGORY_ID, categoryId)
            activity.startActivity(intent)
        }
    }

    override fun onReady() {
        setWindowBarColorsWhite(this)
        position = intent.getIntExtra(POSITION, 0)
        categoryId = intent.getIntExtra(CATEGORY_ID, 0)
        with(mBinding) {
            icon.onClick { onBackPressed() }
            mViewPager.adapter = pagerAdapter
            // Tab taps move the pager, and negative indices are dropped; the page listener below
            // then selects the tab.
            mCatListRv.callback = { index ->
                if (index >= 0) mViewPager.currentItem = index
            }
            // Stores the page so an UPDATE_FINAL reload reopens on it, and keeps the tab list in
            // step with swipes.
            mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    this@AllTemplateActivity.position = position
                    mCatListRv.setSelectedPosition(position)
                    mCatListRv.scrollToPosition(position)
                }
            })
            ratioChange.onClick { ratioDialog.beVisible() }
            ratioDialog.onClick { ratioDialog.beGone() }
            close.onClick { ratioDialog.beGone() }
            portraitView.onClick { selectRatio(RatioType.RATIO_PORTRAIT) }
            viewSq.onClick { selectRatio(RatioType.RATIO_SQUARE) }
            // Setting the drawable from the shop module's resources is wrapped in runCatching, so
            // a failure leaves the image as the layout set it.
            runCatching {
                mZeroPageLayout.noDataImage.setImageDrawable(
                    ContextCompat.getDrawable(this@AllTemplateActivity, com.ixrovel.shop.R.drawable.slow_internet)
                )
            }
            // Retry fetches the catalogue of the current ratio; offline shows the network sheet.
            mZeroPageLayout.mRetry.onClick {
                if (isNetworkConnected(this@AllTemplateActivity)) {
                    FetchStoryDataTask(RatioType.isSquare()).execute()
                } else {
                    showNetworkSheet()
                }
            }
        }
        showRatio(RatioType.isSquare())
        loadData()
    }

    /**
     * The ratio is stored before loadData, so both the reload and the label showCategories passes
     * to the pager see it. The current page is saved so the other catalogue opens at the same
     * index, clamped to its size.
     */
    private fun selectRatio(type: RatioType) {
        mBinding.ratioDialog.beGone()
        RatioType.setRatioType(type)
        showRatio(type == RatioType.RATIO_SQUARE)
        position = mBinding.mViewPager.currentItem
        loadData()
    }

    private fun showRatio(square: Boolean) {
        with(mBinding) {
            if (square) {
                viewSq.setBackgroundResource(R.drawable.ratio_perf_bg)
                portraitView.setBackgroundResource(0)
                ratioText.text = "Square"
                customRatio11.beVisible()
                customRatio23.beGone()
            } else {
                portraitView.setBackgroundResource(R.drawable.ratio_perf_bg)
                viewSq.setBackgroundResource(0)
                ratioText.text = "Potrait"
                customRatio11.beGone()
                customRatio23.beVisible()
            }
        }
    }

    /**
     * Categories come from the database of the current ratio. An empty database shows the zero
     * page with its retry button.
     */
    private fun loadData() {
        // Drops the observers of the previous LiveData (null on the first call) before observing
        // the one for the current ratio.
        allData?.removeObservers(this)
        val data = storyDataViewModel.getAllData()
        allData = data
        data.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                mBinding.mZeroPage.beVisible()
                mBinding.mViewPager.beGone()
            } else {
                mBinding.mZeroPage.beGone()
                mBinding.mViewPager.beVisible()
                showCategories(list)
            }
        }
    }

    private fun showCategories(list: MutableList<DataCategoriesList>) {
        mBinding.mCatListRv.addAllItems(list)
        // The adapter keeps the list it is given, so it gets its own copy.
        pagerAdapter.addAllItems(list.toMutableList(), if (RatioType.isSquare()) "Square" else "Portrait")
        // Example: categoryId 7 and a list whose fourth entry has categoryId "7" gives byId 3. No
        // match gives -1, and the saved position is used instead. Ids are compared as strings.
        val byId = if (categoryId != 0) {
            list.indexOfFirst { it.categoryId == categoryId.toString() }
        } else -1
        // coerceIn needs a non-empty list, which loadData guarantees; for example, position 12
        // over 5 categories gives 4.
        val index = if (byId >= 0) byId else position.coerceIn(0, list.size - 1)
        // Cleared after its first use, so later reloads open on the saved position instead of the
        // requested category.
        categoryId = 0
        mBinding.mViewPager.currentItem = index
        mBinding.mCatListRv.setSelectedPosition(index)
        mBinding.mCatListRv.scrollToPosition(index)
    }

    /**
     * A page reports an unlocked category: its rows are bound again so the lock badges follow.
     */
    override fun onFragmentInteraction() {
        // Only page fragments currently in the fragment manager are refreshed; a page without a
        // view, list or adapter is skipped.
        supportFragmentManager.fragments.filterIsInstance<TemplateItemsFragment>().forEach {
            it.view?.findViewById<RecyclerView>(R.id.m_temp_item_recycler_view)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread. A null event or value, or any value other than UPDATE_FINAL, does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event?.value.equals("UPDATE_FINAL")) {
            loadData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while stopped are not delivered here.
        // Exceptions from register go to catchException.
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

    override fun onResult(result: ActivityResult, requestCode: Int) {
    }
}
