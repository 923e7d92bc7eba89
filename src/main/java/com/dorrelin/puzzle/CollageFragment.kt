/*
 * Keeps per-piece editing state for a collage of decoded images and pushes it into the view's
 * puzzleView as the state changes. Image paths arrive through loadCollage or setCollageLayout.
 * setCollageValues decodes them off the UI thread, then replaces the bitmap list and applies the
 * layout on the UI thread. Filters, flips, crops, rotations, color filters and adjust builders are
 * parallel lists indexed like bitmaps; they are padded when an edit first needs them and kept
 * aligned by swapItems, removeItem and resetItem. selectedIndex picks the piece an edit targets,
 * and most list-changing edits then call updateCollage with a CollageList wrapping those lists.
 */
package com.dorrelin.puzzle

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import adjust.AdjustEvent
import collage.CollageMergerListener
import com.dorrelin.collagecreator.CollageBaseActivity
import com.ixrovel.themelibrary.BaseFragment
import com.ixrovel.themelibrary.checkIndexOutOfBound
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import app.binding.CollageFragmentBinding
import zg.GpuFilter
import utils.FileUtils
import puzzleutil.PuzzleUtils
import filters.RangeUtils

class CollageFragment : BaseFragment<CollageFragmentBinding>() {
    /**
     * Callbacks to the host, fired after this fragment has changed its own state, so the host sees
     * updated indices and lists.
     */
    interface CollageListener {
        fun onPieceSelected(piece: PuzzlePiece?, position: Int, size: Int)
        fun onAdjustChanged(adjust: AdjustEvent.AdjustBuilder, filterObject: Any?)
        fun onClear()
        fun onBitmapsChanged(bitmaps: List<Bitmap>)
        fun onSelectionCleared()
        fun onItemSwapped(prev: Int, curr: Int)
    }

    /**
     * When true, the next onPieceSelected swaps that piece with the current selection instead of
     * selecting it; setSwapEnable sets it, and a swap or a cleared selection resets it.
     */
    private var swapEnable:Boolean = false
    var listener: CollageListener? = null
    // Skips the delayed tutorial cleanup on the first large layout after loadCollage
    private var pendingLoad:Boolean  = true
    /**
     * Together with isCollageChanged, limits onBitmapsChanged to the first load and to loads that
     * change the number of decoded bitmaps.
     */
    var collageSize: Int = 0
    var isCollageChanged: Boolean = false
    /**
     * -1 means nothing is selected; filter and adjust edits then rebuild their lists for every
     * piece, while flip, rotate and crop edits use this value as their target index.
     */
    var selectedIndex: Int = -1
    var puzzleLayout: PuzzleLayout? = null
    private var colorFilter: ColorFilter? = null
    private var collageViewModel: ViewModel? = null
    /**
     * Sets the piece count: the other lists are padded up to bitmaps.size before an indexed write.
     */
    private val bitmaps = mutableListOf<Bitmap>()
    private val filters = mutableListOf<Any?>()
    private val hFlips = mutableListOf<Boolean>()
    private val vFlips = mutableListOf<Boolean>()
    private val cropBitmaps = mutableListOf<Bitmap?>()
    private val rotations = mutableListOf<Int>()
    private val colorFilters = mutableListOf<ColorFilter?>()
    /**
     * Builder returned by currentAdjust while nothing is selected, so setters called with no
     * selection keep changing this one shared instance across calls.
     */
    private val adjustEvent by lazy { AdjustEvent.AdjustBuilder() }
    private val adjusts = mutableListOf<AdjustEvent.AdjustBuilder>()

    /**
     * Gives null when nothing is selected or when checkIndexOutOfBound rejects selectedIndex for
     * filters; otherwise the selected piece's filter.
     */
    private val currentFilterObject: Any?
        get() = if (hasNoSelection || !checkIndexOutOfBound(filters, selectedIndex)) null
                else filters[selectedIndex]

    private val hasNoSelection: Boolean
        get() = selectedIndex == -1

    /**
     * Returns the stored builder itself, not a copy, so the setters in setBrightness and the
     * related methods change the entry in place.
     */
    private val currentAdjust: AdjustEvent.AdjustBuilder
        get() = if (hasNoSelection || !checkIndexOutOfBound(adjusts, selectedIndex)) adjustEvent
                else adjusts[selectedIndex]

    val currentIndex: Int
        get() = selectedIndex

    override val viewBinding by lazy { CollageFragmentBinding.inflate(layoutInflater) }

