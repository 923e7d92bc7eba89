package com.dorrelin.imageeditor.sticker

import com.ixrovel.datalibrary.appbase.MANAGE_REQ_CODE
import com.ixrovel.datalibrary.appbase.SELECT_IMAGE_STICKER_REQUEST
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.BottomStickerEmojiDialogBinding
import app.sticker.FragmentListPagerAdapter
import com.ixrovel.shop.Category
import com.ixrovel.shop.PostViewModel
import com.ixrovel.shop.PostViewModelFactory
import com.ixrovel.shop.repository.PostRepository
import com.ixrovel.themelibrary.extensions.setScrollPositionOfRecyclerView
import emoji.EmojiAdapter
import emoji.EmojiFragment
import sticker.TextSticker

/**
 * The stickers and emoji panel, built like NeonsPagerFragment: a strip of tab buttons (HorizontalScrollStickerButton:
 * EDIT, EMOJI, STICKER, then the sticker categories of the shop) over a pager with one page per tab: own-photo
 * stickers (ImageStickerFragment), the emoji grid, the built-in stickers (CategoryFragment at -1) and one
 * CategoryFragment per category. Picks reach the host through [onFragmentInteractionListener] (photos), [onClickEmoji]
 * (emoji) and EventBus Event.Sticker (stickers).
 */
class StickerFragment : Fragment() {

    var onFragmentInteractionListener: ImageStickerFragment.OnFragmentInteractionListener? = null
        @JvmName("putOnFragmentInteractionListener") set(value) {
            field = value
            imageStickerFragment.setFragmentInteractionListener(value ?: return)
        }

    var onClickEmoji: EmojiAdapter.OnEmojiClickListener? = null
        @JvmName("putOnClickEmoji") set(value) {
            field = value
            emojiFragment.listener = value
        }

    private val binding by lazy { BottomStickerEmojiDialogBinding.inflate(layoutInflater) }

    private val postViewModel: PostViewModel by viewModels { PostViewModelFactory(PostRepository()) }

    private val pagerAdapter by lazy { FragmentListPagerAdapter(childFragmentManager) }

    private val tabs by lazy { HorizontalScrollStickerButton(activity) { binding.pager.currentItem = it } }

    private val imageStickerFragment by lazy { ImageStickerFragment.newInstance(false) }

    private val emojiFragment by lazy { EmojiFragment() }

    /** The page the user last opened, -1 before any. */
    private var selectedPosition = -1

    private var isLoaded = false
    private var pendingUrl: String? = null
    private var pendingNameId: String? = null

    private var allStickers: LiveData<List<Category>>? = null
    private val categoriesObserver = Observer<List<Category>> { addCategories(it) }

