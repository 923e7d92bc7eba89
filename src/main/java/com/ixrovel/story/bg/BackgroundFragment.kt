/*
 * Fragment that shows a list of background colors for a named palette and passes taps to
 * IBackgroundEventListener. The palette name is read from shared preferences under "listName",
 * falls back to "modern", and is shown in a label and applied to the adapter during onCreate. A
 * result with request code 55 carrying a non-empty "name" extra saves that name under the same key
 * and re-applies it. The listener must be set before onCreate, because the lazy adapter takes its
 * value when it is first built.
 */
package com.ixrovel.story.bg

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrelin.imageeditor.base.BaseFragment2
import com.ixrovel.story.maker.databinding.NewBgForStoryBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.linearLayout

import background.BackgroundCallback as BitmapListener
import topbar.TopItem

import app.backgroundpicker.BackgroundColorAdapter
import app.backgroundpicker.BlurPicker

class BackgroundFragment : BaseFragment2() {
    private val mBinding: NewBgForStoryBinding by lazy {
        NewBgForStoryBinding.inflate(layoutInflater)
    }

    private var colorListName: String? = null

    /**
     * Read only once, when the adapter is built, so later assignments don't reach the adapter.
     */
    var iBackgroundEventListener: IBackgroundEventListener? = null

    /**
     * Returns the list view, though onCreate ignores it; isEmpty treats null and "" alike, so both
     * fall back to "modern".
     */
    private fun initUi(): RecyclerView {
        val binding = mBinding

        colorListName = AppThemePrefrences.GetSharedPreference(context, "listName")

        if(TextUtils.isEmpty(colorListName)){
            colorListName = "modern"
        }

        binding.mColorListName.text = colorListName
        // This is the first read of the lazy adapter, so the adapter is built here.
        mColorBackgroundAdapter?.applyPalette(colorListName)
        binding.mRvColorBg.apply {
            linearLayout(0, false)
            adapter = mColorBackgroundAdapter

        }

        return binding.mRvColorBg
    }

    private val mColorBackgroundAdapter: BackgroundColorAdapter? by lazy {
        BackgroundColorAdapter(context, iBackgroundEventListener).apply {
            forceLightIcons = true
        }
    }

    companion object {
        /**
         * The getter runs on every read, so each read makes a new fragment.
         */
        val instance: BackgroundFragment
            get() = BackgroundFragment()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty or missing "name" leaves the palette, the label and the stored preference
        // unchanged.
        if (requestCode == 55 && data != null) {
            val selectedName = data.getStringExtra("name")
            if (!TextUtils.isEmpty(selectedName)) {
                AppThemePrefrences.SetSharedPreference(
                    activity,
                    "listName",
                    selectedName
                )
                mColorBackgroundAdapter?.applyPalette(selectedName)
                mBinding.mColorListName.text = selectedName
            }
        }
    }


    interface IBackgroundEventListener : BitmapListener, BlurPicker.BlurItemListener,
        BackgroundColorAdapter.BackgroundClickListener {
        override fun OnClickBackground(position: Int)
        override fun onBitmapSetInBackground(bitmap: Bitmap?)
        override fun onClickBlurBackGroundItem(position: Int)
        override fun onClickBlurBackGroundItem(position: Int, bitmap: Bitmap?)
        override fun onClickTopItem(item: TopItem?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