    fun setBackgroundDrawable(bitmapDrawable: BitmapDrawable) {
        viewBinding.puzzleView.background = bitmapDrawable
    }

    fun setPiecePadding(progress: Int) {
        viewBinding.puzzleView.setPiecePadding(progress)
    }

    fun setCollageMergerListener(collageMergerListener: CollageMergerListener) {
        viewBinding.puzzleView.setCollageMergerListener(collageMergerListener)
    }

    fun setPieceRadian(progress: Int) {
        viewBinding.puzzleView.setPieceRadian(progress)
    }

    /**
     * Decoding runs on a background thread. A decode that throws OutOfMemoryError is retried once
     * after System.gc(), and a path that fails both times is dropped, so with five paths and one
     * failure bitmaps ends with four entries and later indices shift.
     */
    private fun setCollageValues(path: ArrayList<String>?, puzzleLayout: PuzzleLayout?) = executeOnBackGroundThread {
        runCatching {
            val decoded = mutableListOf<Bitmap>()
            path?.forEach {
                var bmp: Bitmap? = null
                try { bmp = FileUtils.decodeBitmap(it) } catch (e: OutOfMemoryError) {
                    System.gc()
                    try { bmp = FileUtils.decodeBitmap(it) } catch (ignored: OutOfMemoryError) {}
                }
                bmp?.let { decoded.add(it) }
            }
            // List and view changes happen only inside this UI-thread block, so the background
            // work touches nothing but its local list.
            executeOnUiThread {
                bitmaps.clear()
                bitmaps.addAll(decoded)
                if (puzzleLayout != null) {
                    configurePuzzleView(puzzleLayout)
                    // Expects path to be non-null whenever a layout is given. With 10 or more
                    // paths the view is resized to 60% of the screen height: on a 2000 px tall
                    // screen that is 1200 px, at full screen width.
                    if (path!!.size>= 10)
                    {
                        val params: ViewGroup.LayoutParams = viewBinding.puzzleView.layoutParams
                        params.height = (resources.displayMetrics.heightPixels*0.6f).toInt()
                        params.width=resources.displayMetrics.widthPixels
                        viewBinding.puzzleView.layoutParams = params
                        // Only large layouts after the first one since loadCollage schedule
                        // clearTutorial, one second later.
                        if(pendingLoad){
                            pendingLoad = false
                        }else{
                            Handler().postDelayed({ PuzzleUtils.clearTutorial() }, 1000)
                        }

                    }
                    this@CollageFragment.puzzleLayout = puzzleLayout
                }
                // Only a full load passes true here; every other redraw in this class passes false
                // first.
                viewBinding.puzzleView.setFirstTime(true)
                viewBinding.puzzleView.updateCollage(buildCollageList())
                // Example: a first load of 4 bitmaps fires the callback and stores 4; a later load
                // of 4 does not; a load of 5 fires it again.
                if (!isCollageChanged || collageSize != bitmaps.size) {
                    listener?.onBitmapsChanged(bitmaps)
                    isCollageChanged = true
                    collageSize = bitmaps.size
                }
            }
        }
    }

    private fun toggleHorizontalFlip() {
        // Pad so every loaded bitmap has a flip entry
        val toAdd = bitmaps.size - hFlips.size
        // Example: with 4 bitmaps and 1 flip entry, three false entries are added, so the toggle
        // can reach any piece.
        repeat(toAdd) { hFlips.add(false) }
        if (checkIndexOutOfBound(hFlips, selectedIndex)) hFlips[selectedIndex] = !hFlips[selectedIndex]
        viewBinding.puzzleView.setFirstTime(false)
        viewBinding.puzzleView.updateCollage(buildCollageList())
    }

    /**
     * With a selection only that piece changes; with none, both lists are rebuilt with one entry
     * per bitmap, discarding any per-piece values set earlier.
     */
    private fun applyAdjustment(filter: ColorFilter?, adjust: AdjustEvent.AdjustBuilder) {
        if (!hasNoSelection) applyAdjustToSelected(filter, adjust)
        else {
            colorFilters.clear(); adjusts.clear()
            repeat(bitmaps.size) {
                colorFilters.add(filter)
                // Each piece gets its own builder made by copyAdjust, so a later edit to one piece
                // does not change the others.
                adjusts.add(copyAdjust(copyAdjust(adjust)))
            }
            viewBinding.puzzleView.setFirstTime(false)
            viewBinding.puzzleView.updateCollage(buildCollageList())
        }
    }