    /** The text sticker selected on the host's sticker view. */
    private var textSticker: TextSticker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pagerAdapter.count == 0) {
            onFragmentInteractionListener?.let { imageStickerFragment.setFragmentInteractionListener(it) }
            emojiFragment.listener = onClickEmoji
            pagerAdapter.appendFragment(imageStickerFragment)
            pagerAdapter.appendFragment(emojiFragment)
            pagerAdapter.appendFragment(CategoryFragment.newInstance(-1))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = tabs
        binding.pager.adapter = pagerAdapter
        binding.pager.clearOnPageChangeListeners()
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                tabs.selectPosition(position)
                setScrollPositionOfRecyclerView(binding.recyclerView, position)
                showCategoryIcon(position)
            }
        })
        observeAllStickers()
    }

    /** Observes the shop's sticker categories and adds a page for each one not shown yet. */
    fun observeAllStickers() {
        if (view == null) return
        clearObserving()
        allStickers = postViewModel.allStickers.also { it.observe(viewLifecycleOwner, categoriesObserver) }
    }

    /** Stops observing the categories until the next observeAllStickers / refreshCategories. */
    fun clearObserving() {
        allStickers?.removeObserver(categoriesObserver)
        allStickers = null
    }

    /** Adds the categories that arrived since (a pack was downloaded or unlocked) and reloads the page shown. */
    fun refreshCategories() {
        val current = pagerAdapter.fragments.getOrNull(binding.pager.currentItem) as? CategoryFragment
        if (current != null && current.isAdded) current.loadStickers(current.positionOfCategory, false)
        observeAllStickers()
    }

    /** After the category [categoryId] was unlocked: adds it if new and opens its page. */
    fun refreshCategories(categoryId: String?) {
        refreshCategories()
        if (categoryId != null) {
            isLoaded = false
            loadCategory(null, categoryId)
        }
    }

    fun refreshStickers() = refreshCategories()

    private fun addCategories(categories: List<Category>?) {
        val shown = tabs.stickers.mapNotNull { it.catId }
        val added = categories.orEmpty().filter { it.categoryId != null && it.categoryId !in shown }
        added.forEachIndexed { index, category ->
            val icon = category.imageFirstOrNull()?.url
            pagerAdapter.addFragment(FIRST_CATEGORY_PAGE,
                CategoryFragment.newInstance(index, category.categoryName, category.categoryId, icon))
            tabs.addSticker(icon, category.categoryName, category.categoryId)
        }
        if (added.isNotEmpty() && !pendingNameId.isNullOrEmpty()) {
            isLoaded = false
            loadCategory(pendingUrl, pendingNameId)
        }
    }

    private fun showCategoryIcon(position: Int) {
        val page = pagerAdapter.fragments.getOrNull(position) as? CategoryFragment ?: return
        if (page.isAdded && position >= FIRST_CATEGORY_PAGE) page.loadIconUrl(tabs.stickers[position].url, position)
    }

    /** Tab 0 is the own-photo page, 1 the emoji page, 2 the built-in stickers, then the categories. */
    fun selectTab(tab: Int) = setCurrentPage(tab)

    fun setCurrentPage(position: Int) {
        if (view == null || position !in 0 until pagerAdapter.count) return
        binding.pager.currentItem = position
        tabs.selectPosition(position)
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    fun setDefaultSelection(loaded: Boolean) = setLoaded(loaded)

    fun showLoader(loaded: Boolean) = setLoaded(loaded)

    /**
     * Opens the page of category [nameId] and scrolls it to [url] (a sticker opened from the shop or a deep link).
     * Kept until the category's page exists, and done once until setLoaded(false).
     */
    fun loadCategory(url: String?, nameId: String?) {
        pendingUrl = url
        pendingNameId = nameId
        if (isLoaded || view == null) return
        val position = tabs.stickers.indexOfFirst { it.catId != null && it.catId == nameId }
        if (position < 0) return
        setCurrentPage(position)
        (pagerAdapter.fragments[position] as? CategoryFragment)?.takeIf { it.isAdded }?.scrollUrlPosition(url)
        isLoaded = true
        pendingUrl = null
        pendingNameId = null
    }

    fun selectItem(url: String?, nameId: String?) = loadCategory(url, nameId)

    fun onRemoteItemLoaded(url: String?, nameId: String?) = loadCategory(url, nameId)

    /** A selected emoji sticker opens the emoji page. */
    fun setTextSticker(sticker: TextSticker?) {
        textSticker = sticker
        if (sticker?.isEmoji == true) setCurrentPage(EMOJI_PAGE)
    }

    fun setOnFragmentInteractionListener(listener: ImageStickerFragment.OnFragmentInteractionListener?) {
        onFragmentInteractionListener = listener
    }

    fun setOnClickEmoji(listener: EmojiAdapter.OnEmojiClickListener?) {
        onClickEmoji = listener
    }

    /** 58 (a photo picked) and 59 (stickers managed) go to the own-photo page; 238 (unlock) adds the category. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SELECT_IMAGE_STICKER_REQUEST, MANAGE_REQ_CODE -> if (imageStickerFragment.isAdded) imageStickerFragment.onActivityResult(requestCode, resultCode, data)
            238 -> data?.getStringExtra("category_id")?.let { refreshCategories(it) }
        }
    }

    companion object {
        private const val EMOJI_PAGE = 1
        private const val FIRST_CATEGORY_PAGE = 3

        @JvmStatic
        fun newInstance(): StickerFragment = StickerFragment()
    }
}
