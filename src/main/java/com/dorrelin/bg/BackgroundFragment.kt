/*
 * Hosts a background picker with three lists: background images from the view model, blur options
 * over a bitmap, and a named colour palette. Every adapter reports taps to the single listener.
 * The blur flow swaps between the bitmap given through setInitBimap and an image picked in
 * SelectImageActivity. That picked image comes back through onActivityResult, is loaded, and is
 * forwarded to the listener with a radius. A requested scroll to a category is remembered in
 * lastNameId and retried when list data arrives or after layout.
 */
package com.dorrelin.bg

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.ixrovel.api.base.BaseFragment
import com.ixrovel.datalibrary.imageloader.ImageLoader
import com.ixrovel.shop.PostViewModel
import com.ixrovel.shop.PostViewModelFactory
import com.ixrovel.shop.repository.PostRepository
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.linearLayout
import com.ixrovel.themelibrary.logException
import background.BackgroundCallback
import app.backgroundpicker.BlurPicker as BlurBackgroundAdapter
import app.backgroundpicker.BackgroundColorAdapter as ColorBackgroundAdapter
import databinding.BackgroundBinding
import java.io.File

class BackgroundFragment : BaseFragment() {

    /**
     * Inflated on first access, which happens in initUi during onCreate, so onCreateView returns
     * views that already have their adapters.
     */
    private val binding by lazy { BackgroundBinding.inflate(layoutInflater) }
    /**
     * Arms a single scrollToName pass: scrollToName clears it at its end, and each retry path sets
     * it back to true first.
     */
    var shouldScroll = true
    /**
     * Each lazy adapter gets the listener value current when it is built, in initUi from onCreate,
     * so listener must be assigned before then.
     */
    val mBackgroundImageAdapter by lazy {
        BackgroundImageAdapter(listener)
    }
    private val blurBackgroundAdapter by lazy {
        BlurBackgroundAdapter(context, listener, null)
    }

    private val colorBackgroundAdapter by lazy {
        ColorBackgroundAdapter(context, listener)
    }

    var listener: BackgroundListener? = null
    /**
     * Bitmap that blurBackgroundWork restores when it leaves a picked image.
     */
    private var initBitmap: Bitmap? = null

    private val viewModel: PostViewModel by viewModels { PostViewModelFactory(PostRepository()) }




    companion object {

        fun newInstance() = BackgroundFragment()
    }

    fun getRadius(): Int {
        return blurBackgroundAdapter.getBlurRadius()
    }

    fun getSelectedPosition(): Int {
        return blurBackgroundAdapter.selectedPosition
    }

    /** Whether an inner page of the panel is open, which a back or down press closes first: the panel has none. */
    fun isBackgroundShown(): Boolean = false

    /**
     * Uses the fragment as lifecycle owner; after each list update it retries a pending scroll,
     * since category rows only exist once the list is submitted.
     */
    private fun fetchBackgroundData() {
        viewModel.getAllBackgrounds().observe(this) {
            mBackgroundImageAdapter.submitList(it)
            val nameId=lastNameId
            if(!nameId.isNullOrEmpty()){
                shouldScroll = true
                scrollToName(lastNameId)
            }
        }
    }

    private var currentListName:String?=null

    /**
     * Callers here ignore the returned colour list.
     */
    private fun initUi(): RecyclerView {
        // Initialize RecyclerView
        binding.apply {
            binding.mBackgroundRecyclerView.apply {
                linearLayout(1,false)
                adapter = mBackgroundImageAdapter
            }

            // With no saved list name, the colour list falls back to "modern". The label text
            // shows the list name in use.
            currentListName = AppThemePrefrences.GetSharedPreference(context,"listName")
            if(TextUtils.isEmpty(currentListName)){
                currentListName="modern"
            }
            mListNameText.text = currentListName
            // With listName unset, the palette applied here is "modern".
            colorBackgroundAdapter?.applyPalette(currentListName)

            binding.mBlurRecyclerView.apply {
                linearLayout(0,false)
                adapter = blurBackgroundAdapter
            }


            binding.mColorRecyclerView.apply {
                linearLayout(0,false)
                adapter = colorBackgroundAdapter
            }
        }

        return binding.mColorRecyclerView
    }

    /**
     * Returns true after reverting from a picked image (type -2) to initBitmap. Otherwise it
     * launches the picker with request 57 and returns false, and the result is handled in
     * onActivityResult. For example, with radius 0 the listener gets onClickBlurBackGroundItem(0)
     * and selection goes to 0.
     */
    fun blurBackgroundWork(): Boolean {
        if (blurBackgroundAdapter.imageType == -2) {
            // Discards pooled item views so rows are rebuilt for the new bitmap.
            binding.mBlurRecyclerView.recycledViewPool.clear()
            blurBackgroundAdapter.setImageType(-1)
            blurBackgroundAdapter.setBitmap(initBitmap)
            if (blurBackgroundAdapter.getBlurRadius() > 0) {
                val radius: Int = blurBackgroundAdapter.getBlurRadius()
                listener?.onClickBlurBackGroundItem(radius, initBitmap)
                blurBackgroundAdapter.setSelection(blurBackgroundAdapter.getRadiusPosition())
            } else {
                listener?.onClickBlurBackGroundItem(0)
                blurBackgroundAdapter.setSelection(0)
            }

            return true
        }
        SelectImageActivity.openForResult(requireActivity(), 57, true)
        return false;
    }

