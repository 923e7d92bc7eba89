package com.ixrovel.story.maker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import adjust.AdjustEvent
import com.dorrelin.StickerItems
import com.dorrelin.TextItems
import com.dorrelin.imageeditor.AddTextFragment
import com.dorrelin.imageeditor.text.TextProperties2
import com.google.gson.Gson
import com.ixrovel.story.ItemData
import com.ixrovel.story.RatioType
import com.ixrovel.story.SingleItemSheet
import com.ixrovel.story.StoryDoneActivity
import com.ixrovel.story.data.ImageItems
import com.ixrovel.story.data.Items
import com.ixrovel.story.data.Screen
import com.ixrovel.story.data.ViewDisplayMatrix
import com.ixrovel.story.downloads.DownloadAssertProgress
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.databinding.FragmentStoryMakerBinding
import com.ixrovel.story.showDeleteItem
import com.ixrovel.story.ui.IStoryFrameListener
import com.ixrovel.story.ui.StoryFrame
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.extensions.loadBitmap
import xf.Filter
import zg.GpuFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sticker.DrawableSticker
import sticker.StickerView
import sticker.TextSticker
import java.io.File
import java.io.FileOutputStream

/**
 * One page of the story editor: the template's background, photo cards and foreground
 * (StoryFrame), its stickers and texts (StickerView), and the action sheet of the selected photo.
 * The page's template is taken from ItemData.data when the page is built.
 */
class StoryMakerFragment : Fragment(), TextProperties2.TextPropertiesListener {

    lateinit var item: Items

    /**
     * Set once the user changed anything on the page; the activity saves the project only then.
     */
    var onClickAnyEvent: Boolean = false

    var oneItemSheet: SingleItemSheet? = null

    var newPosterPath: String? = null

    private var binding: FragmentStoryMakerBinding? = null

    private val storyFrame: StoryFrame?
        get() = binding?.mStoryFrame

    private val fromProject by lazy { arguments?.getBoolean("from_project", false) ?: false }

    private val storyMakerActivity: StoryMakerActivity?
        get() = activity as? StoryMakerActivity

