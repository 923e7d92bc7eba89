/*
 * Runs the free-style collage editor: chosen photos are decoded off the main thread and placed on
 * a free-style frame, with sticker, neon and callout layers above it and a background view
 * beneath. Tool changes go through selectTool, which keeps the editor view model's selectedTool,
 * the tool strip adapter and the tool title in step, while the panel fragments are attached to
 * their containers once in initUi. Fragments and other screens report back through the listener
 * interfaces implemented here, through EventBus events received between onStart and onStop, and
 * through request codes in onActivityResult. Saving hides the controls of every layer, captures
 * the main view on the main thread, writes a PNG on a background thread and then opens the done
 * screen.
 */
package com.dorrelin.freestylecollage

import com.ixrovel.datalibrary.appbase.MANAGE_REQ_CODE
import com.ixrovel.datalibrary.appbase.SELECT_IMAGE_STICKER_REQUEST
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import utils.AssetUtils
import topbar.TopItem as BackgroundItem
import capture.ViewCapture
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import edit.collage.photoeditor.collagemaker.storycreator.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrelin.SingleItemSheet
import com.dorrelin.bg.BackgroundFragment
import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView
import com.dorrelin.collout.CallOutFragment
import com.dorrelin.crop.CropImageViewActivity
import com.dorrelin.imageeditor.EditImageActivity
import com.dorrelin.imageeditor.AddTextFragment as EditTextDialog
import com.dorrelin.imageeditor.base.BaseActivity
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.dorrelin.imageeditor.sticker.ImageStickerFragment
import com.dorrelin.imageeditor.sticker.ManageImageSticker
import com.dorrelin.imageeditor.sticker.StickerFragment
import com.dorrelin.imageeditor.text.TextProperties
import com.dorrelin.imageeditor.tools.ToolType
import com.dorrelin.neons.NeonsPagerFragment
import com.dorrelin.neons.NeonsView
import com.dorrelin.utils.BitmapHolder
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel
import com.ixrovel.datalibrary.imageloader.ImageLoader
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.utils.sortLastModifyDate
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.shop.activity.ShopActivity
import com.ixrovel.shop.network.Url
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.LoaderImage
import com.ixrovel.themelibrary.RateUs
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeModel
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.showNetworkSheet
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.getRobotoMedium
import com.ixrovel.themelibrary.extensions.getTypeFaceRobotoBold
import com.ixrovel.themelibrary.extensions.setScrollPositionOfRecyclerView

import app.binding.FreeStyleCollageBinding
import n5.EditorViewModel
import editor.FrameHelper
import com.dorrelin.imageeditor.tools.ToolsAdapter as EditToolAdapter
import emoji.EmojiAdapter
import wg.FilterItem
import filters.scale
import gallery.GalleryAdapter
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ja.burhanrashid52.photoeditor.ImageFilter.FiltersListFragment

import java.io.File
import java.io.FileOutputStream
import collage.CollageStorage
import collage.CollageUtils
import com.ixrovel.themelibrary.DoneActivity
import com.ixrovel.themelibrary.MediaScanner
import utils.FileUtils
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import loaders.FileBitmapLoader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sticker.DrawableSticker
import sticker.Sticker
import sticker.StickerView
import sticker.TextSticker

