/*
 * A text-styling panel that shows a horizontal color palette and a horizontal font list and passes
 * each pick to a TextPropertiesListener that the host sets through setListener. Font files arrive
 * from a FontViewModel LiveData and go to the font adapter along with fontPath, so the current
 * font can be highlighted. The palette name is read from shared preferences under "listName" and
 * falls back to "modern"; a "name" extra in an activity result replaces it and is saved.
 * opacityHidden and fontOnly are read only in onViewCreated, so the host must set them before the
 * view is created.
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
import app.binding.TextPpBinding
import com.dorrelin.FontAdapter
import com.dorrelin.FontViewModel
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible

/**
 * Implements the callbacks of both adapters, so each adapter is given this fragment as its
 * listener.
 */
class TextProperties2 : Fragment(), BackgroundColorAdapter.BackgroundClickListener, FontAdapter.FontEventListener {
    private var mParam1: String? = null
    private var mParam2: String? = null

    private var listener: TextPropertiesListener? = null
    private var listName: String? = null
    /**
     * Starts fully opaque and is updated by the opacity bar, so if this fragment instance rebuilds
     * its view the bar is restored to the last chosen value.
     */
    private var alpha = 255
    /**
     * Handed to the font adapter on every font-list emission, so changing it later takes effect
     * only on the next emission.
     */
    var fontPath = ""
    private var selectedPosition = 0
    var opacityHidden = false
    var fontOnly = false

    /**
     * Lazy, so the context is read on first use in onViewCreated and not at construction, when the
     * fragment has no context yet.
     */
    private val backgroundAdapter by lazy {
        BackgroundColorAdapter(context, this).apply { forceLightIcons = true }
    }
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view every time
     * it is called.
     */
    private val binding by lazy { TextPpBinding.inflate(layoutInflater) }

    interface TextPropertiesListener {
        fun onClickColorChange(color: Int?)
        fun onFontApply(typeface: Typeface, path: String?)
        fun onClickKeyBoard()
        fun onChangeAlpha(alpha: Int?)
        fun onHome()
    }

    fun setListener(listener: TextPropertiesListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString("param1")
            mParam2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFontApply(typeface: Typeface, pathName: String?) {
        listener?.onFontApply(typeface, pathName)
    }

    override fun OnClickBackground(color: Int) {
        listener?.onClickColorChange(color)
        // Tints the opacity bar with the chosen color so the opacity preview matches it.
        binding.opacityBar.setColor(color)
    }

    private val fontViewModel by viewModels<FontViewModel>()

    /**
     * requireContext throws if the fragment is detached; this is first touched in onViewCreated,
     * when a context exists.
     */
    private val fontAdapter by lazy { FontAdapter(requireContext(), this).apply { setHighlightSelected(true) } }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = backgroundAdapter
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; fontPath is
        // set before submitList so the highlight applies to the new list.
        fontViewModel.fontFiles.observe(viewLifecycleOwner) { files ->
            fontAdapter.setFontPath(fontPath)
            fontAdapter.submitList(files)
        }
        binding.recyclerViewTwo.layoutManager = LinearLayoutManager(binding.recyclerViewTwo.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTwo.adapter = fontAdapter
        binding.layoutThree.onClick { listener?.onClickKeyBoard() }
        listName = AppThemePrefrences.GetSharedPreference(context, "listName")
        // TextUtils.isEmpty is true for both null and "", so a missing preference and an empty one
        // both fall back to "modern".
        if (TextUtils.isEmpty(listName)) listName = "modern"
        backgroundAdapter.applyPalette(listName)
        selectedPosition = backgroundAdapter.getDefaultColor()
        if (opacityHidden) {
            binding.opacityBar.beGone()
            binding.opacityText.beGone()
        }
        // In font-only mode the font list and its label start hidden; otherwise layoutTwo is
        // hidden.
        if (fontOnly) {
            binding.recyclerViewTwo.beGone()
            binding.textOne.beGone()
        } else {
            binding.layoutTwo.beGone()
        }
        // This handler and the colorLayout handler below toggle the same four views in opposite
        // directions, swapping between the font list and the palette.
        binding.layoutOne.onClick {
            binding.recyclerViewTwo.beVisible()
            binding.textOne.beVisible()
            binding.label.beGone()
            binding.recyclerView.beGone()
        }
        binding.titleText.onClick {
            listener?.onHome()
        }
        binding.colorLayout.onClick {
            binding.recyclerViewTwo.beGone()
            binding.textOne.beGone()
            binding.label.beVisible()
            binding.recyclerView.beVisible()
        }
        binding.opacityBar.setOpacity(alpha)
        // The listener is told about the new opacity before it is stored in alpha.
        binding.opacityBar.setOnOpacityChangedListener { opacity ->
            listener?.onChangeAlpha(opacity)
            alpha = opacity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-empty name is saved and applied; null data or an empty extra leaves the
        // current palette in place.
        if (data != null) {
            val name = data.getStringExtra("name")
            if (!TextUtils.isEmpty(name)) {
                AppThemePrefrences.SetSharedPreference(activity, "listName", name)
                backgroundAdapter.applyPalette(name)
            }
        }
    }

    override fun onTypefaceChanged(typeface: Typeface) {

    }

    companion object
}