    /**
     * The three request codes are checked independently, so one result only matches its own
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(mBackgroundImageAdapter!=null){
            if(requestCode==238){
                // If data is null, a null category_id is passed on.
                val categoryId = data?.getStringExtra("category_id")
                mBackgroundImageAdapter?.fetchCategoryState(categoryId)
            }
        }

        if (requestCode == 57 && data != null) {
            val imageUri = data.data
            if (imageUri != null) {
                try {
                    // This return leaves the whole method, so the request-55 check below is also
                    // skipped for this result.
                    if (TextUtils.isEmpty(imageUri.path)) return
                    val file = imageUri.path?.let { File(it) }
                    // Only a URI whose path names an existing local file gets loaded.
                    if (file?.exists() == true) {
                        val uri = Uri.fromFile(file)
                        ImageLoader(uri, binding.mBackgroundCollageFrame) {
                            binding.mBlurRecyclerView.recycledViewPool.clear()
                            // A null bitmap leaves the blur state unchanged apart from the cleared
                            // pool.
                            if (it != null) {
                                blurBackgroundAdapter.setImageType(-2)
                                blurBackgroundAdapter.setBitmap(it)

                                if (blurBackgroundAdapter.getBlurRadius() > 0) {
                                    listener?.onClickBlurBackGroundItem(
                                        blurBackgroundAdapter.getBlurRadius(),
                                        it
                                    )
                                    blurBackgroundAdapter.setSelection(blurBackgroundAdapter.getRadiusPosition())
                                } else {
                                    // With no radius chosen, the last radius in the list is used.
                                    // For example, with five radii the index is 4.
                                    val index = blurBackgroundAdapter.radiusList.size - 1
                                    listener?.onClickBlurBackGroundItem(
                                        blurBackgroundAdapter.radiusList[index],
                                        it
                                    )
                                    blurBackgroundAdapter.setSelection(index)
                                }
                            }

                        }.execute()
                    }
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }

        // Saving under "listName" makes the next initUi start with this palette.
        if (requestCode == 55 && data != null) {
            val dakModed = data.getStringExtra("name")
            if (!TextUtils.isEmpty(dakModed)) {
                AppThemePrefrences.SetSharedPreference(activity, "listName", dakModed)
                colorBackgroundAdapter?.applyPalette(dakModed)
                binding.mListNameText.text = dakModed
            }
        }
    }

    /**
     * Observing before initUi is harmless, because LiveData delivers nothing until the fragment is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchBackgroundData()
        initUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * A selection of -1 leaves no blur item marked.
     */
    fun removeSelected(){
        blurBackgroundAdapter.setSelection(-1)
    }

    private var lastNameId: String? = null

    /**
     * Records the target first, so the data observer or a posted retry can reach it even when the
     * fragment is not yet added. The scroll offset is the list's y plus the y of the child at the
     * index from selectCategory. An index with no laid-out child makes getChildAt return null, and
     * the failure is caught.
     */
    fun scrollToName(nameId: String?) {
        lastNameId = nameId
        if(!isAdded)return
        // The "color" name never scrolls.
        if (shouldScroll&&!TextUtils.isEmpty(nameId)&&nameId != "color") {
            val result = kotlin.runCatching {
                val initPos =
                    (binding.mBackgroundRecyclerView.y + binding.mBackgroundRecyclerView.getChildAt(mBackgroundImageAdapter.selectCategory(nameId)).y).toInt()
                binding.mBackgroundCollageFrame.smoothScrollTo(0, initPos)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // The list may not be laid out yet, so retry once the view has been posted
                binding.mBackgroundRecyclerView.post {
                    kotlin.runCatching {
                        val lastName = lastNameId
                        if (!lastName.isNullOrEmpty()) {
                            shouldScroll = true
                            scrollToName(lastNameId)
                        }
                    }
                }
            }
        }
        // Cleared on every call that reaches here, so later calls only record the name until
        // something re-arms the flag.
        shouldScroll = false
    }

    /**
     * A single object receives callbacks from all three adapters.
     */
    interface BackgroundListener : BackgroundCallback, BlurBackgroundAdapter.BlurItemListener, ColorBackgroundAdapter.BackgroundClickListener

    /**
     * Stores the bitmap for blurBackgroundWork's revert and shows it in the blur list at once.
     */
    fun setInitBimap(bitmap: Bitmap?) {
        this.initBitmap = bitmap
        blurBackgroundAdapter.setBitmap(bitmap)
    }
}