    init {
        // The activity hands each page its template through ItemData just before building it; the page
        // edits a copy, so the template list's own item stays as it is.
        ItemData.data?.let { item = Gson().fromJson(Gson().toJson(it), Items::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable(ITEM) as? Items)?.let { item = it }
        // A page opened from a template (not from a saved project) starts the project record that
        // the activity keeps on leaving once something was changed.
        val activity = storyMakerActivity
        if (arguments?.getBoolean("save_data_base_enable", false) == true && activity != null
            && activity.screen == null && this::item.isInitialized) {
            activity.screen = Screen(0, System.currentTimeMillis().toString(), item.postImage, "Story", listOf(item))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::item.isInitialized) outState.putSerializable(ITEM, item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding = FragmentStoryMakerBinding.inflate(inflater, container, false)
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = binding ?: return
        oneItemSheet = ItemSheet(mBinding.mOneItemSheet)
        mBinding.mStoryFrame.setStoryFrameListener(object : IStoryFrameListener {
            override fun onClickAddPhoto(view: View) {
                oneItemSheet?.hide()
                storyMakerActivity?.initViewModel()
            }

            override fun showSheet(size: ImageItems) {
                storyFrame?.selectedLayer(size)
                oneItemSheet?.show()
            }

            override fun onClickBackground() {
                storyFrame?.hideLayer()
                oneItemSheet?.hide()
                storyMakerActivity?.home()
            }
        })
        // Item sizes are percentages of the frame, so the cards are laid out once it has its size.
        mBinding.root.post {
            val frame = binding ?: return@post
            fitRatio(frame)
            frame.mStoryFrame.post {
                ViewDisplayMatrix.setView(frame.mStoryFrame)
                if (this::item.isInitialized) {
                    frame.mStoryFrame.addData(item)
                    addTemplateStickers(frame)
                }
            }
        }
    }

    /**
     * Square pages are 1:1, the others 9:16, centred in the page.
     */
    private fun fitRatio(frame: FragmentStoryMakerBinding) {
        val square = if (fromProject) ItemData.getRatioSquare() else RatioType.isSquare()
        val rootWidth = frame.root.width
        val rootHeight = frame.root.height
        if (rootWidth <= 0 || rootHeight <= 0) return
        var width = rootWidth
        var height = if (square) width else width * 16 / 9
        if (height > rootHeight) {
            height = rootHeight
            width = if (square) height else height * 9 / 16
        }
        listOf(frame.mDecodeFrame, frame.mStoryFrame, frame.mLockView, frame.stickerView).forEach {
            it.layoutParams = FrameLayout.LayoutParams(width, height).apply {
                gravity = android.view.Gravity.CENTER
            }
        }
    }

    /**
     * Locked template stickers go on the lock layer, which takes no edits; the others and the
     * template texts go on the sticker layer.
     */
    private fun addTemplateStickers(frame: FragmentStoryMakerBinding) {
        val context = context ?: return
        item.stickerItemsList.forEach { stickerItem ->
            context.loadBitmap(FileDownloader.getPath(context, stickerItem.path)) { bitmap ->
                val sticker = DrawableSticker(BitmapDrawable(resources, bitmap))
                    .setCustom(false)
                    .setPath(stickerItem.path) as DrawableSticker
                val layer: StickerView = if (stickerItem.lock) frame.mLockView else frame.stickerView
                layer.addSticker(sticker)
                stickerItem.matrix?.let { sticker.matrix.setValues(it) }
                layer.invalidate()
            }
        }
        item.textItemsList.forEach { textItem ->
            val sticker = TextSticker(context)
                .setText(textItem.text)
                .setTextColor(runCatching { Color.parseColor(textItem.textColor) }.getOrDefault(Color.BLACK))
                .setTypeface(context, FileDownloader.getFontPath(context, textItem.fontPath))
                .resizeText()
                .setPath(textItem.fontPath)
            val layer: StickerView = if (textItem.isLock) frame.mLockView else frame.stickerView
            layer.addSticker(sticker)
            textItem.matrix?.let { sticker.matrix.setValues(it) }
            layer.invalidate()
        }
    }

    fun setBrightness(value: Int) {
        onClickAnyEvent = true
        storyFrame?.setBrightness(value)
    }

    fun setContrast(value: Int) {
        onClickAnyEvent = true
        storyFrame?.setContrast(value)
    }

    fun setSaturation(value: Int) {
        onClickAnyEvent = true
        storyFrame?.setSaturation(value)
    }

    fun setTemp(value: Int) {
        onClickAnyEvent = true
        storyFrame?.setTemp(value)
    }

    fun setBackground(color: Int) {
        onClickAnyEvent = true
        storyFrame?.setBackground(color)
        if (this::item.isInitialized) item.bg.color = "#%08X".format(color)
    }

    fun setFilter(filter: Filter) {
        onClickAnyEvent = true
        storyFrame?.setFilter(filter)
    }

    fun setGPUImage(filter: GpuFilter) {
        onClickAnyEvent = true
        storyFrame?.setGPUImage(filter)
    }

    val adjustValues: AdjustEvent.AdjustBuilder?
        get() = storyFrame?.adjustValues

    val filter: Any?
        get() = storyFrame?.filter

    /**
     * 890: a photo picked in the activity's sheet goes into the selected card.
     */
    fun onResult(result: ActivityResult, requestCode: Int) {
        if (requestCode != 890) return
        val uri: Uri = result.data?.data ?: return
        val path = if (uri.scheme == null || uri.scheme == "file") uri.path else uri.toString()
        onClickAnyEvent = true
        storyFrame?.addImage(path)
        oneItemSheet?.hide()
    }

    fun onEmojisClick(sticker: TextSticker, type: Int) {
        onClickAnyEvent = true
        binding?.stickerView?.addSticker(sticker)
    }

    fun onStickerClick(sticker: DrawableSticker) {
        onClickAnyEvent = true
        binding?.stickerView?.addSticker(sticker)
    }

    fun addSticker(sticker: TextSticker) {
        onClickAnyEvent = true
        binding?.stickerView?.addSticker(sticker)
    }

    private val selectedCard
        get() = storyFrame?.itemsList?.find { it.mCardContainer.isSelected }?.mCardContainer

    private val currentText: TextSticker?
        get() = binding?.stickerView?.currentSticker as? TextSticker

    override fun onClickColorChange(color: Int?) {
        color ?: return
        onClickAnyEvent = true
        currentText?.setTextColor(color)
        binding?.stickerView?.invalidate()
    }

    override fun onFontApply(typeface: Typeface, path: String?) {
        onClickAnyEvent = true
        currentText?.setTypeface(typeface)?.setPath(path)
        binding?.stickerView?.invalidate()
    }

    override fun onClickKeyBoard() {
        val sticker = currentText ?: return
        val activity = storyMakerActivity ?: return
        AddTextFragment.showAddTextDialog(activity, sticker.text ?: "", sticker.textColor).setListener { inputText, colorCode ->
            onClickAnyEvent = true
            sticker.setText(inputText).setTextColor(colorCode).resizeText()
            binding?.stickerView?.invalidate()
        }
    }

    override fun onChangeAlpha(alpha: Int?) {
        alpha ?: return
        onClickAnyEvent = true
        currentText?.setAlpha(alpha)
        binding?.stickerView?.invalidate()
    }

    override fun onHome() {
        storyMakerActivity?.goneTextSheet()
    }

    /**
     * Renders the page (cards, foreground and stickers, without the selection frame), writes it as
     * a JPEG under the app's pictures folder, keeps the cards' state in item and opens the done
     * screen. callback runs once the file is written.
     */
    fun saveStory(callback: () -> Unit) {
        val activity = activity ?: return
        val frame = binding ?: return
        catchException {
            oneItemSheet?.hide()
            frame.mStoryFrame.hideLayer()
            val width = frame.mStoryFrame.width
            val height = frame.mStoryFrame.height
            if (width <= 0 || height <= 0) return@catchException
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            frame.mStoryFrame.draw(canvas)
            frame.mLockView.draw(canvas)
            frame.stickerView.draw(canvas)
            updateItem(frame.mStoryFrame)
            onClickAnyEvent = true
            val progress = DownloadAssertProgress(activity).apply {
                createDialog()
                showWithoutProgress()
            }
            val folder = File(FileDownloader.getAppPath(activity) ?: activity.filesDir.absolutePath, "story")
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                val file = runCatching {
                    folder.mkdirs()
                    File(folder, "story_${System.currentTimeMillis()}.jpg").also { out ->
                        check(FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) })
                    }
                }.getOrNull()
                withContext(Dispatchers.Main) {
                    progress.hide()
                    if (file != null && !activity.isFinishing) {
                        newPosterPath = "/story/${file.name}" // under the download folder, as the projects grid reads it
                        callback()
                        StoryDoneActivity.goToStoryDoneActivity(activity, file.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * Each card's position, scale, rotation, filter and adjust values go back into its image item;
     * the texts and stickers of both layers (with their matrix) replace the item's lists.
     */
    private fun updateItem(frame: StoryFrame) {
        if (!this::item.isInitialized) return
        frame.itemsList.forEach { model ->
            model.imageItems.cardMatrix = model.mCardContainer.mImageCard.getCardMatrix()
        }
        val layers = binding?.run { listOf(mLockView, stickerView) } ?: return
        val stickers = layers.flatMap { layer -> layer.stickers.map { it to (layer == layers[0]) } }
        item.textItemsList = stickers.mapNotNull { (s, lock) ->
            (s as? TextSticker)?.run { TextItems(text, if (isEmoji) null else path, null, 0f, 0f, 0f, 0f,
                "#%08X".format(textColor), 1f, 0f, lock, 0, null, null, null, values(matrix)) }
        }
        item.stickerItemsList = stickers.mapNotNull { (s, lock) ->
            (s as? DrawableSticker)?.let { StickerItems(lock, false, 0f, 0f, stickerPath(it), 0f, 0f, 0, values(it.matrix)) }
        }
    }

    private fun values(matrix: Matrix) = FloatArray(9).also { matrix.getValues(it) }

    /**
     * The sticker's picture as a path under the download folder: its own file when it has one,
     * else a copy written to the story folder.
     */
    private fun stickerPath(sticker: DrawableSticker): String {
        sticker.path?.takeIf { File(FileDownloader.getPath(context, it)).isFile }?.let { return it }
        val path = "/story/sticker_${System.nanoTime()}.png"
        File(FileDownloader.getPath(context, path)).apply { parentFile?.mkdirs() }.outputStream().use {
            (sticker.drawable as? BitmapDrawable)?.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        sticker.setPath(path) // a later save of the page finds this file instead of writing another
        return path
    }

    /** A changed page keeps its state in item, which the activity stores as the project on leaving. */
    override fun onStop() {
        super.onStop()
        if (onClickAnyEvent) storyFrame?.let(::updateItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The action sheet of the selected photo.
     */
    private inner class ItemSheet(view: View) : SingleItemSheet(view, false, false) {
        override fun onHideSheet() {
            storyFrame?.hideLayer()
        }

        override fun onDeleteItem() {
            val root = binding?.root as? ViewGroup
            context?.showDeleteItem(root) {
                onClickAnyEvent = true
                storyFrame?.deleteImage()
                storyFrame?.hideLayer()
                hide()
            }
        }

        override fun onSwapItem() {
            // Starts the drag that swaps the photos with the card it is dropped on.
            onClickAnyEvent = true
            selectedCard?.let { storyFrame?.onLongClick(it.mImageCard, it) }
        }

        override fun onFlipItem(horizontal: Boolean) {
            onClickAnyEvent = true
            storyFrame?.setHFlip()
        }

        override fun onRotateItem() {
            onClickAnyEvent = true
            selectedCard?.mImageCard?.run { setGestureDetectorRotate(getCardMatrix().angle + 90f) }
        }

        override fun onCropItem() {
            hide()
            storyMakerActivity?.withFilter()
        }

        override fun onReplaceItem() {
            storyMakerActivity?.initViewModel()
        }

        override fun onShow() {
        }

        override fun onHide() {
        }
    }

    companion object {
        private const val ITEM = "story_item"
    }
}