    private fun applyAdjustToSelected(filter: ColorFilter?, adjust: AdjustEvent.AdjustBuilder) {
        // Both lists grow by the same count, taken from the colorFilters gap; new entries get a
        // null filter and a fresh builder.
        repeat(bitmaps.size - colorFilters.size) { colorFilters.add(null); adjusts.add(AdjustEvent.AdjustBuilder()) }
        if (checkIndexOutOfBound(colorFilters, selectedIndex)) colorFilters[selectedIndex] = filter
        // Stores a copy built by copyAdjust rather than the builder that was passed in.
        if (checkIndexOutOfBound(adjusts, selectedIndex)) adjusts[selectedIndex] = copyAdjust(adjust)
        viewBinding.puzzleView.setFirstTime(false)
        viewBinding.puzzleView.updateCollage(buildCollageList())
        // Selects the piece again in the view once the collage has been rebuilt.
        viewBinding.puzzleView.setSelected(selectedIndex)
    }

    private fun applyFilterToSelected(filter: Any) {
        // Pads with new GpuFilter instances, the same default that resetItem writes.
        repeat(bitmaps.size - filters.size) { filters.add(GpuFilter()) }
        if (checkIndexOutOfBound(filters, selectedIndex)) filters[selectedIndex] = filter
        viewBinding.puzzleView.setFirstTime(false)
        viewBinding.puzzleView.updateCollage(buildCollageList())
        viewBinding.puzzleView.setSelected(selectedIndex)
    }

    private fun toggleVerticalFlip() {
        val toAdd = bitmaps.size - vFlips.size
        repeat(toAdd) { vFlips.add(false) }
        if (checkIndexOutOfBound(vFlips, selectedIndex)) vFlips[selectedIndex] = !vFlips[selectedIndex]
        viewBinding.puzzleView.setFirstTime(false)
        viewBinding.puzzleView.updateCollage(buildCollageList())
    }

