package com.dorrelin.collout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColloutFragmentBinding
import com.bumptech.glide.Glide
import com.dorrelin.FontAdapter
import com.dorrelin.FontViewModel
import com.ixrovel.api.modal.CalloutsModel
import com.ixrovel.api.network.Url
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.exceptionhandlerviewmodel.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.net.URL

/**
 * The callouts panel. State 0 lists the callouts (CalloutsViewModel: the cached table, else the server); a pick posts
 * Event.Callouts with the callout's back layer, top layer and text style. State 1 shows the options of the picked
 * callout: its other back layers (posted with isReplace) and the fonts (to the font listener). State -1 is loading and
 * state 2 the retry layout shown when nothing could be loaded.
 */
class CallOutFragment : Fragment() {

    private val binding by lazy { ColloutFragmentBinding.inflate(layoutInflater) }

    private val calloutsViewModel: CalloutsViewModel by viewModels {
        viewModelFactory {
            initializer { CalloutsViewModel(CalloutsDatabase.getDatabase(requireContext()).calloutDao()) }
        }
    }

    private val fontViewModel: FontViewModel by viewModels()

    private var fontListener: FontAdapter.FontEventListener? = null

    /** The callout picked last; its back layers are the options of state 1. */
    private var selectedCallout: CalloutsModel? = null

    private val calloutsAdapter = ImageListAdapter { position -> onCalloutClicked(position) }
    private val backLayersAdapter = ImageListAdapter { position -> onBackLayerClicked(position) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listOne.layoutManager = GridLayoutManager(context, 4)
        binding.listOne.adapter = calloutsAdapter
        binding.listTwo.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listTwo.adapter = backLayersAdapter
        binding.listThree.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val fontAdapter = FontAdapter(requireContext(), object : FontAdapter.FontEventListener {
            override fun onTypefaceChanged(typeface: android.graphics.Typeface) {
                fontListener?.onTypefaceChanged(typeface)
            }

            override fun onFontApply(typeface: android.graphics.Typeface, path: String) {
                fontListener?.onFontApply(typeface, path)
            }
        })
        binding.listThree.adapter = fontAdapter
        fontViewModel.getFontFiles().observe(viewLifecycleOwner) { fontAdapter.submitList(it) }
        binding.container.setOnClickListener { refreshCallouts() }
        refreshCallouts()
    }

    /** Loads the callouts again (after a failed load, or when the panel opens). */
    fun refreshCallouts() {
        if (view == null) return
        calloutsViewModel.getAllCallouts().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> binding.state = -1
                is UiState.Success -> {
                    val callouts = state.data.sortedBy { it._index ?: 0 }
                    calloutsAdapter.submit(callouts.map { it._thumbnail })
                    calloutsAdapter.items = callouts
                    binding.state = if (callouts.isEmpty()) 2 else 0
                }
                is UiState.Error -> binding.state = 2
            }
        }
    }

    /** Shows the options of the picked callout, or the list when none was picked. */
    fun updateSelectedCallout() {
        val callout = selectedCallout
        if (callout == null || view == null) {
            hideOptions()
            return
        }
        backLayersAdapter.submit(callout._backLayers.orEmpty().map { it.path })
        binding.state = 1
    }

    /** Back from the options to the callouts list. */
    fun hideOptions() {
        if (view != null && binding.state == 1) binding.state = 0
    }

    /** The panel closes: the options close with it and the next opening shows the list. */
    fun hideCallouts() {
        hideOptions()
        selectedCallout = null
    }

    fun setFontListener(listener: FontAdapter.FontEventListener?) {
        fontListener = listener
    }

    fun setCalloutListener(listener: FontAdapter.FontEventListener?) {
        fontListener = listener
    }

    private fun onCalloutClicked(position: Int) {
        val callout = calloutsAdapter.items.getOrNull(position) ?: return
        selectedCallout = callout
        postCallout(callout, callout._backLayers?.firstOrNull()?.path, false)
    }

    private fun onBackLayerClicked(position: Int) {
        val callout = selectedCallout ?: return
        postCallout(callout, callout._backLayers?.getOrNull(position)?.path, true)
    }

    /** Downloads the two layers off the main thread, then posts the event on it. */
    private fun postCallout(callout: CalloutsModel, backLayer: String?, isReplace: Boolean) {
        binding.state = -1
        lifecycleScope.launch {
            val layers = withContext(Dispatchers.IO) {
                runCatching { Pair(loadBitmap(backLayer), loadBitmap(callout._topLayer)) }.getOrNull()
            }
            binding.state = if (isReplace) 1 else 0
            if (layers?.first == null) return@launch
            EventBus.getDefault().post(
                Event.Callouts(
                    layers.first, layers.second, callout._fontColor, callout._title, callout._fontPath,
                    callout._fontSize ?: 0f, callout._transX ?: 0f, callout._transY ?: 0f,
                    callout._texOffSetX ?: 0f, callout._texOffSetY ?: 0f, isReplace
                )
            )
        }
    }

    private fun loadBitmap(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        return URL(Url.getCalloutsUrl(path)).openStream().use { BitmapFactory.decodeStream(it) }
    }

    /** A row of content-server images (callout thumbnails or back layers); a tap reports its position. */
    private class ImageListAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<CalloutsModel> = emptyList()
        private var paths: List<String?> = emptyList()

        fun submit(list: List<String?>) {
            paths = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (72 * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}.also { holder ->
                image.setOnClickListener {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) onClick(holder.adapterPosition)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(Url.getCalloutsUrl(paths[position])).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = paths.size
    }

    companion object {
        fun newInstance(): CallOutFragment = CallOutFragment()
    }
}