class FreeStyleCollageActivity : BaseActivity(), Observer<List<MediaStoreData>?>,
    GalleryAdapter.GalleryListener, AlbumListCustomView.AlbumClickListener,
    BackgroundFragment.BackgroundListener,
    ImageStickerFragment.OnFragmentInteractionListener, EmojiAdapter.OnEmojiClickListener, StickerView.StickerEventListener,
    TextProperties.TextStyleListener, FiltersListFragment.OnFilterSelectedListener
    ,NeonsView.CalloutsEventListener {

    // Lazily wraps the one_item_sheet view. The frame listener shows it when a photo is reported
    // visible, and taps on the main view, stickers and neons hide it.
    private val oneItemSheet by lazy { OneItemSheet(binding.root.findViewById(R.id.one_item_sheet)) }

    // Index of the sticker last added or tapped. onSingleTapUp compares the tapped index with it
    // to decide between showing the controls and toggling them.
    private var selectedStickerIndex = 0
    // Target of the text style callbacks (font, color, alpha). Each of them acts only when this is
    // a TextSticker.
    private var selectedSticker: Sticker? = null

    private var isRecentEdit = false
    // Typeface given to new and restyled text stickers. It stays null until onFontSelected runs
    // with a text sticker selected.
    private var currentTypeface: Typeface? = null

    // Paths of the chosen photos. They come from the launch intent or from request 255, are
    // replaced by a new empty list when the launch brought none, and lose an entry whenever a
    // photo is removed from the frame.
    private var imagePaths: ArrayList<String>? = null

    private var galleryAdapter: GalleryAdapter? = null

    private val filtersListFragment by lazy {
        FiltersListFragment()
    }
    // Inflated on first access. onCreate hands its root to setContentView, so every later view
    // lookup goes through this same instance.
    private val binding: FreeStyleCollageBinding by lazy {
        FreeStyleCollageBinding.inflate(layoutInflater)
    }
    private val mediaViewModel: MediaStoreViewModel by viewModels()

    private val editorViewModel: EditorViewModel by viewModels()
    // Taps in the tool strip are routed into selectTool.
    private val editToolAdapter by lazy {
        EditToolAdapter({ tool ->
            selectTool(tool)
        }, false)
    }
    private val backgroundFragment by lazy {
        BackgroundFragment()
    }

    private val neonsFragment by lazy {
        NeonsPagerFragment()
    }

    private val stickerFragment by lazy {
        StickerFragment()
    }

    // Text style panel. openTextEditor adds it to textLayout the first time a text sticker is
    // confirmed; it reports font, color and alpha changes back here.
    private var textProperties = TextProperties()

    // Overlay shown when a save starts; saveCollageTask dismisses it on the UI thread whether or
    // not the write succeeded.
    private val loaderImage by lazy {
        LoaderImage(binding.root.findViewById(R.id.m_loader_container))
    }

    // Size given to every text sticker built in openTextEditor and updateTextSticker.
    private var defaultTextSize = 80f



    // Alpha for new text stickers and for color changes. onChangeAlpha stores the last value
    // chosen here, so stickers created later inherit it.
    private var defaultAlpha = 255
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views. A null context is passed through unchanged.
        super.attachBaseContext(if (newBase != null) ViewPumpContextWrapper.wrap(newBase) else null)
    }

    private fun setPireIcon() {
        // The premium badge is visible only when AssetUtils reports no premium. The click listener
        // that opens billing is set in both cases.
        if (!AssetUtils.isPremium()) {
            findViewById<View>(R.id.iconPremium).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.iconPremium).visibility = View.GONE
        }
        findViewById<View>(R.id.iconPremium).setOnClickListener {
            launchNewIapBillingActivity()
        }
    }

    private fun hideExitSheet() {

        // Plays push_down_out on the exit sheet and then hides it; showExitSheet does the reverse
        // with push_up_in.
        val slideUp =
            AnimationUtils.loadAnimation(baseContext, R.anim.push_down_out)
        binding.seekbarAdjustColor.rootLayout.animation = slideUp
        binding.seekbarAdjustColor.rootLayout.beGone()

    }

    override fun onChanged(mediaStoreList: List<MediaStoreData>?) {
        // The list is sorted by last modified date before it is shown. The first emission builds
        // the adapter on a four-column grid and gives it imagePaths; later emissions, such as an
        // album switch, only update the existing adapter.
        mediaStoreList.sortLastModifyDate()
        this.galleryAdapter.let { g ->
            if (g == null) {
                galleryAdapter = (GalleryAdapter(this, mediaStoreList, this, imagePaths))
                binding.toolsRecyclerView.layoutManager = (GridLayoutManager(this, 4))
                binding.toolsRecyclerView.adapter = (galleryAdapter)
            } else {
                g.update(mediaStoreList)
            }
        }
    }

    override fun clickedCustomAlbumBucket(bucketId: String) {
        // Choosing an album reloads the gallery through onChanged, closes the album list and
        // resets the button label.
        mediaViewModel.loadAllBucketImages(arrayOf(bucketId)).observe(this, this)
        editorViewModel.albumVisibility.set(false)
        binding.albumButton.text = "Albums"
    }

    override fun clickedCustomAlbumBucketPath(bucketId: String?) {
        // Loads only the images of the chosen bucket, filtered by the image MIME type. The rest
        // matches clickedCustomAlbumBucket.
        mediaViewModel.loadAllMediaType(null, false, false, FILE_MIME_TYPE.IMAGE, bucketId).observe(this, this)
        editorViewModel.albumVisibility.set(false)
        binding.albumButton.text = "Albums"
    }

    // Blocks until every image has been decoded or skipped
    private fun loadBitmaps(
        safePositions: List<String>,
        bitmapPositions: MutableList<Pair<Bitmap, String>>
    ) {
        // The latch starts at one count per path and is counted down once per path (decoded or not) or
        // per OutOfMemoryError. An empty list gives a zero latch, so await returns at once.
        val countDownLatch = CountDownLatch(safePositions.size)
        // A failed decode counts the latch down without adding anything. The list can therefore
        // hold fewer entries than there are paths, and its entries arrive in callback order rather
        // than path order.
        for (imagePath in safePositions) {
            try {
                FileBitmapLoader.loadBitmap(this, imagePath) { bitmap ->
                    bitmap?.let { bitmapPositions.add(Pair(it, imagePath)) }
                    countDownLatch.countDown()
                }
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError thrown while starting a load still counts its path down, so
                // that path cannot hold await open.
                countDownLatch.countDown()
            }
        }
        // collageImageListChangedTask calls this from an IO coroutine, which keeps the wait off
        // the main thread.
        countDownLatch.await()
    }

    private fun openTextEditor() {
        // Opens the text dialog with empty text and color 0. Nothing is added until the user
        // confirms.
        EditTextDialog.showAddTextDialog(
            this@FreeStyleCollageActivity, "", 0
        ).setListener { txt, color ->
            binding.stickerView.addSticker(
                TextSticker(
                    this@FreeStyleCollageActivity
                ).setTextSize(defaultTextSize).setText(txt).setTypeface(currentTypeface)
                    .setTextColor(color).commit().setAlpha(defaultAlpha), 1
            )
            // The style panel is added only once, since adding a fragment that is already added
            // throws; later text stickers reuse the attached panel.
            val transaction = supportFragmentManager.beginTransaction()
            if (!textProperties.isAdded) {
                transaction.add(binding.textLayout.id, textProperties, textProperties.tag)
                transaction.commit()
            }
            // Selecting TEXT here rather than in selectTool means the tool switches only once a
            // text sticker exists.
            editorViewModel.selectedTool.set(ToolType.TEXT)
            editToolAdapter.setSelectedTool(ToolType.TEXT)
            binding.toolNameText.text = editToolAdapter.currentToolName()
        }
    }

    // Loads an item opened from the shop and applies it according to its type
    private fun handleRemoteItem(url: String?, type: String?, nameId: String?) {
        // When both type and nameId are set, the url is also tried as a hex background color.
        // setBackgroundFromHex ignores values that do not parse, so an ordinary URL changes
        // nothing here.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(nameId)) {
            Handler(Looper.getMainLooper()).post {
                setBackgroundFromHex(url)
            }
        }
        // The image is requested with an Authorization header taken from ThemeUtils and is cached
        // on disk under DiskCacheStrategy.ALL.
        val glideUrl = GlideUrl(
            Url.getAuthorizationUrl(url),
            LazyHeaders.Builder().addHeader("Authorization", ThemeUtils.authorization).build()
        )
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(glideUrl)
            .listener(BitmapLoadListener()).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Results that arrive after the activity has died, or that carry no type, are
                    // dropped. Type names are compared ignoring case.
                    if (ThemeUtils.getActivityIsAlive(this@FreeStyleCollageActivity) && !TextUtils.isEmpty(type)) {
                        if (type.equals("STICKER", true)) {
                            // Stickers and neons travel through EventBus, so they reach
                            // onStickerClick and onAddNeonItem only while this activity is
                            // registered, between onStart and onStop.
                            EventBus.getDefault().post(Event.Sticker(resource))
                            stickerFragment.showLoader(false)
                            stickerFragment.onRemoteItemLoaded(url, nameId)
                        } else if (type.equals(EditImageActivity.NEONS_CATEGORY, true)) {
                            EventBus.getDefault().post(Event.Neons(resource))
                            neonsFragment.setLoaded(false)
                            neonsFragment.loadCategory(url, nameId)
                        } else if (type.equals("BACKGROUND", true)) {
                            // Background results are posted to the main looper, then applied to
                            // the background view, and the panel is scrolled to nameId.
                            Handler(Looper.getMainLooper()).post {
                                onBitmapSetInBackground(resource)
                                backgroundFragment.shouldScroll = true
                                backgroundFragment.scrollToName(nameId)
                            }
                        }
                    }
                }
            })
    }

    private fun setBackgroundFromHex(color: String?) {
        try {
            // Prefixes # before parsing, so "ff0000" becomes red. Any parse failure is swallowed,
            // including a null value, which the template turns into "#null".
            val parsedColor = Color.parseColor("#$color")
            OnClickBackground(parsedColor)
        } catch (_: Throwable) {
        }
    }

    private fun updateCalloutSticker(txt: String, color: Int) {
        (binding.calloutsView.currentSticker as? TextSticker)?.apply {
            // Only a callout that is a TextSticker is edited and swapped back in. The controls,
            // the panel refresh and the CALLOUTS tool selection happen regardless.
            binding.calloutsView.replace(setTextColor(color).setText(txt).commit())
        }
        binding.calloutsView.setControlsVisible(true, true)
        if (calloutFragment.isAdded) {
            calloutFragment.updateSelectedCallout()
        }
        editorViewModel.selectedTool.set(ToolType.CALLOUTS)
        editToolAdapter.setSelectedTool(ToolType.CALLOUTS)
        binding.toolNameText.text = editToolAdapter.currentToolName()
    }

    private fun updateTextSticker(txt: String, color: Int) {
        // Builds a fresh TextSticker with the current typeface, size and alpha, and replaces the
        // current sticker with it instead of editing it in place.
        binding.stickerView.replace(
            TextSticker(this).setTypeface(currentTypeface).setTextColor(color)
                .setTextSize(defaultTextSize).setText(txt).commit().setAlpha(defaultAlpha)
        )
        binding.stickerView.setControlsVisible(true, true)
        editorViewModel.selectedTool.set(ToolType.TEXT)
        editToolAdapter.setSelectedTool(ToolType.TEXT)
        binding.toolNameText.text = editToolAdapter.currentToolName()
    }

    private fun selectTool(toolType: ToolType) {
        // TEXT and GALLERY leave the selected tool unchanged here. GALLERY finishes the activity,
        // and TEXT is selected only after the dialog in openTextEditor is confirmed.
        if (toolType != ToolType.TEXT && toolType != ToolType.GALLERY) {
            editorViewModel.selectedTool.set(toolType)
            editToolAdapter.setSelectedTool(toolType)
            binding.toolNameText.typeface = Typeface.DEFAULT_BOLD
            binding.toolNameText.text = editToolAdapter.currentToolName()
        }
        when (toolType) {
            ToolType.GALLERY -> finish()

            // STICKER and EMOJI share one panel and differ only in the tab opened, 0 or 1.
            ToolType.STICKER -> stickerFragment.selectTab(0)
            ToolType.EMOJI -> stickerFragment.selectTab(1)
            ToolType.TEXT -> {
                openTextEditor()
            }

            ToolType.BACKGROUND -> {
                // Restyles the two labels so that the background label looks active: bold, blue
                // and 18sp with the blue_stick drawable below it, while the gallery label becomes
                // plain black 16sp.
                binding.galleryLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.galleryLabel.getRobotoMedium()
                binding.labelName.getTypeFaceRobotoBold()
                binding.labelName.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.blue_stick)
                )
                binding.labelName.setTextColor(ContextCompat.getColor(this, R.color.collage_blue_color))
                binding.galleryLabel.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.galleryLabel.textSize = 16f
                binding.labelName.textSize = 18f
            }
            else -> {
                // Every other tool, NONE included, closes the callouts panel if it is showing.
                // STICKER, EMOJI, TEXT and BACKGROUND leave it as it is.
                hideCalloutsIfVisible()
            }
        }
    }

    private val calloutFragment by lazy {
        CallOutFragment()
    }

    private fun resetToGallery() {
        // The pos 0 branch clears the background. All four layers and both selections are then
        // emptied, and GALLERY is selected, which finishes the activity; the gallery reload is
        // requested after that.
        onClickBlurBackGroundItem(0)
        binding.mFreeStyleView.clearAll()
        binding.neonsView.clearAll()
        binding.calloutsView.clearAll()
        binding.stickerView.clearAll()
        binding.mFreeStyleView.clearSelection()
        galleryAdapter?.clearSelection()
        selectTool(ToolType.GALLERY)
        mediaViewModel.loadAllBucketImages(null).observe(this, this)
    }

    private fun setBackgroundFragment() {
        catchException {
            // Replacing, rather than adding, keeps a single background panel in its container. The
            // activity becomes its listener before the commit.
            supportFragmentManager.beginTransaction().replace(binding.backgroundLayout.id, backgroundFragment.also {
                it.listener = this@FreeStyleCollageActivity
            }).commit()
        }
    }

    private fun setCalloutsFragment() {
        catchException {
            supportFragmentManager.beginTransaction().replace(binding.calloutLayout.id, calloutFragment.also {
                // Font picks in the callouts panel reach applyTypeface through
                // CalloutsFragmentListener.
                it.setCalloutListener(CalloutsFragmentListener(this@FreeStyleCollageActivity))
            }).commit()
        }
    }

    private fun applyTypeface(typeface: Typeface?) {
        try {
            (binding.calloutsView.currentSticker as? TextSticker)?.apply {
                setTypeface(typeface).commit()
                binding.calloutsView.replace(this)
                binding.calloutsView.invalidate()
            }
        } catch (e: Throwable) {
        }
    }

    override fun onFontSelected(typeface: Typeface) {
        (selectedSticker as? TextSticker?)?.also {
            it.setTypeface(typeface)
            binding.stickerView.replace(selectedSticker)
            binding.stickerView.invalidate()
            currentTypeface = typeface
        }
    }

    // Set in onCreate and cleared once a launch category has been handled.
    private var isLaunching = false

    init {
        runCatching {
            try {
                // Loads NativeImageProcessor when the activity is constructed, before onCreate
                // runs. A missing library is ignored and construction carries on.
                System.loadLibrary("NativeImageProcessor")

            } catch (e: UnsatisfiedLinkError) {

            }
        }
    }

    private fun setFilterFragment() {
        try {
            filtersListFragment.setListener(this)
            // Added with the tag "filter" instead of replaced, and the activity is set as its
            // listener first. Any failure is ignored.
            supportFragmentManager.beginTransaction()
                .add(binding.filterLayout.id, filtersListFragment, "filter").commit()
        } catch (e: Exception) {
        }
    }

    private fun setNeonsFragment() {
        catchException {
            supportFragmentManager.beginTransaction().replace(binding.neonsLayout.id, neonsFragment).commit()
        }
    }

    private fun setStickerFragment() {

        catchException {
            supportFragmentManager.beginTransaction().replace(binding.stickerLayout.id, stickerFragment).commit()
        }

        // The listeners are set after the replace is committed. The sticker view reports its
        // events back to this activity.
        stickerFragment.setOnFragmentInteractionListener(this)
        stickerFragment.setOnClickEmoji(this)

        binding.stickerView.setOnStickerEventListener(this@FreeStyleCollageActivity)


    }

    private fun showExitSheet() {

        val animation = AnimationUtils.loadAnimation(baseContext, R.anim.push_up_in)
        binding.seekbarAdjustColor.rootLayout.animation = animation
        binding.seekbarAdjustColor.rootLayout.beVisible()

    }

    private fun initUi() {
        binding.apply {
            // Attaches every panel fragment and the seekbar listeners before any click handler is
            // wired. onCreate calls this after the first collageImageListChanged.
            setBackgroundFragment()
            setCalloutsFragment()
            setNeonsFragment()
            setStickerFragment()
            setFilterFragment()
            setSeekbarListener()
            stickerView.hideAll()

            binding.seekbarAdjustColor.continueButton.onClick {
                hideExitSheet()
                // Continue closes the sheet and, when photos are present, drops back to no tool
                // and closes callouts.
                if (editorViewModel?.emptyState?.get() == false) {
                    editorViewModel.selectedTool.set(ToolType.NONE)
                    hideCalloutsIfVisible()
                }
            }

            // A tap on the background hides the controls of every layer.
            backgroundOfCollage.onClick {
                mFreeStyleView.setControlsVisible(false, false)
                stickerView.setControlsVisible(false, false)
                neonsView.setControlsVisible(false, false)
                calloutsView.setControlsVisible(false, false)
            }
            mFreeStyleView.iFreeStyleCollageEventListener = FreeStyleCollageEventListener(this, this@FreeStyleCollageActivity)

            // Adding or tapping a neon hides the frame and sticker controls; clicking a neon also
            // hides the callout controls and the photo sheet.
            neonsView.iNeonsEventListener = object : NeonsView.NeonsEventListener {
                override fun onSingleTap() {
                    mFreeStyleView.setControlsVisible(false, false)
                    stickerView.setControlsVisible(false, false)
                }

                override fun onStickerAdded2() {
                    mFreeStyleView.setControlsVisible(false, false)
                    stickerView.setControlsVisible(false, false)
                }

                override fun onStickerClicked2() {
                    binding.mFreeStyleView.setControlsVisible(false, false)
                    binding.calloutsView.setControlsVisible(false, false)
                    binding.stickerView.setControlsVisible(false, false)
                    oneItemSheet.hide()
                }
            }
            mFreeStyleMainView.onClick {
                oneItemSheet.hide()
            }
            textProperties.setListener(this@FreeStyleCollageActivity)
            albumListView.observeAlbums()
            albumListView.setAlbumClickListener(this@FreeStyleCollageActivity)
            albumButton.onClick {
                // Toggles the album list's visibility flag.
                editorViewModel?.albumVisibility?.let { it.set(!it.get()) }
            }

            editToolLayout.toolRecyclerView.adapter = editToolAdapter

            // Both down buttons first let isClosedBackground consume the tap. Otherwise they drop
            // to no tool and close callouts.
            downEditButton.onClick {
                if (isClosedBackground()) return@onClick
                editorViewModel.selectedTool.set(ToolType.NONE)
                hideCalloutsIfVisible()
            }
            downButton.onClick {
                if (isClosedBackground()) return@onClick
                editorViewModel.selectedTool.set(ToolType.NONE)
                hideCalloutsIfVisible()
            }
            galleryLabel.onClick {
                selectTool(ToolType.GALLERY)
            }

            labelName.onClick {
                selectTool(ToolType.BACKGROUND)
            }

            // Recreate finishes with imagePaths intact, while discard clears the list first.
            seekbarAdjustColor.recreateAlbumButton.onClick {
                finish()
            }
            seekbarAdjustColor.discardButton.onClick {
                imagePaths?.clear()
                hideExitSheet()
                finish()
            }

            binding.seekbarAdjustColor.rootLayout.onClick {
                hideExitSheet()
            }

            setPireIcon()
            toolbarBinding.toolbarIcon.onClick {
                onBackPressed()
            }
            toolbarBinding.saveButton.onClick {

                // Every layer's controls are hidden before the capture so that no handles are
                // drawn into the image. The capture runs on the main thread, and only the file
                // write moves to a background thread.
                loaderImage.show()
                mFreeStyleView.setControlsVisible(false, false)
                stickerView.setControlsVisible(false, false)
                neonsView.setControlsVisible(false, false)
                calloutsView.setControlsVisible(false, false)
                val b = ViewCapture.capture(mFreeStyleMainView)
                executeOnBackGroundThread {
                    saveCollageTask(b, this@FreeStyleCollageActivity)
                }

            }
        }

    }

    private fun isClosedBackground(): Boolean {
        // Consumes a close while a background category is open. onClickTopItem writes that item's
        // title into the tool name and puts a cross on the button. The first close restores the
        // tool name and the down icon and returns true; a second close finds the names equal and
        // returns false.
        if (binding.backgroundLayout.visibility == View.VISIBLE && binding.toolNameText.text.toString() != editToolAdapter.currentToolName()) {
            binding.toolNameText.text = editToolAdapter.currentToolName()
            binding.downEditButton.setImageResource(R.drawable.ic_down_outline)
            return true
        }
        return false
    }



    private fun setSeekBarText(
        seekBar: SeekBar?,
        progress: Int,
        div: Float,
        mSeekBarText: TextView
    ) {

        if (seekBar != null) {
            // The label shows progress relative to the bar's midpoint, divided by div. For
            // example, with max 200 the midpoint is 100: progress 150 gives -(100-150)/1 = 50,
            // shown as "+50"; progress 30 gives "-70"; and progress 100 gives "0".
            val temp = seekBar.max / 2
            if (progress > temp) {

                mSeekBarText.text =
                    "+" + (-(temp - progress) / div).toInt().toString()

            } else {
                mSeekBarText.text =
                    (-(temp - progress) / div).toInt().toString()

            }
        }

    }

    private fun setSeekbarListener() {

        // Each bar only updates its label while it moves and applies its effect when the drag
        // stops. The progress goes through scale with that effect's bounds: brightness and
        // saturation -100..100, contrast 20..200, temperature -7..7.
        binding.optionsCloseCollageBar.redSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, binding.optionsCloseCollageBar.brightnessCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.mFreeStyleView.setBrightness(seekBar.progress.scale(-100, 100))
            }
        })
        binding.optionsCloseCollageBar.greenSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, binding.optionsCloseCollageBar.contrastCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.mFreeStyleView.setContrast(seekBar.progress.scale(20, 200))
            }
        })
        binding.optionsCloseCollageBar.blueSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, binding.optionsCloseCollageBar.saturationCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.mFreeStyleView.setSaturation(seekBar.progress.scale(-100, 100))
            }
        })
        binding.optionsCloseCollageBar.alphaSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, binding.optionsCloseCollageBar.tempCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.mFreeStyleView.setTemp(seekBar.progress.scale(-7, 7))
            }
        })

    }

    private fun hideCalloutsIfVisible() {
        try {
            // Closes the callouts panel only when its fragment is added and its container is
            // visible. Errors are ignored.
            if (calloutFragment.isAdded && binding.calloutLayout.visibility == View.VISIBLE) {
                calloutFragment.hideCallouts()
            }
        } catch (e: Throwable) {
        }
    }

    override fun onTextStickerEdit(text: TextSticker) {
        text?.also {
            // A callout text edit opens the dialog with the callout's own text and color, and the
            // result goes back through updateCalloutSticker.
            EditTextDialog.showAddTextDialog(
                this, it.text ?: "", it.color
            ).setListener { txt, color ->
                updateCalloutSticker(txt, color)
            }
        }
    }

    override fun onDeleteConfirmed(delete: Uri?) {
    }

    override fun onRemoveConfirmed(element: Uri?) {
    }


    // Adapter click listener

    override fun collageImageListChanged(positions: ArrayList<String>?) {
        // The frame is cleared at once. With at least one path, the first image is loaded straight
        // into the frame and its bitmap also seeds the background panel. The whole list, the first
        // photo included, is then decoded and placed by collageImageListChangedTask.
        binding.mFreeStyleView.clearAll()
        binding.mFreeStyleView.clearSelection()
        if (!positions.isNullOrEmpty()) {
            val firstImagePath = positions.get(0)
            val firstImageFile = firstImagePath?.let {
                File(it)
            }
            val uri = Uri.fromFile(firstImageFile)
            ImageLoader(uri, binding.mFreeStyleView) {
                backgroundFragment.setInitBimap(it)
            }.execute()
        }
        Log.d("DELETE_PATH_FREESTYLE", positions?.size?.toString() + "")
        // emptyState becomes true for a null or empty list and false otherwise.
        editorViewModel.emptyState.set(positions.isNullOrEmpty())
        lifecycleScope.launch(Dispatchers.IO) {
            collageImageListChangedTask(positions, this@FreeStyleCollageActivity)
        }
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {


    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {
        // A flip event on a text sticker opens the text dialog with its text and color, and the
        // result replaces it through updateTextSticker. Other stickers are ignored.
        val textSticker = sticker as? TextSticker ?: return
        EditTextDialog.showAddTextDialog(
            this, textSticker.text!!, textSticker.color
        ).setListener { text, color ->
            updateTextSticker(text, color)
        }
    }

    override fun onStickerDeleted(sticker: Sticker) {
        (sticker as? TextSticker?)?.also {
            binding.stickerView.setControlsVisible(false, false)
            if (it.isEditable())
                return@also
            selectTool(ToolType.NONE)
            hideCalloutsIfVisible()
        }
    }

    override fun onStickerAdded(sticker: Sticker) {
        // Assumes a new sticker is appended last, so its index is the count minus one.
        selectedStickerIndex = binding.stickerView.stickerCount - 1
        selectedSticker = sticker
        binding.neonsView.setControlsVisible(false, false)
        binding.mFreeStyleView.setControlsVisible(false, false)
        binding.calloutsView.setControlsVisible(false, false)
        (sticker as? TextSticker?)?.also {
            // When the style panel is attached, it takes on the style of the new or clicked text
            // sticker.
            if (textProperties.isAdded)
                textProperties.applyStickerStyle(it)
        }
    }

    override fun onStickerClicked(sticker: Sticker) {
        selectedSticker = sticker
        binding.stickerView.onStickerClicked(sticker)
        oneItemSheet.hide()
        (sticker as? TextSticker?)?.also {
            if (textProperties.isAdded)
                textProperties.applyStickerStyle(it)
        }
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        binding.stickerView.onStickerTouchedDown(sticker)
        oneItemSheet.hide()
    }

    override fun onSingleTapUp(stickerIndex: Int, handlingSticker: Sticker?) {
        // Tapping a different sticker shows its controls and records its index. Tapping the same
        // one again toggles the controls: when both border and icons are shown they are hidden,
        // otherwise both are shown. The other three layers always lose their controls.
        if (selectedStickerIndex != stickerIndex) {
            binding.stickerView.setControlsVisible(true, true)
            selectedStickerIndex = stickerIndex
        } else if (selectedStickerIndex == stickerIndex) {
            if (binding.stickerView.isBorderShown()
                && binding.stickerView.isIconsShown()
            )
                binding.stickerView.setControlsVisible(false, false)
            else
                binding.stickerView.setControlsVisible(true, true)

        }
        binding.neonsView.setControlsVisible(false, false)
        binding.mFreeStyleView.setControlsVisible(false, false)
        binding.calloutsView.setControlsVisible(false, false)
    }

    override fun onSingleTapConfirmed() {

    }

    override fun onTouchedDown() {
        // A touch on empty space hides the frame, neon and sticker controls; callout controls are
        // left as they are.
        binding.mFreeStyleView.setControlsVisible(false, false)
        binding.neonsView.setControlsVisible(false, false)
        binding.stickerView.setControlsVisible(false, false)

    }


    override fun onStickerReplaced(sticker: Sticker) {
        // Keeps selectedSticker pointing at the replacement, so the style callbacks act on it.
        selectedSticker = sticker
    }

    override fun onBitmapSetInBackground(bitmap: Bitmap) {

        catchException {
            // A bitmap background replaces any color: the color is set to 0, which is transparent,
            // so only the image shows. OnClickBackground does the opposite.
            binding.backgroundOfCollage.setImageBitmap(bitmap)
            binding.backgroundOfCollage.setBackgroundColor(0)
        }

        // Clears the panel's selection marker once the bitmap is applied.
        backgroundFragment.removeSelected()
        Log.d("setbackground45", "set background freestyle 46")
    }


    companion object {

        fun start(activity: AppCompatActivity?, rq: Int, list: ArrayList<String>?) {
            // A null activity starts nothing. The list travels as the "imagePaths" extra, which
            // onCreate reads back.
            if (activity != null) {
                val intent = Intent(activity, FreeStyleCollageActivity::class.java)
                intent.putExtra("imagePaths", list)
                activity.startActivityForResult(intent, rq)
            }
        }

        fun startWithIntent(activity: AppCompatActivity, intent:Intent,rq: Int) {
            // Starts the caller's own intent as is, so any extras it needs must already be set.
            activity.startActivityForResult(intent, rq)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first lets isClosedBackground consume the press, then toggles the exit sheet.
        if (isClosedBackground()) return
        if (binding.seekbarAdjustColor.rootLayout.visibility == View.VISIBLE) {
            hideExitSheet()
        } else {
            showExitSheet()
        }
    }

    override fun OnClickBackground(color: Int) {
         // A color background clears any image through setImageResource(0), then clears the
         // panel's selection marker.
         catchException {
             binding.backgroundOfCollage.setBackgroundColor(color)
             binding.backgroundOfCollage.setImageResource(0)
         }
        backgroundFragment.removeSelected()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 255 with OK replaces imagePaths with the returned list and rebuilds the collage
        // when it is non-empty. It returns early, so none of the handling below runs for it.
        if (requestCode == 255 && resultCode == RESULT_OK) {
            imagePaths = data?.getStringArrayListExtra("imagePaths")
            if (!imagePaths.isNullOrEmpty())
                collageImageListChanged(imagePaths)
            return
        }

        try {
            // Routes by substring in the order bg, sticker, neons, so a value containing both "bg"
            // and "sticker" opens the background tool.
            val dataType = data?.getStringExtra("data_type")
            if (!dataType.isNullOrEmpty()) {
                if (dataType.contains("bg")) {
                    selectTool(ToolType.BACKGROUND)
                } else if (dataType.contains("sticker")) {
                    selectTool(ToolType.STICKER)
                } else if (dataType.contains("neons")) {
                    selectTool(ToolType.NEONS)
                }
            }
        } catch (e: Throwable) {
        }

        // Results for any other request go to every attached fragment. The sticker pick, manage
        // and shop requests go only to the sticker, neon and background panels.
        if (requestCode != SELECT_IMAGE_STICKER_REQUEST && requestCode != MANAGE_REQ_CODE && requestCode != 238) {
            try {
                supportFragmentManager.fragments.forEach { fragment ->
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            } catch (e: Throwable) {
            }
        } else {
            stickerFragment.onActivityResult(requestCode, resultCode, data)
            neonsFragment.onActivityResult(requestCode, resultCode, data)
            backgroundFragment.onActivityResult(requestCode, resultCode, data)
            // Result 76 from one of those three requests opens the shop, which comes back as
            // request 238.
            if (resultCode == 76) {
                startActivityForResult(Intent(this@FreeStyleCollageActivity, ShopActivity::class.java), 238)
            }
        }

        // Request 378 with result 90 resets the editor, which finishes it through
        // selectTool(GALLERY), and shows the rate-us layer with the happy flag set.
        if (requestCode == 378 && resultCode == 90) {
            this.resetToGallery()
            this.selectTool(ToolType.GALLERY)
            RateUs.User_IS_HAPPY_FLAG = true
            RateUs.showRateUsLayer(this)
        }

        if (requestCode == 378) {
            // Any result for request 378 shows the loaded interstitial.
            showLoadedEditInstAd()
        }
        // Request 318 is the crop started by onCropItemTask; the cropped result is read from the
        // shared BitmapHolder.
        if (requestCode == 318 && resultCode == RESULT_OK) {
            val croppedBitmap = BitmapHolder.getBitmap()
            binding.mFreeStyleView.setCroppedBitmap(croppedBitmap)
        }

        // Request 218 is the replace started by OneItemSheet.onReplace; the decoding moves off the
        // main thread.
        if (requestCode == 218 && resultCode == RESULT_OK) {
            executeOnBackGroundThread {
                onActivityResultTask(data,this)
            }

        }
    }

    override fun onFragmentInteraction(bitmap: Bitmap, path: String?) {
        // The path is ignored, and the bitmap is added to the sticker layer as a drawable sticker.
        catchException {
            val imgSticker: Drawable = BitmapDrawable(resources, bitmap)
            binding.stickerView.addSticker(DrawableSticker(imgSticker))

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStickerData(event: Event.StickerUpdate?) {
        try {
            // A named update refreshes the sticker categories and neons. A null or empty name
            // makes the sticker panel observe all stickers again and resets the neon refresh flag.
            // Each step runs only while the activity is alive and its fragment is attached.
            if (event?.eventName.isNullOrEmpty().not()) {
                if (ThemeUtils.getActivityIsAlive(this) && stickerFragment.isAdded) {
                    stickerFragment.refreshCategories()
                }
                if (ThemeUtils.getActivityIsAlive(this) && neonsFragment.isAdded) {
                    neonsFragment.refreshNeons()
                }
            } else {
                if (ThemeUtils.getActivityIsAlive(this) && stickerFragment.isAdded) {
                    stickerFragment.observeAllStickers()
                }
                if (ThemeUtils.getActivityIsAlive(this) && neonsFragment.isAdded) {
                    neonsFragment.resetRefreshFlag()
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStickerClick(bitmap: Event.Sticker) {
         catchException {
            // Receives stickers posted by handleRemoteItem or by other senders and adds each as a
            // drawable sticker while the activity is alive.
            if (ThemeUtils.getActivityIsAlive(this)) {
                val imgSticker: Drawable = BitmapDrawable(resources, bitmap.bitmap)
                binding.stickerView.addSticker(DrawableSticker(imgSticker))
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddNeonItem(bitmap: Event.Neons) {
        catchException {
            if (ThemeUtils.getActivityIsAlive(this)) {
                // Receives neon bitmaps posted through EventBus and adds them to the neon layer
                // while the activity is alive.
                binding.neonsView.addBitmapSticker(bitmap.bitmap)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickCallouts(callouts: Event.Callouts?) {
        try {
            if (ThemeUtils.getActivityIsAlive(this)) {
                // A replace event restyles the current callout only when it is text, taking the
                // font color from the event and both of its bitmaps as backgrounds. A non-replace
                // event adds a new callout. A bad color string throws inside the try and is
                // swallowed, which also skips hiding the frame controls.
                val isReplaceText = callouts?.isReplace == true
                if (isReplaceText) {
                    val currentSticker = binding.calloutsView.currentSticker
                    val res = getResources()
                    if (currentSticker is TextSticker) {
                        val backgroundDrawable = BitmapDrawable(res, callouts!!.bitmap)
                        val overlayDrawable = BitmapDrawable(res, callouts.overlayBitmap)
                        binding.calloutsView.replace(
                            currentSticker
                                .setTextColor(Color.parseColor(callouts.fontColor))
                                .setBackgroundDrawables(backgroundDrawable, overlayDrawable)
                                .commit()
                        )
                    }
                } else callouts?.let(binding.calloutsView::addCalloutsSticker)
                binding.mFreeStyleView.setControlsVisible(false, false)
            }
        } catch (_: Throwable) {
        }
    }

    override fun onStart() {
        super.onStart()
         catchException {
             // Registration is tied to onStart and onStop, so events posted while the activity is
             // stopped are not delivered to it.
             EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
         catchException {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onEmojisClick(emojiUnicode: String) {
        // An emoji becomes a text sticker at a fixed size of 80, flagged as an emoji, and does not
        // use the current typeface or alpha.
        binding.stickerView.addSticker(
            TextSticker(this).setText(emojiUnicode)
                .setTextSize(80f).commit().setEmoji(true),
            1
        )
    }

    private fun launchNewIapBillingActivity() {
        try {
            // When offline, only the network sheet is shown. Otherwise the default IAP parameters
            // are read from assets on a background thread and billing is launched with request
            // 10000. Failures are ignored.
            if (!ThemeUtils.isDeviceOnline(this)) {
                this.showNetworkSheet()
                return
            }
            executeOnBackGroundThread {
                try {
                    val paramsStr =
                        AssetUtils.getString(this, "IapDefaultJsonData")
                    IapNewBillingActivity.launch(
                        this@FreeStyleCollageActivity,
                        10000,
                        IapNewBillingActivity.Params(paramsStr)
                    )
                } catch (e: Exception) {
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun onSelectImageActivity() {
        // The picked image comes back under SELECT_IMAGE_STICKER_REQUEST and is handled by the
        // three-panel branch of onActivityResult.
        SelectImageActivity.startForResult(this, SELECT_IMAGE_STICKER_REQUEST, true)
    }

    override fun openManageActivity() {
        ManageImageSticker.start(this, MANAGE_REQ_CODE)
    }

    override fun onClickTopItem(backgroundItem: BackgroundItem) {
        // The title written here makes the tool name differ from the adapter's, which is how
        // isClosedBackground knows a category is open.
        binding.toolNameText.text = backgroundItem.title
        binding.downEditButton.setImageResource(R.drawable.ic_cross)
    }

    override fun onFilterSelected(filter: xf.Filter) {


        // Both filter overloads wrap their filter in a FilterItem and apply it to the frame.
        binding.mFreeStyleView.applyFilter(FilterItem(filter))

    }

    override fun onFilterSelected(filter: zg.GpuFilter?) {
        binding.mFreeStyleView.applyFilter(FilterItem(filter))
    }

    override fun onClickBlurBackGroundItem(pos: Int) {
        Log.d("setbackground45","set background freestyle 1")
        // pos 0 clears both the background color and the image. pos 1 asks the panel to blur,
        // which comes back through the radius overload. Other values do nothing.
        if (pos == 0) {
            binding.backgroundOfCollage.setBackgroundColor(0)
            binding.backgroundOfCollage.setImageResource(0)
            Log.d("setbackground45","set background freestyle 2")
        } else if (pos == 1) {
            backgroundFragment.blurBackgroundWork()
            Log.d("setbackground45","set background freestyle 3")
        }
    }

    override fun onClickBlurBackGroundItem(radius: Int, bitmap: Bitmap?) {
        // A radius above 4 blurs asynchronously with HokoBlur; a failed blur is ignored. A radius
        // of 4 or less shows the bitmap unblurred, so radius 3 sets the raw image, and a null
        // bitmap then changes nothing.
        if (radius > 4) {
            com.hoko.blur.HokoBlur.with(this@FreeStyleCollageActivity).radius(radius)
                .scheme(1003).mode(2)
                .sampleFactor(2f)
                .forceCopy(false)
                .needUpscale(true)
                .asyncBlur(bitmap, object : com.hoko.blur.task.AsyncBlurTask.Callback {
                    override fun onBlurSuccess(outBitmap: Bitmap) {
                        catchException {
                            onBlurSuccessTask(this@FreeStyleCollageActivity, outBitmap)
                        }
                    }

                    override fun onBlurFailed(error: Throwable) {
                    }
                })
        } else if (bitmap != null) {
            catchException {
                binding.backgroundOfCollage.setImageBitmap(bitmap)
                binding.backgroundOfCollage.setBackgroundColor(0)
            }
        }

    }

    override fun onClickColorChange(integer: Int?) {
        (selectedSticker as? TextSticker?)?.apply {
            setTextColor(integer!!).setAlpha(defaultAlpha).setTypeface(currentTypeface)
            binding.stickerView.replace(selectedSticker)
            binding.stickerView.invalidate()
        }
    }

    override fun onChangeAlpha(alpha: Int?) {
        (selectedSticker as? TextSticker?)?.apply {
            setAlpha(alpha!!).setTypeface(currentTypeface)
            binding.stickerView.replace(selectedSticker)
            binding.stickerView.invalidate()
            defaultAlpha = alpha
        }
    }

    private fun setThemeColor(themeModel: ThemeModel) {
        try {
            // The light theme uses white surfaces, a transparent frame and a white status bar. The
            // dark theme uses main_bg_d for the root, the frame and the status bar. Both clear the
            // translucent status flag so the status bar color takes effect. Errors are ignored.
            if (themeModel.isLightTheme) {
                binding.rootFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white))
                binding.mFreeStyleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                binding.editMenuLayout.setBackgroundResource(R.drawable.second_half_round_corner_light)
                binding.editToolLayout.toolsContainer.setBackgroundResource(R.drawable.second_half_round_corner_light)
                binding.seekbarAdjustColor.exitBackground.setBackgroundResource(R.drawable.second_half_round_corner_light)
                window.run {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = resources.getColor(R.color.white)
                }

            } else {
                binding.rootFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d))
                binding.editMenuLayout.setBackgroundResource(R.drawable.top_half_round_corner)
                binding.seekbarAdjustColor.exitBackground.setBackgroundResource(R.drawable.bottom_nav_rounded_corner_dark)
                binding.mFreeStyleView.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d))
                binding.editToolLayout.toolsContainer.setBackgroundResource(R.drawable.second_half_round_corner)
                window.run {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = resources.getColor(com.ixrovel.themelibrary.R.color.main_bg_d)
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeModel = RemotConfigUtils.getThemeModel(this)
        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(themeModel)
        setContentView(binding.root)
        showLoadedEditInstAd()
        setThemeColor(themeModel)
        // A new interstitial is loaded only when none is already held in the singleton.
        if (EntryInterstitialSingletone.mInterstitialAd == null) {
            this.loadInterstitialAdEditAd()
        }
        loadAds()
        isLaunching = true
        binding.editorViewModel = editorViewModel
        val temp = intent.getStringArrayListExtra("imagePaths")
        this.imagePaths = temp
        // An empty launch keeps a fresh list in imagePaths, and the collage is built only when
        // paths arrived.
        val fromEmptyState = temp.isNullOrEmpty()
        if (!fromEmptyState)
            collageImageListChanged(imagePaths)
        else
            imagePaths = ArrayList<String>()

        initUi()

        mediaViewModel.loadAllBucketImages(null)
            .observe(this@FreeStyleCollageActivity, this@FreeStyleCollageActivity)
        binding.calloutsView.iCalloutsEventListener = this
        val category = intent.getStringExtra("category")
        // Launch categories are handled only when a category is given and photos are present.
        if (!category.isNullOrEmpty() && !fromEmptyState) {
            editorViewModel.selectedTool.set(ToolType.NONE)
            binding.mFreeStyleView.setControlsVisible(false, false)
            hideCalloutsIfVisible()
            if (isLaunching) {
                val category = intent.getStringExtra("category")
                val url = intent.getStringExtra("url")
                val type = intent.getStringExtra("type")
                val nameId = intent.getStringExtra("nameId")
                // FILTER opens the filter tool and, when nameId is set, tells the list which
                // filter to apply. NEONS, STICKER and BACKGROUND open their tool and scroll the
                // tool strip to positions 2, 4 and 3. RECENT_EDIT only sets isRecentEdit.
                if (!TextUtils.isEmpty(category) && (category.equals(
                        "FILTER",
                        true
                    ))
                ) {
                    selectTool(ToolType.FILTER)
                    if (!TextUtils.isEmpty(nameId)) {
                        filtersListFragment.setFilterApplied(false)
                        filtersListFragment.setFilterName(nameId)
                    }
                } else if (!TextUtils.isEmpty(category) && (category.equals(
                        "NEONS",
                        true
                    ))
                ) {
                    selectTool(ToolType.NEONS)
                    binding.editToolLayout.toolRecyclerView.setScrollPositionOfRecyclerView(2)
                } else if (!TextUtils.isEmpty(category) && (category.equals(
                        "STICKER",
                        true
                    ))
                ) {
                    selectTool(ToolType.STICKER)
                    binding.editToolLayout.toolRecyclerView.setScrollPositionOfRecyclerView(4)
                } else if (!TextUtils.isEmpty(category) && (category.equals(
                        "BACKGROUND",
                        true
                    ))
                ) {
                    selectTool(ToolType.BACKGROUND)
                    binding.editToolLayout.toolRecyclerView.setScrollPositionOfRecyclerView(3)
                } else if (!TextUtils.isEmpty(category) && (category.equals(
                        "RECENT_EDIT",
                        true
                    ))
                ) {
                    isRecentEdit = true
                }
                // Runs for every non-empty category, FILTER and RECENT_EDIT included; what it
                // loads is chosen by type, not by category.
                handleRemoteItem(url,type,nameId)
            }
            isLaunching = false
        }

        // The frame is set up last, after the photos have been queued and the UI wired.
        FrameHelper.setupFrame(binding.mFreeStyleView)
    }

    inner class OneItemSheet(view: View) :
        SingleItemSheet(view, false, true) {

        override fun onHidden() {

        }

        override fun onShown() {

        }

        override fun onDelete() {

        }

        override fun onBackgroundClick() {

        }

        override fun onReplace() {
            // The picked replacement comes back as request 218 and is decoded by
            // onActivityResultTask.
            SelectImageActivity.startForResult(this@FreeStyleCollageActivity, 218, true)
        }

        override fun onSwap() {

        }

        override fun onFlip(isFlipHorizontally: Boolean) {
            // Flips the frame's selected photo, horizontally or vertically as the sheet reports.
            if (isFlipHorizontally)
                binding.mFreeStyleView.flipHorizontal()
            else
                binding.mFreeStyleView.flipVertical()
        }

        override fun onRotate() {


        }

        override fun onCrop() {
            // The selected bitmap is fetched on a background thread and the crop screen is started
            // from there through onCropItemTask.
            val intent = Intent(this@FreeStyleCollageActivity, CropImageViewActivity::class.java)
            executeOnBackGroundThread {
                onCropItemTask(this@FreeStyleCollageActivity, intent)
            }
        }
    }


    /** The callouts panel's font choice: the typeface goes to the selected callout. */
    private class CalloutsFragmentListener(private val activity: FreeStyleCollageActivity) :
        com.dorrelin.FontAdapter.FontEventListener {
        /**
         * Applies the callouts panel's font pick to the current callout; onFontApply has no
         * effect.
         */
        override fun onTypefaceChanged(typeface: Typeface) = activity.applyTypeface(typeface)

        override fun onFontApply(typeface: Typeface, path: String?) {}
    }

    /** Reports of the photo frame: a shown photo brings up its sheet, the other layers drop their controls. */
    inner class FreeStyleCollageEventListener(
        private val frameBinding: FreeStyleCollageBinding,
        private val activity: FreeStyleCollageActivity
    ) : FreeStyleFrame.FreeStyleCollageEventListener {
        /**
         * A shown photo hides the controls of the other three layers and brings up the photo
         * sheet; a hidden one closes the sheet.
         */
        override fun onVisibilityChanged(isShow: Boolean) {
            if (isShow) {
                frameBinding.stickerView.setControlsVisible(false, false)
                frameBinding.neonsView.setControlsVisible(false, false)
                frameBinding.calloutsView.setControlsVisible(false, false)
                activity.oneItemSheet.show2()
            } else {
                activity.oneItemSheet.hide()
            }
        }

        override fun onStickerRemoved(sticker: Sticker) {
            // Keeps imagePaths and the gallery selection in step with the frame. Removing the last
            // photo sets emptyState.
            activity.imagePaths?.remove(sticker.path)
            activity.galleryAdapter?.unselect(sticker.path)
            activity.oneItemSheet.hide()
            if (frameBinding.mFreeStyleView.stickerCount == 0) activity.editorViewModel.emptyState.set(true)
        }

        override fun onStickerAddedCallback() {
            // Adding a photo hides the controls of the other layers and clears emptyState.
            frameBinding.stickerView.setControlsVisible(false, false)
            frameBinding.neonsView.setControlsVisible(false, false)
            frameBinding.calloutsView.setControlsVisible(false, false)
            activity.editorViewModel.emptyState.set(false)
        }
    }

    /** Writes the captured collage as <millis>.png into the collage folder, then scans it and opens the done screen; a failed save shows its error. */
    private fun saveCollageTask(bitmap: Bitmap?, act: FreeStyleCollageActivity) {
        val saved = runCatching {
            // Files are named by the current time in milliseconds. check throws when compress
            // returns false, and a null bitmap throws as well; either way the failure is caught
            // and its message is shown as a toast.
            val dir = File(CollageUtils.outputPath).apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}.png")
            check(FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) })
            CollageStorage.registerSavedImage(file.absolutePath, act)
            file
        }.onFailure { act.runOnUiThread { Toast.makeText(act, it.message, Toast.LENGTH_SHORT).show() } }.getOrNull()
        // The loader is dismissed in every case. Only a file that exists is scanned into the media
        // store and then opened on the done screen.
        act.runOnUiThread {
            act.loaderImage.dismiss()
            if (saved != null && saved.exists()) {
                MediaScanner(act).scan(saved.absolutePath)
                DoneActivity.goToDoneActivity(act, saved.absolutePath)
            }
        }
    }

    /** Decodes the chosen photos off the main thread, then places them on the frame in the order chosen. */
    private fun collageImageListChangedTask(paths: ArrayList<String>?, act: FreeStyleCollageActivity) {
        // Unreadable paths are dropped before decoding. The synchronized wrapper serializes the
        // adds coming from the loader callbacks.
        val safe = paths.orEmpty().filter { File(it).canRead() }
        val loaded = ArrayList<Pair<Bitmap, String>>()
        act.loadBitmaps(safe, java.util.Collections.synchronizedList(loaded))
        // Restores the chosen order: with safe [a, b, c] and loaded [c, a] (b failed), sorting by
        // index gives [a, c]. Duplicate paths share the index of their first occurrence.
        loaded.sortBy { safe.indexOf(it.second) }
        act.runOnUiThread {
            // The frame is cleared again on the UI thread so the photos added here replace
            // anything placed since.
            act.binding.mFreeStyleView.clearAll()
            loaded.forEach { act.binding.mFreeStyleView.addPhoto(it.first, it.second) }
        }
    }

    /** The replacement photo (request 218) takes the selected photo's place. */
    private fun onActivityResultTask(data: Intent?, act: FreeStyleCollageActivity) {
        // Uses only the path part of the returned URI. A missing path or a failed decode ends the
        // task silently.
        val path = data?.data?.path ?: return
        val bitmap = FileUtils.decodeBitmap(path) ?: return
        act.runOnUiThread {
            act.binding.mFreeStyleView.setCroppedBitmap(bitmap)
        }
    }

    private fun onBlurSuccessTask(act: FreeStyleCollageActivity, bitmap: Bitmap) {
        // Shows the blurred bitmap and sets the color to 0 so that only the image shows.
        act.runOnUiThread {
            act.binding.backgroundOfCollage.setImageBitmap(bitmap)
            act.binding.backgroundOfCollage.setBackgroundColor(0)
        }
    }

    /** Hands the selected photo to the crop screen through BitmapHolder (request 318). */
    private fun onCropItemTask(act: FreeStyleCollageActivity, intent: Intent) {
        // With no photo selected nothing happens. The bitmap is held in BitmapHolder and read back
        // in onActivityResult when request 318 returns OK.
        val bitmap = act.binding.mFreeStyleView.selectedBitmap() ?: return
        BitmapHolder.setBitmap(bitmap)
        intent.putExtra("fromfs", false)
        act.runOnUiThread {
            act.startActivityForResult(intent, 318)
        }
    }
}