    /**
     * Any exception from these view setup calls is swallowed, so setCollageValues still goes on to
     * set the bitmaps and redraw.
     */
    private fun configurePuzzleView(layout: PuzzleLayout) = viewBinding.run {
        try {
            puzzleView.setPuzzleLayout(layout)
            puzzleView.setTouchEnable(true)
            puzzleView.setNeedDrawLine(true)
            puzzleView.setNeedDrawOuterLine(true)
            puzzleView.setAnimateDuration(300)
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the bars' progress and builds each filter from it mapped into the value's range: a
     * contrast bar at 200 gives a contrast of 200.
     */
    private fun copyAdjust(source: AdjustEvent.AdjustBuilder)=
        AdjustEvent.AdjustBuilder().apply {
            // The progress values are copied first because the filter calls below read them back
            // through this builder's getters.
            setHueValue(source.getHueValue())
            setBrightnessValue(source.getBrightnessValue())
            setContrastValue(source.getContrastValue())
            setTemperatureValue(source.getTemperatureValue())
            setSaturationValue(source.getSaturationValue())
            brightness(RangeUtils.mapProgress(getBrightnessValue(), -100, 100)).build()
            contrast(RangeUtils.mapProgress(getContrastValue(), 20, 200)).build()
            temperature(RangeUtils.mapProgress(getTemperatureValue(), -7, 7)).build()
            saturation(RangeUtils.mapProgress(getSaturationValue(), -100, 100)).build()
            // Hue goes through RangeUtils.clamp with bounds -100 and 100 instead of mapProgress.
            hue(RangeUtils.clamp(getHueValue(), -100, 100)).build()
        }

    /**
     * The data class keeps references to the live lists, so it reflects this fragment's lists
     * rather than a snapshot of them.
     */
    private fun buildCollageList()=
        CollageList(bitmaps, filters, hFlips, cropBitmaps, rotations, colorFilters, vFlips)

    override fun onLoadData() {}

    /**
     * Sets the view's padding and line size, then routes its selection, swap and clear events into
     * this fragment's state.
     */
    override fun onReady() {
        val binding = viewBinding
        binding.puzzleView.setPiecePadding(10f)
        binding.puzzleView.setLineSize(4)
        binding.puzzleView.setOnPieceSelectedListener(object : PuzzleView.OnPieceSelectedListener {
            // A swap reported by the view only reorders the lists here and notifies the listener;
            // it does not call swapPieces or redraw.
            override fun onItemSwapped(prev: Int, curr: Int) {
                swapItems(prev, curr)
            }

            override fun onSelectionCleared() {
                swapEnable = false
                selectedIndex = -1
                listener?.onSelectionCleared()
            }

            override fun onPieceSelected(piece: PuzzlePiece?, position: Int) {
                // In swap mode a tap on a second piece swaps it with the current selection, then
                // clears the selection rather than selecting the tapped piece.
                if(!swapEnable){
                    Log.d("mainToolLayout_Visibility", "one item selected collage ")
                    selectedIndex = position
                    listener?.onPieceSelected(piece, position, bitmaps.size)
                }else{
                    swapEnable = false
                    // update is false, so the lists and view pieces are swapped without a call to
                    // updateCollage.
                    swapSelected(position,false)
                    clearSelection()
                }

            }
        })
    }

    /**
     * Sends the newly selected piece's builder and filter to the listener; for -1 it sends the
     * shared fallback builder and a null filter.
     */
    fun selectPosition(position: Int) {
        selectedIndex = position
        val adjust = currentAdjust
        listener?.onAdjustChanged(adjust, currentFilterObject)
    }

    /**
     * Decodes with the same single OutOfMemoryError retry as setCollageValues. The view's bitmap
     * is replaced before the index check, so an out-of-range index changes the view but leaves
     * bitmaps unchanged. Other exceptions are swallowed.
     */
    fun replaceImage(path: String, index: Int) {
        try {
            var bitmap: Bitmap? = null
            try { bitmap = FileUtils.decodeBitmap(path) } catch (e: OutOfMemoryError) {
                System.gc()
                try { bitmap = FileUtils.decodeBitmap(path) } catch (ignored: OutOfMemoryError) {}
            }
            if (bitmap != null) {
                viewBinding.puzzleView.replacePieceBitmap(bitmap, "")
                if (checkIndexOutOfBound(bitmaps, index)) bitmaps[index] = bitmap
                viewBinding.puzzleView.setFirstTime(false)
                viewBinding.puzzleView.updateCollage(buildCollageList())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With callBack true the whole collage is redrawn from the lists; with false only rotatePiece
     * is called on the view. Either way the selected piece's stored angle advances, for example
     * from 270 to 0.
     */
    fun rotate(callBack: Boolean) {
        val toAdd = bitmaps.size - rotations.size
        repeat(toAdd) { rotations.add(0) }
        if (checkIndexOutOfBound(rotations, selectedIndex)) {
            val degree = nextRotation(rotations[selectedIndex])
            rotations[selectedIndex] = degree
            if (!callBack) viewBinding.puzzleView.rotatePiece(degree)
        }
        if (callBack) {
            viewBinding.puzzleView.setFirstTime(false)
            viewBinding.puzzleView.updateCollage(buildCollageList())
        }
    }

    // Cycles 0 -> 90 -> 180 -> 270 -> 0
    private fun nextRotation(oldDegree: Int) = when (oldDegree) {
        // Any value not matched below, not just 270, maps to 0.
        0 -> 90
        90 -> 180
        180 -> 270
        else -> 0
    }

    /**
     * Unlike loadCollage it uses the caller's layout and leaves pendingLoad as it is, so a large
     * layout here can schedule the delayed clearTutorial. The hint is shown only while the
     * fragment is added.
     */
    fun setCollageLayout(path: ArrayList<String>?, puzzleLayout: PuzzleLayout) {
        if (isAdded) {
            if(path?.size!! >= 10){
                PuzzleUtils.showLargeCollectionHint(requireContext())
            }else{
                PuzzleUtils.showTutorialHint(requireContext(), viewBinding.puzzleView)
            }
        }
        setCollageValues(path,puzzleLayout)
    }

    /**
     * With no selection, every piece gets a reference to the same filter object and earlier
     * per-piece filters are discarded.
     */
    fun setFilter(filter: Any) {
        if (!hasNoSelection) applyFilterToSelected(filter)
        else {
            filters.clear()
            repeat(bitmaps.size) { filters.add(filter) }
            viewBinding.puzzleView.setFirstTime(false)
            viewBinding.puzzleView.updateCollage(buildCollageList())
        }
    }

    /**
     * Sets pendingLoad back to true, then builds a layout from the path count, stores it, and
     * hands it to setCollageValues.
     */
    fun loadCollage(path: ArrayList<String>?, themeId: Int) {
        pendingLoad  = true
        if (isAdded) {
            if(path?.size!! >= 10){
                PuzzleUtils.showLargeCollectionHint(requireContext())
            }else{
                PuzzleUtils.showTutorialHint(requireContext(), viewBinding.puzzleView)
            }
        }
        // Example: 4 paths give createLayout(1, 4, themeId); 3 paths give createLayout(0, 3,
        // themeId).
        val layout = if (path?.size!! > 3) {
            PuzzleUtils.createLayout(1, path!!.size, themeId)
        } else {
            PuzzleUtils.createLayout(0, path!!.size, themeId)
        }
        puzzleLayout = layout
        setCollageValues(path, layout)
    }

    /**
     * Needs both a selection and a position other than -1. The lists are swapped before the view
     * pieces, and the selection is cleared afterwards.
     */
    fun swapSelected(position: Int, update: Boolean) {

        runCatching {
            if (selectedIndex != -1 && position != -1) {
                swapItems(selectedIndex, position)
                viewBinding.puzzleView.swapPieces(selectedIndex, position)
                swapEnable=false
                selectedIndex = -1
                if(update){
                    viewBinding.puzzleView.setFirstTime(false)
                    viewBinding.puzzleView.updateCollage(buildCollageList())
                }

            }
        }.onSuccess {
            // Runs whenever the block throws nothing, including when the guard skipped the swap.
            if (requireActivity() is CollageBaseActivity) {
                (requireActivity() as CollageBaseActivity).showSwapTutorial()
            }
        }
    }

    override fun getMViewModel(): ViewModel? {
       return collageViewModel
    }

    fun setSwapEnable(isSwapEnable:Boolean){
        swapEnable=isSwapEnable
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each list is swapped only when both indices pass checkIndexOutOfBound for that list, so
     * lists of different lengths are handled one by one. With 4 bitmaps and 2 rotations, swapping
     * 0 and 3 swaps the bitmaps but leaves rotations unchanged. Exceptions are swallowed, and the
     * listener is called either way.
     */
    fun swapItems(prev: Int, curr: Int) {
        try {
            if (bitmaps.isNotEmpty() && checkIndexOutOfBound(bitmaps, prev) && checkIndexOutOfBound(bitmaps, curr)) {
                // Reads bitmaps[curr]; the also block writes the old prev entry into curr, and the
                // value it returns is then assigned to prev.
                bitmaps[prev] = bitmaps[curr].also { bitmaps[curr] = bitmaps[prev] }
            }
            if (filters.isNotEmpty() && checkIndexOutOfBound(filters, prev) && checkIndexOutOfBound(filters, curr)) {
                filters[prev] = filters[curr].also { filters[curr] = filters[prev] }
            }
            if (colorFilters.isNotEmpty() && checkIndexOutOfBound(colorFilters, prev) && checkIndexOutOfBound(colorFilters, curr)) {
                colorFilters[prev] = colorFilters[curr].also { colorFilters[curr] = colorFilters[prev] }
            }
            if (hFlips.isNotEmpty() && checkIndexOutOfBound(hFlips, prev) && checkIndexOutOfBound(hFlips, curr)) {
                hFlips[prev] = hFlips[curr].also { hFlips[curr] = hFlips[prev] }
            }
            if (vFlips.isNotEmpty() && checkIndexOutOfBound(vFlips, prev) && checkIndexOutOfBound(vFlips, curr)) {
                vFlips[prev] = vFlips[curr].also { vFlips[curr] = vFlips[prev] }
            }
            if (cropBitmaps.isNotEmpty() && checkIndexOutOfBound(cropBitmaps, prev) && checkIndexOutOfBound(cropBitmaps, curr)) {
                cropBitmaps[prev] = cropBitmaps[curr].also { cropBitmaps[curr] = cropBitmaps[prev] }
            }
            if (rotations.isNotEmpty() && checkIndexOutOfBound(rotations, prev) && checkIndexOutOfBound(rotations, curr)) {
                rotations[prev] = rotations[curr].also { rotations[curr] = rotations[prev] }
            }
            if (adjusts.isNotEmpty() && checkIndexOutOfBound(adjusts, prev) && checkIndexOutOfBound(adjusts, curr)) {
                adjusts[prev] = adjusts[curr].also { adjusts[curr] = adjusts[prev] }
            }
        } catch (e: Exception) {
        }
        listener?.onItemSwapped(prev, curr)
    }

    /**
     * selectPosition(-1) reports the shared fallback builder and a null filter before the view
     * clears its highlight and onClear fires.
     */
    fun clearSelection() {
        selectPosition(-1)
        viewBinding.puzzleView.clearSelectedPiece()
        listener?.onClear()
    }

    fun setBackground(color:Int)
    {
        viewBinding.puzzleView.setBackgroundColor(color)
    }

    /**
     * With a selection this changes that piece's stored builder in place; with none it changes the
     * shared fallback builder, and applyAdjustment then copies it to every piece.
     */
    fun setBrightness(value: Int) {
        val adjust = currentAdjust
        adjust.setBrightnessValue(value)
        // The built filter is also kept in colorFilter, and the bar's progress is kept on the
        // builder.
        colorFilter = adjust.brightness(RangeUtils.mapProgress(value, -100, 100)).build()
        applyAdjustment(colorFilter, adjust)
    }

    fun setContrast(value: Int) {
        val adjust = currentAdjust
        adjust.setContrastValue(value)
        // Contrast progress is mapped into 20..200 before the filter is built; otherwise this
        // follows setBrightness.
        applyAdjustment(adjust.contrast(RangeUtils.mapProgress(value, 20, 200)).build(), adjust)
    }

    fun setSaturation(value: Int) {
        val adjust = currentAdjust
        adjust.setSaturationValue(value)
        // Same pattern as setBrightness, with saturation mapped into -100..100.
        applyAdjustment(adjust.saturation(RangeUtils.mapProgress(value, -100, 100)).build(), adjust)
    }

    fun setTemp(value: Int) {
        val adjust = currentAdjust
        adjust.setTemperatureValue(value)
        // Same pattern, with temperature mapped into -7..7.
        applyAdjustment(adjust.temperature(RangeUtils.mapProgress(value, -7, 7)).build(), adjust)
    }

    /**
     * Removes the index from each list that is long enough and leaves bitmaps untouched; entries
     * after the index move down by one.
     */
    fun removeItem(index: Int) {
        if (checkIndexOutOfBound(colorFilters, index)) colorFilters.removeAt(index)
        if (checkIndexOutOfBound(filters, index)) filters.removeAt(index)
        if (checkIndexOutOfBound(cropBitmaps, index)) cropBitmaps.removeAt(index)
        if (checkIndexOutOfBound(hFlips, index)) hFlips.removeAt(index)
        if (checkIndexOutOfBound(vFlips, index)) vFlips.removeAt(index)
        if (checkIndexOutOfBound(rotations, index)) rotations.removeAt(index)
        if (checkIndexOutOfBound(adjusts, index)) adjusts.removeAt(index)
    }

    /**
     * Writes the same defaults the padding code uses: null, a new GpuFilter, false, 0 and a fresh
     * builder.
     */
    fun resetItem(index: Int) {
        if (checkIndexOutOfBound(colorFilters, index)) colorFilters[index] = null
        if (checkIndexOutOfBound(filters, index)) filters[index] = GpuFilter()
        if (checkIndexOutOfBound(cropBitmaps, index)) cropBitmaps[index] = null
        if (checkIndexOutOfBound(hFlips, index)) hFlips[index] = false
        if (checkIndexOutOfBound(vFlips, index)) vFlips[index] = false
        if (checkIndexOutOfBound(rotations, index)) rotations[index] = 0
        if (checkIndexOutOfBound(adjusts, index)) adjusts[index] = AdjustEvent.AdjustBuilder()
    }

    fun flipHorizontal() {
        toggleHorizontalFlip()
    }

    fun flipVertical() {
        toggleVerticalFlip()
    }

    /**
     * Stores the crop for the selected piece; null is accepted. The view's piece bitmap is
     * replaced before the redraw.
     */
    fun replaceBitmap(bitmap: Bitmap?) {
        val diff = bitmaps.size - cropBitmaps.size
        repeat(diff) { cropBitmaps.add(null) }
        if (checkIndexOutOfBound(cropBitmaps, selectedIndex)) cropBitmaps[selectedIndex] = bitmap
        viewBinding.puzzleView.setFirstTime(false)
        viewBinding.puzzleView.replacePieceBitmap(bitmap, "")
        viewBinding.puzzleView.updateCollage(buildCollageList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Its constructor order ends with vFlipList, after colorFilterList, and buildCollageList
     * passes the lists in that same order.
     */
    data class CollageList(
        val bitmaps: List<Bitmap>,
        val filterList: List<Any?>,
        var hFlipList: List<Boolean>,
        var cropList: List<Bitmap?>,
        var rotateList: List<Int>,
        var colorFilterList: List<ColorFilter?>,
        val vFlipList: List<Boolean>
    )

    companion object {
        /**
         * Returns a new instance with no state; loadCollage or setCollageLayout supplies the
         * images.
         */
        fun create() = CollageFragment()
    }
}
