/*
 * Fragment panel for styling a text sticker, with a horizontal color palette list, a horizontal
 * font list and an opacity bar. Picks go out through TextStyleListener as color, typeface and
 * alpha, and with no listener set they only update local fields. Fonts come from FontViewModel's
 * fontFiles LiveData, observed with the view lifecycle. The palette name is kept in shared
 * preferences under "listName": it is read when the view is created and replaced when an activity
 * result carries a "name" extra. applyStickerStyle loads an existing sticker's color and alpha
 * back into the opacity bar.
 */
package com.dorrelin.imageeditor.text

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.backgroundpicker.BackgroundColorAdapter
import com.dorrelin.FontAdapter
import com.dorrelin.FontViewModel
import com.ixrovel.themelibrary.AppThemePrefrences
import app.binding.FragmentTextPropertiesBinding
import sticker.TextSticker

class TextProperties : Fragment() ,
    BackgroundColorAdapter.BackgroundClickListener,
    FontAdapter.FontEventListener
{
    private var param1: String? = null
    private var param2: String? = null
    private var listener: TextStyleListener? = null
    private var listName: String? = null
    // Alpha on the 0–255 scale, where 255 is fully opaque. This value seeds the bar until the user
    // or applyStickerStyle changes it.
    private var opacity = 255
    private var selectedColor = 0

    private val mBackgroundAdapter: BackgroundColorAdapter by lazy { BackgroundColorAdapter(context,this) }
    // Lazy, so one binding and root view are kept for this fragment instance and returned by every
    // onCreateView call.
    private val mBinding: FragmentTextPropertiesBinding by lazy { FragmentTextPropertiesBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<FontViewModel>()

    private fun submitFontList(list: List<fonts.FontItem>)
    {
        mFontAdapter.submitList(list)
    }

    // The listener is told first, then the value is stored so the next onViewCreated restores the
    // bar to it.
    private fun applyOpacity(t: Int) {
        listener?.onChangeAlpha(t)
        opacity = t

    }

    override fun OnClickBackground(color: Int) {
        listener?.onClickColorChange(color)
        mBinding.opacityBar.setColor(color)

    }

    override fun onFontApply(typeface: Typeface,path:String?)
    {
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override fun onTypefaceChanged(typeface: Typeface) {
        listener?.onFontSelected(
            typeface
        )
    }

    // requestCode and resultCode are not checked, so any result with a non-empty "name" extra
    // saves and applies that palette. The non-empty check is what makes the !! below hold, since
    // isEmpty is true for null.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val listName = data.getStringExtra("name")
            if (!TextUtils.isEmpty(listName)) {
                AppThemePrefrences.SetSharedPreference(activity, "listName", listName)
                mBackgroundAdapter.applyPalette(listName!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional, and without them both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        mBinding.listOne.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setAdapter(mBackgroundAdapter)
        }

        viewModel.fontFiles.observe(viewLifecycleOwner) {
            submitFontList(it)
        }

        mBinding.listTwo.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setAdapter(mFontAdapter)
        }

        // A missing or empty preference falls back to "modern", so the !! on the next use cannot
        // fail.
        listName = AppThemePrefrences.GetSharedPreference(context, "listName")
        if (TextUtils.isEmpty(listName)) listName = "modern"

        mBackgroundAdapter.applyPalette(listName!!)
        // The host is given the palette's default color at once, so the text matches the first
        // swatch before any tap.
        listener?.onClickColorChange(mBackgroundAdapter.defaultColor)
        selectedColor = mBackgroundAdapter.defaultColor

        // The bar starts at the stored opacity, for example 255 on first display or a sticker's
        // alpha after applyStickerStyle.
        mBinding.opacityBar.setOpacity(opacity)
        mBinding.opacityBar.setOnOpacityChangedListener { opacity -> applyOpacity(opacity) }
    }

    fun setListener(listener: TextStyleListener) {
        this.listener = listener
    }

    // Because mBinding is lazy, calling this before onCreateView inflates the layout early, and
    // the values then show once the view appears.
    fun applyStickerStyle(sticker: TextSticker) {
        mBinding.opacityBar.setColor(sticker.getTextColor())
        opacity = sticker.getTextAlpha()
        mBinding.opacityBar.setOpacity(opacity)
    }

    // requireContext throws unless the fragment is attached, and the first use is in
    // onViewCreated.
    private val mFontAdapter: FontAdapter by lazy { FontAdapter(requireContext(), this) }


    // Implemented by the host to apply picks to the active text sticker. Alpha arrives on the same
    // 0–255 scale as the opacity bar.
    interface TextStyleListener {
        fun onFontSelected(typeface: Typeface)
        fun onChangeAlpha(alpha: Int?)
        fun onClickColorChange(color: Int?)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
