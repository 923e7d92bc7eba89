/*
 * Shows neon categories as pages in a ViewPager, with a matching tab strip (categoryTabs) at the
 * same indexes. Each allNeons emission adds one NeonsFragment page and one tab per new category.
 * If fewer than five categories arrive, built-in neonsList entries are added too. Tab clicks move
 * the pager, and page changes select the tab and pass its icon to the page. loadCategory saves a
 * url/nameId pair, and the observers apply it again once tabs exist. isLoaded keeps it from being
 * applied twice. Unlock results from onActivityResult go to onCategoryUnlocked, which refreshes
 * the pager or moves to the unlocked tab.
 */
package com.dorrelin.neons

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.NeonsPagerItemBinding
import app.sticker.FragmentListPagerAdapter
import com.ixrovel.api.base.BaseFragment
import com.ixrovel.shop.PostViewModel
import com.ixrovel.shop.PostViewModelFactory
import com.ixrovel.shop.repository.PostRepository
import com.ixrovel.themelibrary.neonsList
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.setScrollPositionOfRecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NeonsPagerFragment : BaseFragment() {
    /**
     * Inflated once per fragment instance from its own layoutInflater, so every onCreateView call
     * on this instance returns the same root view.
     */
    private val viewBinding by lazy {
        NeonsPagerItemBinding.inflate(layoutInflater)
    }

    private val postViewModel: PostViewModel by viewModels {
        PostViewModelFactory(PostRepository())
    }
    /**
     * Built on childFragmentManager, so pages are children of this fragment. Its fragments list is
     * indexed by pager position in getNeonsFragmentAt.
     */
    private val categoryPagerAdapter by lazy {
        FragmentListPagerAdapter(childFragmentManager)
    }
    /**
     * Becomes true once loadCategory has applied a selection. Observers reset it to false before
     * applying a pending selection again.
     */
    private var isLoaded: Boolean = false
    private var pendingUrl: String? = null
    private var pendingNameId: String? = null
    /**
     * Set inside the refreshNeons observer. While true, refreshNeons returns before registering
     * observers; resetRefreshFlag and the unknown-id branch of onCategoryUnlocked clear it.
     */
    private var isRefreshing:Boolean = false


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.categoryTabs.onClick = {
            onClickNeonsItem(it)
        }
        // Tab ids are read once per emission, before any are added, so categories already shown as
        // tabs are skipped when the LiveData emits again.
        postViewModel.allNeons.observe(viewLifecycleOwner) { categories ->
            val existingIds = viewBinding.categoryTabs.itemList.map { tab -> tab.catId }

            categories?.forEach { it ->
                if (existingIds.contains(it.categoryId)) return@forEach
                categoryPagerAdapter.addFragment(
                    0,
                    NeonsFragment.newInstance(
                        it.categoryName,
                        it.categoryId,
                        it.imageFirstOrNull()?.url
                    )
                )
                viewBinding.categoryTabs.addItem(
                    it.categoryName,
                    it.imageFirstOrNull()?.url,
                    it.categoryId
                )
                // The tab strip shows only with two or more tabs: after the first added category
                // it is hidden, after the second it appears.
                if (viewBinding.categoryTabs.itemSize > 1) {
                    viewBinding.categoryTabs.beVisible()
                } else {
                    viewBinding.categoryTabs.beGone()
                }
            }

            // Add the built-in neons that were not loaded when fewer than 5 categories came back
            val loadedCount = categories?.size ?: 0
            // Example: three categories arrive, so each neonsList entry whose id is neither among
            // them nor already a tab gets a page and a tab. When categories is null, the filter
            // condition is false and nothing is added.
            if (loadedCount < 5) {
                val fallbackCategories = neonsList.filter { model ->
                    categories != null && !categories.map { it.categoryId }.contains(model.id) &&
                        !existingIds.contains(model.id)
                }
                fallbackCategories.forEach { cat ->
                    categoryPagerAdapter.addFragment(
                        0,
                        NeonsFragment.newInstance(cat.name, cat.id, cat.icon)
                    )
                    viewBinding.categoryTabs.addItem(cat.name, cat.icon, cat.id)
                    if (viewBinding.categoryTabs.itemSize > 1) {
                        viewBinding.categoryTabs.beVisible()
                    } else {
                        viewBinding.categoryTabs.beGone()
                    }
                }
            }

            // After all tabs are added, apply any pending selection
            if (!pendingUrl.isNullOrEmpty()) {
                // Clearing isLoaded lets loadCategory run again now that the tab ids it searches
                // for nameId have been added.
                isLoaded = false
                loadCategory(pendingUrl, pendingNameId)
            }

        }

        viewBinding.neonsPager.adapter = categoryPagerAdapter
        // The binding, and so the pager, outlives view recreation here, so old listeners are
        // removed before one is added to keep callbacks from stacking.
        viewBinding.neonsPager.clearOnPageChangeListeners()
        viewBinding.neonsPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab strip in step with swipes and scrolls it to the tab, then pushes that
            // tab's icon to the page.
            override fun onPageSelected(position: Int) {
                viewBinding.categoryTabs.selectPosition(position)
                viewBinding.categoryTabs.let {
                    setScrollPositionOfRecyclerView(it, position)
                }

                applyItemToFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    // Handles the result of unlocking a category
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 238 is handled. The category_id extra is passed on, and a result
        // without it is ignored.
        if (requestCode == 238) {
            val unlockedCatId = data?.getStringExtra("category_id")
            if (unlockedCatId != null) {
                onCategoryUnlocked(unlockedCatId)
            }
        }
    }

    fun refreshNeons() {
        try {
            // The visible page reloads its own neons first, even when isRefreshing makes the rest
            // of this method return early.
            val existingFragment = getNeonsFragmentAt(viewBinding.neonsPager.currentItem)
            if (existingFragment != null && existingFragment.isAdded) {
                existingFragment.loadNeons(false)
            }

            if(isRefreshing)
                return
            postViewModel.allNeons.observe(this) { categories ->

                val currentPos = viewBinding.categoryTabs.position

                // Ids of tabs already shown are passed with the categories to
                // postViewModel.getList. Each category it returns gets a page at adapter index 0
                // and a tab.
                val loadedIds = viewBinding.categoryTabs.itemList.mapNotNull { it.catId }

                postViewModel.getList(categories, loadedIds).observe(viewLifecycleOwner) {
                    if (it != null) {
                        for (d in it) {
                            val neonCateFragments = NeonsFragment.newInstance(
                                categoryName = d.categoryName,
                                id = d.categoryId,
                                iconUrl = d.imageFirstOrNull()?.url
                            )

                            categoryPagerAdapter.addFragment(0, neonCateFragments)
                            viewBinding.categoryTabs.addItem(
                                d.categoryName,
                                d.imageFirstOrNull()?.url,
                                d.categoryId
                            )
                            if (viewBinding.categoryTabs.itemSize > 1) {
                                viewBinding.categoryTabs.beVisible()
                            } else {
                                viewBinding.categoryTabs.beGone()
                            }
                        }
                    }
                    // Keep the previously selected tab after new tabs were inserted in front of it
                    viewBinding.neonsPager.setCurrentItem(currentPos + (it?.size ?: 0))
                    // Applies a saved loadCategory request again once the new tabs exist.
                    if(!pendingUrl.isNullOrEmpty())
                    {
                        isLoaded = false
                        loadCategory(pendingUrl, pendingNameId)
                    }


                }

                // Set after the first emission, so later refreshNeons calls stop at the
                // isRefreshing check until the flag is cleared.
                isRefreshing=true
                // Only an empty, non-null list hides the tabs; a null list leaves them as they
                // are.
                if (categories != null && categories.isEmpty()) {
                    viewBinding.categoryTabs.beGone()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun resetRefreshFlag()
    {
        isRefreshing = false
    }

    // Refreshes the pager after a category was unlocked and moves to its tab
    fun onCategoryUnlocked(catId: String?) {
        try {
            // The adapter is notified before the id lookup so the pager reflects the current page
            // list.
            viewBinding.neonsPager.adapter?.notifyDataSetChanged()

             val currentList = viewBinding.categoryTabs.itemList.map { it.catId }

            val indexOfID =  currentList.indexOf(catId)

            // An id with no tab clears isRefreshing so refreshNeons can register again, then moves
            // to page 0 after one second. Example: an id found at index 3 moves the pager to page
            // 3 after 1000 ms. Both delays run in lifecycleScope, so they are cancelled when the
            // fragment is destroyed.
            if(indexOfID==-1)
            {
                isRefreshing=false
                refreshNeons()
                lifecycleScope.launch {
                    delay(1000)
                    viewBinding.neonsPager.setCurrentItem(0)
                }
            }
            else
            {
                lifecycleScope.launch {
                    delay(1000)
                    viewBinding.neonsPager.setCurrentItem(indexOfID)
                }

            }

        }catch (e:Throwable)
        {
        }


    }

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    fun loadCategory(url: String?, nameId: String?) {
        // The request is saved before any lookup, so the allNeons and getList observers can apply
        // it again after tabs are added.
        pendingUrl = url
        pendingNameId = nameId
        try {
            if (!isLoaded) {
                // Tabs and pages share indexes, so the tab index of nameId is the page to select.
                // An unknown nameId gives -1.
                val tokens = viewBinding.categoryTabs.itemList.map { it.catId }
                selectAndLoad(tokens.indexOf(nameId))

                // Reads currentItem right after selectAndLoad has set it, so the url goes to the
                // newly selected page.
                loadUrlIntoCurrent(url)
                isLoaded = true
            }
        }catch (exception:Exception)
        {
        }

    }

    // helper to load URL into the currently visible fragment
    private fun loadUrlIntoCurrent(url: String?) {
         val current = viewBinding.neonsPager.currentItem
        getNeonsFragmentAt(current)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.scrollToUrl(url)
            }
        }
    }

    private fun getNeonsFragmentAt(position: Int): NeonsFragment? {
        // Returns null when the page is not a NeonsFragment; a position outside the list throws
        // instead.
        return categoryPagerAdapter.fragments[position] as? NeonsFragment
    }

    private fun applyItemToFragment(position: Int) {
        try {
            val neonsFragment = getNeonsFragmentAt(position)
            if (neonsFragment != null) {
                // An icon of 0 means the tab has no drawable, so its url is loaded instead. Any
                // other value is set as the image resource.
                val item = viewBinding.categoryTabs.itemList[position]
                val icon = item.icon
                if (icon == 0){
                    val fragment = getNeonsFragmentAt(position)
                    if (fragment != null && fragment.isAdded) {
                        getNeonsFragmentAt(position)?.loadIcon(item.url)
                    }
                } else{
                    val fragment = getNeonsFragmentAt(position)
                    if (fragment != null && fragment.isAdded) {
                        fragment.setIconImage(icon)
                    }
                }
            }
        }catch (exception:Exception)
        {
        }
    }

    private fun selectAndLoad(position: Int) {
        // Smooth-scrolls and applies the icon at once. onPageSelected applies it again only if the
        // page actually changes.
        viewBinding.neonsPager.setCurrentItem(position, true)
        applyItemToFragment(position)
    }

    private fun onClickNeonsItem(index: Int) {
        selectAndLoad(index)
    }

    companion object
    {
        // Takes no arguments; all state comes from the view model and later loadCategory calls.
        fun newInstance(): NeonsPagerFragment
        {
            return NeonsPagerFragment()
        }
    }
}
