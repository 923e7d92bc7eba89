/*
 * Hosts a pager of story pages and sends each edit from its side panels (stickers, emoji,
 * backgrounds, filters, adjust sliders and text) to whichever page is current at that moment.
 * onReady wires the views, loads ads, attaches the sticker, background and filter fragments, and
 * fills the pager from ItemData.dataScreen, or with one new page when that is null. A bottom-sheet
 * dialog lists gallery images from MediaStoreViewModel. The activity observes that LiveData, and a
 * picked image goes back to the current page as an activity result. When the activity is
 * destroyed, if a screen was loaded and the current page reports an edit, it rebuilds a Screen
 * from every page. It then writes that Screen to ScreenDataBase on a background thread, replacing
 * or inserting it according to the from_project extra.
 */
package com.ixrovel.story.maker

import com.ixrovel.datalibrary.appbase.MANAGE_REQ_CODE
import com.ixrovel.datalibrary.appbase.SELECT_IMAGE_STICKER_REQUEST
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView
import com.dorrelin.imageeditor.AddTextFragment
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.dorrelin.imageeditor.sticker.ImageStickerFragment
import com.dorrelin.imageeditor.sticker.ManageImageSticker
import com.dorrelin.imageeditor.sticker.StickerFragment
import com.dorrelin.imageeditor.text.TextProperties2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import com.ixrovel.datalibrary.utils.sortLastModifyDate
import com.ixrovel.story.FirebaseAnalyticsTUtilsNew
import com.ixrovel.story.ItemData
import com.ixrovel.story.RatioType
import com.ixrovel.story.ScreenDataBase
import com.ixrovel.story.bg.BackgroundFragment
import com.ixrovel.story.data.Items
import com.ixrovel.story.data.Screen
import com.ixrovel.story.data.ScreenMap
import com.ixrovel.story.maker.databinding.ActivityStoryMakerBinding
import com.ixrovel.story.maker.databinding.BottomSheetAlbumOrPhotosBinding
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.story.ui.StorySlidePagerAdapter
import com.ixrovel.themelibrary.BaseBindingActivity
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.PermissionContacts
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.adjustTextFieldSize
import com.ixrovel.themelibrary.backGroundThread
import com.ixrovel.themelibrary.blurview.RenderScriptBlur
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.createBottomSheet
import com.ixrovel.themelibrary.getDpToPx
import com.ixrovel.themelibrary.getLimitedAccess
import com.ixrovel.themelibrary.hasPermissions
import com.ixrovel.themelibrary.isNotNull
import com.ixrovel.themelibrary.isNumeric
import com.ixrovel.themelibrary.loadInterstitialAd
import com.ixrovel.themelibrary.replaceFragment
import com.ixrovel.themelibrary.requestPermissions
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.isFile
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import ja.burhanrashid52.photoeditor.ImageFilter.FiltersListFragment
import adjust.AdjustEvent
import topbar.TopItem
import gallery.GalleryAdapter as ImageHolderAdapter
import sticker.DrawableSticker
import sticker.TextSticker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import emoji.EmojiAdapter
import filters.RangeUtils
import sticker.StickerView
import xf.Filter
import zg.GpuFilter
import kotlin.math.abs

/**
 * Implements the listener interfaces of its child fragments, adapters and album view so they can
 * call back here. As Observer of the media list, onChanged runs for every emission of each
 * LiveData observed in initViewModel and in the album click handlers.
 */
class StoryMakerActivity : BaseBindingActivity<ActivityStoryMakerBinding>(),
    ImageStickerFragment.OnFragmentInteractionListener,
    EmojiAdapter.OnEmojiClickListener,
    BackgroundFragment.IBackgroundEventListener,
    FiltersListFragment.OnFilterSelectedListener, Observer<List<MediaStoreData>?>,
    ImageHolderAdapter.GalleryListener, AlbumListCustomView.AlbumClickListener {
    /**
     * Set in onPause and cleared in onResume, but only on the limited-access branch there.
     */
    var isPaused = false
    /**
     * Snapshot of ItemData.dataScreen taken in onReady. A null value means a brand-new story;
     * otherwise onDestroy uses it as the base of the screen it saves.
     */
    var screen: Screen? = null
    private var stickerView: StickerView? = null
    private var mAdView: AdView? = null
    override val mBinding: ActivityStoryMakerBinding by lazy {
        ActivityStoryMakerBinding.inflate(layoutInflater)
    }
    private val mMediaViewModal: MediaStoreViewModel by viewModels()

    /**
     * One lazily created adapter is attached to the pager in onReady and also used to look up the
     * current page, so both always refer to the same set of fragments.
     */
    private val mScreenSlidePagerAdapter: StorySlidePagerAdapter by lazy { StorySlidePagerAdapter(this) }
    /**
     * The bottom sheet's content is set from mBindingBottomSheet in onReady, which must happen
     * before onChanged shows the dialog.
     */
    private val mDialog by lazy { createBottomSheet(this) }
    /**
     * Stays null until the first media list arrives. The first onChanged creates it and later
     * calls only update it.
     */
    private var mImageHolderRecyclerViewAdapter: ImageHolderAdapter? = null
    /**
     * Read once from the launch intent. It decides between replaceTop and insert in onDestroy and
     * is passed to every addStory call.
     */
    private val fromProject: Boolean by lazy { intent.getBooleanExtra("from_project", false) }
    private val mBindingBottomSheet by lazy { BottomSheetAlbumOrPhotosBinding.inflate(mDialog.layoutInflater) }
    /**
     * runCatching swallows a failure to load the native library, so the activity is still
     * constructed without it.
     */
    init {
        runCatching {
            System.loadLibrary("NativeImageProcessor")
        }
    }

    /**
     * Lazy, so onReady attaches and withFilter updates the same filter list instance.
     */
    private val mFiltersFragment by lazy {
        FiltersListFragment.newInstance().apply {
            setShowLabels(true)
            setListener(this@StoryMakerActivity)
        }
    }
    /**
     * Starting maximum text size and alpha given to each text sticker created from the text
     * button. An alpha of 255 is fully opaque.
     */
    private var textSize = 80f
    private var textAlpha = 255
    private val mBackgroundFragment by lazy {
        BackgroundFragment().apply {
            iBackgroundEventListener = this@StoryMakerActivity
        }
    }
    private val mStickerFragment by lazy {
        StickerFragment.newInstance().apply {
            onFragmentInteractionListener = this@StoryMakerActivity
            onClickEmoji = this@StoryMakerActivity
        }
    }
    /**
     * Resolved again on every access from the pager's current item, so any call made after a swipe
     * reaches the newly shown page. Nothing is cached.
     */
    private val mStoryMakerFragment: StoryMakerFragment
        get() {
            return mScreenSlidePagerAdapter.getCurrentFragment(mBinding.mViewPager.currentItem)
        }

    /**
     * The AdView is stored in mAdView so onDestroy can destroy it. The container is shown and
     * filled only in onAdLoaded, and any exception in building or attaching the ad is swallowed by
     * runCatching.
     */
    private fun banner() = runCatching {
        val binding = mBinding
        val adView = AdView(this).also { mAdView = it }
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = getString(R.string.banner_template_id)
        adView.setAdSize(ThemeUtils.getAdSize(this))
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                runCatching {
                    binding.adViewContainer1.visibility = View.VISIBLE
                    binding.adViewContainer1.removeAllViews()
                    binding.adViewContainer1.addView(adView)
                }
            }
        }
    }

    /**
     * Requests permissions only when checkPermission reports they are missing. It is called on
     * every media list emission.
     */
    private fun handlePermission() {
        if (!checkPermission(this)) this.requestPermissions()
    }

    private fun hidePermissionLayout() {
        beGone(mBindingBottomSheet.permissionLayout)
    }

    /**
     * Opens the system app-details settings screen for this package, where the user can change
     * permissions by hand.
     */
    private fun openAppSetting() {
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", applicationContext.packageName, null)
        i.data = uri
        startActivity(i)
    }

    /**
     * Shows the bar's offset from its middle, divided by div, with a leading plus for positive
     * values. Example with max 200 and div 1: progress 150 gives -(100-150) = 50, shown as "+50";
     * progress 40 gives "-60"; progress 100 gives "0".
     */
    private fun setSeekBarText(
        seekBar: SeekBar?,
        progress: Int,
        div: Float,
        mSeekBarText: TextView
    ) {
        seekBar?.let {
            // Integer division, so an odd max such as 201 still gives a midpoint of 100.
            val midpoint = it.max / 2
            if (progress > midpoint) {
                val newPercent  = (-(midpoint - progress) / div).toInt()
                mSeekBarText.text = "+".plus(newPercent)
            } else {
                val newPercent  = (-(midpoint - progress) / div).toInt()
                mSeekBarText.text = newPercent.toString()
            }
        }
    }

    /**
     * The label of each of the four bars updates on every progress step, but the current page
     * receives a value only in onStopTrackingTouch. Mapped ranges: sbRed to brightness -100..100,
     * sbGreen to contrast 20..200, sbBlue to saturation -100..100, sbAlpha to temperature -7..7.
     * withFilter maps back with RangeUtils.toProgress using the same bounds, so the two sets of
     * ranges must stay in step. The label shows the raw offset from the middle, not the mapped
     * value.
     */
    private fun setSeekbarListener() {
        mBinding.includeSeekLayout.sbRed.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, mBinding.includeSeekLayout.brightnessCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mStoryMakerFragment.setBrightness(
                    RangeUtils.mapProgress(
                        seekBar.progress,
                        -100,
                        100
                    )
                )
            }
        })

        mBinding.includeSeekLayout.sbGreen.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, mBinding.includeSeekLayout.contrastCount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mStoryMakerFragment.setContrast(RangeUtils.mapProgress(seekBar.progress, 20, 200))
            }
        })

        mBinding.includeSeekLayout.sbBlue.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, mBinding.includeSeekLayout.saturationCount)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mStoryMakerFragment.setSaturation(RangeUtils.mapProgress(seekBar.progress, -100, 100))
            }
        })

        mBinding.includeSeekLayout.sbAlpha.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSeekBarText(seekBar, progress, 1f, mBinding.includeSeekLayout.tempCount)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mStoryMakerFragment.setTemp(RangeUtils.mapProgress(seekBar.progress, -7, 7))
            }
        })
    }

    private fun setupBlurView() {
        // Blur radius passed to the blur view below.
        val radius = 15f
        val decorView: View = window.decorView
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        val rootView = mBinding.rootView
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        val windowBackground = decorView.background

        // Samples rootView, clears each frame with the window background and blurs it with
        // RenderScriptBlur.
        mBinding.mBlurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
    }

    /**
     * The visibility change is posted to the UI thread. The click listeners are set again on every
     * call, and each new one replaces the previous listener.
     */
    private fun showPermissionLayout(){
        runOnUiThread{
            beVisible(mBindingBottomSheet.permissionLayout)
        }

        mBindingBottomSheet.allowButton.setOnClickListener { requestPermissions() }
        mBindingBottomSheet.opensetting.setOnClickListener { openAppSetting() }
    }

    /**
     * Sends the chosen background colour to the current page only.
     */
    override fun OnClickBackground(color: Int) {
        mStoryMakerFragment.setBackground(color)
    }

    /**
     * A null bucket id becomes null selection args, the same value initViewModel passes. The
     * method observes the returned LiveData, switches the sheet to the photo grid and relabels the
     * button "Albums", which is the view it now offers.
     */
    override fun clickedCustomAlbumBucket(bucketId: String?) {
        val bucketIdParams = bucketId?.let { arrayOf(it) }
        this.mMediaViewModal.loadAllBucketImages(bucketIdParams).observe(this, this)
        beVisible(mBindingBottomSheet.mGalleryImageRecyclerView)
        beGone(mBindingBottomSheet.mAlbumView)
        mBindingBottomSheet.mShowAlbumBtn.text = "Albums"
    }

    /**
     * Same as the bucket-id variant, but it filters by bucket path and image MIME type through
     * loadAllMediaType.
     */
    override fun clickedCustomAlbumBucketPath(bucketId: String?) {
        this.mMediaViewModal.loadAllMediaType(
            null,
            false,
            false,
            imageMimeType = FILE_MIME_TYPE.IMAGE,
            bucketPath = bucketId,
        ).observe(this, this)
        beVisible(mBindingBottomSheet.mGalleryImageRecyclerView)
        beGone(mBindingBottomSheet.mAlbumView)
        mBindingBottomSheet.mShowAlbumBtn.text = "Albums"
    }

    /**
     * Takes only the first entry as a URI and delivers it to the current page as a RESULT_OK
     * ActivityResult with request code 890, then closes the sheet. On an empty list get(0) throws
     * before dismiss is reached.
     */
    override fun collageImageListChanged(positions: ArrayList<String>?) {
        catchException {
            mStoryMakerFragment.onResult(
                ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.parse(positions?.get(0)))),
                890
            )
            mDialog.dismiss()
        }
    }

    /**
     * Changes the panel state only when the panel is not already hidden, then removes the text
     * sheet.
     */
    fun goneTextSheet() {
        if (mBinding.mSlidePanelLayout.panelState != SlidingUpPanelLayout.PanelState.HIDDEN) {
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        }
        beGone(mBinding.mTextSheet)
    }

    /**
     * Returns to the bare editor by hiding the text and adjust sheets and the sliding panel.
     */
    fun home(){
        beGone(mBinding.mTextSheet)
        beGone(mBinding.mAdjustSheet)
        mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN

    }
    /**
     * Loads all buckets by passing null and observes the result. It runs after request code 120
     * arrives through either the activity-result path or the permission-result path.
     */
    fun initViewModel(){
        this.mMediaViewModal.loadAllBucketImages(null).observe(this, this)
    }

    /**
     * Code 120 reloads the gallery. The sticker-related codes (SELECT_IMAGE_STICKER_REQUEST,
     * MANAGE_REQ_CODE and 238) go to the sticker fragment. Any other code is ignored here.
     */
    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("dfkhfdkh", "$requestCode, $resultCode")
        if(requestCode == 120){
            Log.d("storyMakerHandlePermission", "handle After permission functionality ")
            initViewModel()
        }else if(requestCode == SELECT_IMAGE_STICKER_REQUEST || requestCode == MANAGE_REQ_CODE || requestCode == 238){
            mStickerFragment.onActivityResult(requestCode,resultCode,data)
        }
    }
    /**
     * When the panel is expanded or collapsed, back closes it and hides its containers without
     * leaving. In the hidden or anchored states it shows the entry interstitial and then performs
     * the normal back action.
     */
    override fun onBackPressed() {
        if (mBinding.mSlidePanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
            || mBinding.mSlidePanelLayout.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            beGone(mBinding.mStContainer)
            beGone(mBinding.mBgContainer)
            beGone(mBinding.mTextContainer)
            beGone(mBinding.mAdjustSheet)
        } else{
            EntryInterstitialSingletone.showInterstitialAd(this)
            super.onBackPressed()
        }
    }
    /**
     * These background, top-bar and delete callbacks are left empty, so they have no effect in
     * this activity.
     */
    override fun onBitmapSetInBackground(bitmap: Bitmap?) {
    }

    override fun onClickBlurBackGroundItem(radius: Int, bitmap: Bitmap?) {
    }

    override fun onClickBlurBackGroundItem(pos: Int) {
    }

    override fun onClickTopItem(backgroundItem: TopItem?) {
    }

    override fun onDeleteConfirmed(delete: Uri?) {
    }

    /**
     * Saves only when a screen was loaded and the current page's onClickAnyEvent flag is set; the
     * flags of other pages are not read. ItemData.dataScreen is updated at once on the main
     * thread, and the database write runs in backGroundThread. runCatching drops any failure along
     * the way, so the ad is still destroyed and super.onDestroy still runs.
     */
    override fun onDestroy() {
        runCatching {
            val isAnyEvent =
                mScreenSlidePagerAdapter.getCurrentFragment(mBinding.mViewPager.currentItem).onClickAnyEvent
            if (isNotNull(screen) && isAnyEvent) {
                var newScreen: Screen? = null
                screen?.let {
                    newScreen = getScreen(it)
                    val data = newScreen
                    val index = ItemData.index
                    if (data != null) {
                        ItemData.index = index
                        ItemData.dataScreen = data
                    }
                    backGroundThread {
                        val d = ScreenDataBase.getInstance()
                        var map : ScreenMap? = null
                        // A project being reopened replaces the entry at ItemData.index and keeps
                        // ItemData.type. A new story is inserted with type 1 when
                        // RatioType.isSquare() is true, and 0 otherwise.
                        if (fromProject) {
                            map = data?.mapToScreen()?.also {
                                it.type = ItemData.type
                            }
                            if (map != null) {
                                d.replaceTop(index = index, screen = map)
                            }
                        }
                        else{
                            map = data?.mapToScreen()?.also {
                                it.type = if (RatioType.isSquare()) 1 else 0
                            }
                            if (data != null && map != null) {
                                d.insert(map)
                            }
                        }
                        // save is called and the "project" label event is posted even when no map
                        // was built.
                        d.save()
                        EventBus.getDefault().post(Event.LabelName("project"))
                    }
                }

            }
        }

        mAdView?.destroy()
        super.onDestroy()
    }

    /**
     * The emoji string is used as both the text and the path of a non-custom emoji TextSticker
     * with a maximum size of 80.
     */
    override fun onEmojisClick(emojiUnicode: String) {
        mStoryMakerFragment.onEmojisClick(
            TextSticker(this@StoryMakerActivity)
                .setText(emojiUnicode)
                .setMaxTextSize(80f)
                .resizeText()
                .setEmoji(true)
                .setCustom(false)
                .setPath(emojiUnicode) as TextSticker, 1
        )
    }

    /**
     * Passes the selected Filter to the current page.
     */
    override fun onFilterSelected(filter: Filter) {
        filter?.let {
            mStoryMakerFragment.setFilter(it)
        }
    }

    /**
     * A null GPU filter is ignored; a non-null one goes to setGPUImage on the current page.
     */
    override fun onFilterSelected(filter: GpuFilter?) {
        filter?.let {
            mStoryMakerFragment.setGPUImage(it)
        }
    }

    /**
     * Wraps a bitmap from the image-sticker fragment as a custom DrawableSticker that keeps its
     * source path.
     */
    override fun onFragmentInteraction(bitmap: Bitmap, path: String?) {
        val drawable: Drawable = BitmapDrawable(resources, bitmap)
        mStoryMakerFragment.onStickerClick(
            DrawableSticker(drawable)
                .setCustom(true)
                .setPath(path) as DrawableSticker
        )
    }

    override fun onPause() {
        super.onPause()
        isPaused =true
    }

    /**
     * The adapter is attached before any addStory call. An interstitial is requested only when
     * none is cached and the device is online, and the banner is also loaded only when online.
     */
    override fun onReady() {
        setWindowBarColorsWhite(this)
        mBinding.mViewPager.adapter = mScreenSlidePagerAdapter
        mDialog.setContentView(mBindingBottomSheet.root)
        val textView = mBindingBottomSheet.textView
        adjustTextFieldSize(this, textView)
        setRequestDisallowInterceptTouchEvent(true)
        if (EntryInterstitialSingletone.mInterstitialAd == null && ThemeUtils.isDeviceOnline(this)) {
            val tag = getString(R.string.template_after_saving_id)
            loadInterstitialAd(this, tag) {
                EntryInterstitialSingletone.getInstance().setInterstitial(it)
            }
        }
        if (ThemeUtils.isDeviceOnline(this)) {
            banner()
        }

        mBinding.mBack.onClick {
            onBackPressed()
        }

        mBinding.mSave.onClick {
            FirebaseAnalyticsTUtilsNew.FirebaseAnalyticsTUtilsNew.sendEvent(
                this@StoryMakerActivity,
                "TEMPLATE_SAVE",
                "TEMPLATE_SAVE_CLICKED"
            )
            mStoryMakerFragment.saveStory {}
        }

        mBindingBottomSheet.mShowAlbumBtn.onClick {
            if(mBindingBottomSheet.mGalleryImageRecyclerView.isVisible){
                beGone(mBindingBottomSheet.mGalleryImageRecyclerView)
                beVisible(mBindingBottomSheet.mAlbumView)
                mBindingBottomSheet.mShowAlbumBtn.text = "Photos"
            }else{
                beVisible(mBindingBottomSheet.mGalleryImageRecyclerView)
                beGone(mBindingBottomSheet.mAlbumView)
                mBindingBottomSheet.mShowAlbumBtn.text = "Albums"
            }
        }

        mBindingBottomSheet.mDownButton.onClick {
            mDialog.dismiss()
        }

        // Scales pages vertically by distance from the centre: position 0 gives 1.0, ±0.5 gives
        // 0.925, and ±1 gives 0.85.
        mBinding.mViewPager.setPageTransformer(false) { page, position ->
            page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
        }
        // Attaches the sticker, background and filter fragments once into their containers. Later
        // visibility toggles only show or hide them.
        replaceFragment(this, mStickerFragment, mBinding.mStContainer.id)
        replaceFragment(this, mBackgroundFragment, mBinding.mBgContainer.id)
        replaceFragment(this, mFiltersFragment, mBinding.mFilterContainer.id)
        setSeekbarListener()
        // With a stored screen, ItemData.data is set to each stored item just before its
        // addStory(false, …) call, one page per item in stored order. With no stored screen, one
        // page is added with true.
        screen = ItemData.dataScreen
        if (isNotNull(screen)) {
            screen?.data?.forEach {
                ItemData.data = it
                mScreenSlidePagerAdapter.addStory(false, fromProject)
            }
        } else mScreenSlidePagerAdapter.addStory(true, fromProject)

        // Opens the panel 255dp high in the collapsed state, with only the sticker container
        // visible.
        mBinding.mStickerBtn.onClick {
            mBinding.mLabelName.text  = "Sticker"
            mBinding.mSlidePanelLayout.panelHeight = getDpToPx(255)
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            beVisible(mBinding.mStContainer)
            beGone(mBinding.mTextContainer)
            beGone(mBinding.mBgContainer)
            beGone(mBinding.mAdjustSheet)

        }
        // mAdjust and mFilter switch the adjust sheet between the slider container and the filter
        // list.
        mBinding.mAdjust.onClick {
            beGone(mBinding.mFilterContainer)
            beVisible(mBinding.mAdjustContainer)
        }

        // Shows the current page's item sheet again, if one exists, and leaves the adjust sheet.
        mBinding.mAdjustBack.onClick {
            mStoryMakerFragment.oneItemSheet.let {
                it?.show()
            }

            beGone(mBinding.mAdjustSheet)
        }

        mBinding.mFilter.onClick {
            beVisible(mBinding.mFilterContainer)
            beGone(mBinding.mAdjustContainer)
        }

        // Opens the text dialog with empty text. On confirm it adds a TextSticker using textSize
        // and textAlpha to the current page, then withText() opens the text property panel.
        mBinding.mTextBtn.onClick {
            // TEXT EDITOR
            AddTextFragment.showAddTextDialog(this@StoryMakerActivity, "", 0).setListener { inputText, colorCode ->
                mStoryMakerFragment.addSticker(
                    TextSticker(this@StoryMakerActivity)
                    .setMaxTextSize(textSize)
                    .setText(inputText)
                    .setTextColor(colorCode)
                    .resizeText()
                    .setAlpha(textAlpha)
                )
                withText()
            }
        }

        // Done behaves exactly like back: it closes an open panel, or otherwise leaves the
        // activity.
        mBinding.mDoneButton.onClick {
            onBackPressed()
        }

        // Same as the sticker button, but the panel is 170dp high and shows the background
        // container.
        mBinding.mBgBtn.onClick {
            mBinding.mLabelName.text  = "Background"
            mBinding.mSlidePanelLayout.panelHeight = getDpToPx(170)
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            beVisible(mBinding.mBgContainer)
            beGone(mBinding.mTextContainer)
            beGone(mBinding.mStContainer)
            beGone(mBinding.mAdjustSheet)
        }
        setupBlurView()
        // Points the down button up (0°) when the panel is anchored or expanded, and flips it 180°
        // in every other state.
        mBinding.mSlidePanelLayout.addPanelSlideListener(object :
            SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState,
            ) {
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED ||
                    newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mBinding.mDownButton.rotation = 0f
                } else {
                    mBinding.mDownButton.rotation = 180f
                }
            }
        })
    }

    override fun onRemoveConfirmed(element: Uri?) {
    }

    /**
     * Request code 120 reloads the gallery whatever grantResults contains.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 120){
            initViewModel()
        }
    }

    /**
     * Forwards the result to every attached fragment except StickerFragment, which receives its
     * results through onActivityResult. Request code 378 with result code 90 also closes this
     * activity and opens AllTemplateActivity with 0, 0.
     */
    override fun onResult(result: ActivityResult, requestCode: Int) {
        supportFragmentManager.fragments.forEach {
            if (it !is StickerFragment) {
                it.onActivityResult(requestCode, result.resultCode, result.data)
            }
        }
        if (requestCode == 378 && result.resultCode == 90) {
            finish()
            AllTemplateActivity.goToAllTemplate(this, 0, 0)
        }
    }

    /**
     * On every resume, limited media access shows the permission layout in the sheet, and anything
     * else hides it.
     */
    override fun onResume() {
        super.onResume()
        hasPermissions(this, PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_34)
        if (getLimitedAccess(this)) {
            showPermissionLayout()
            if(isPaused){
                isPaused=false

            }

        }else{
            hidePermissionLayout()
        }


    }

    /**
     * Launches image selection with SELECT_IMAGE_STICKER_REQUEST, whose result onActivityResult
     * routes to the sticker fragment.
     */
    override fun onSelectImageActivity() {
        SelectImageActivity.launch(this, SELECT_IMAGE_STICKER_REQUEST, true)
    }

    /**
     * EventBus is registered here and unregistered in onStop, so sticker events reach this
     * activity only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        catchException {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Events are dropped when the activity is not alive or the current page is not attached. A
     * numeric path, for example "12", and a path to an existing file both give a non-custom
     * sticker. Any other path, including null or a file that no longer exists, gives a custom
     * sticker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStickerClick(bitmap: Event.Sticker) {
        runCatching {
            if(!ThemeUtils.getActivityIsAlive(this) || !mStoryMakerFragment.isAdded) return

            val d: Drawable = BitmapDrawable(resources, bitmap.bitmap)
            if(bitmap.path?.isNumeric() == true){
                mStoryMakerFragment.onStickerClick(
                    DrawableSticker(
                        d
                    )
                        .setCustom(false)
                        .setPath(bitmap.path) as DrawableSticker
                )

            }else if (bitmap.path?.isFile()?.exists() == true){
                mStoryMakerFragment.onStickerClick(
                    DrawableSticker(d)
                    .setCustom(false)
                    .setPath(bitmap.path) as DrawableSticker
                )
            }else{
                mStoryMakerFragment.onStickerClick(
                    DrawableSticker(d)
                        .setCustom(true)
                        .setPath(bitmap.path) as DrawableSticker
                )
            }
        }
    }

    /**
     * Matches the registration in onStart.
     */
    override fun onStop() {
        super.onStop()
        catchException {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Its result comes back to onActivityResult as MANAGE_REQ_CODE.
     */
    override fun openManageActivity() {
        ManageImageSticker.start(this, MANAGE_REQ_CODE)
    }

    /**
     * Passes the flag to the pager as is.
     */
    fun setRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        mBinding.mViewPager.setRequestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * Hides the panel and shows the adjust sheet. When the page is attached, it marks the page's
     * filter in the list and sets the four bars from the stored adjust values, using the same
     * ranges as setSeekbarListener. Setting progress in code fires onProgressChanged, so the
     * labels update, but not onStopTrackingTouch, so the page is not set again.
     */
    fun withFilter() {
        mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        beVisible(mBinding.mAdjustSheet)
        if(mStoryMakerFragment.isAdded){
           val adjustValues: AdjustEvent.AdjustBuilder? = mStoryMakerFragment.adjustValues
            mFiltersFragment.updateSelectedFilter(mStoryMakerFragment.filter)
            if (adjustValues != null) {
                mBinding.includeSeekLayout.sbRed.progress = RangeUtils.toProgress(adjustValues.brightness(), -100, 100)
                mBinding.includeSeekLayout.sbAlpha.progress = RangeUtils.toProgress(adjustValues.temp(), -7, 7)
                mBinding.includeSeekLayout.sbBlue.progress = RangeUtils.toProgress(adjustValues.saturation(), -100, 100)
                mBinding.includeSeekLayout.sbGreen.progress = RangeUtils.toProgress(adjustValues.contrast(), 20, 200)
            }
        }
    }

    /**
     * With noDrag, a font-only TextProperties2 fills mTextSheet, the panel is hidden and the
     * method returns. Otherwise, after a 100 ms main-thread delay, a full TextProperties2 goes
     * into mTextContainer inside a 255dp collapsed panel. In both cases a null or empty
     * fromReplace leaves fontPath unset, and the current page is the listener.
     */
    fun withText(noDrag: Boolean = false, fromReplace: String? = "") {
        mBinding.mLabelName.text = "Text"
        beGone(mBinding.mAdjustSheet)
        if (mStoryMakerFragment.isAdded) mStoryMakerFragment.oneItemSheet?.hide()
        if (noDrag) {
            beVisible(mBinding.mTextSheet)
            replaceFragment(this, TextProperties2().apply {
                if(!fromReplace.isNullOrEmpty()) this.fontPath = fromReplace
                setListener(mStoryMakerFragment)
                this.opacityHidden = true
                this.fontOnly = true
            }, mBinding.mTextSheet.id)
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            return
        } else {
            beGone(mBinding.mTextSheet)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.mSlidePanelLayout.panelHeight = getDpToPx(255)
            replaceFragment(this@StoryMakerActivity, TextProperties2().apply {
                if(!fromReplace.isNullOrEmpty()) this.fontPath = fromReplace
                setListener(mStoryMakerFragment)
                this.opacityHidden = true

            }, mBinding.mTextContainer.id)
            beVisible(mBinding.mTextContainer)
            beGone(mBinding.mStContainer)
            beGone(mBinding.mBgContainer)
            beGone(mBinding.mAdjustSheet)
            mBinding.mSlidePanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }, 100)
    }

    /**
     * Gathers one item per pager page, in page order, and casts every page to StoryMakerFragment.
     * The poster path comes from the current page's save (else the screen keeps its own), and the id is 0 whether the entry is
     * inserted or replaced.
     */
    private fun getScreen(screen: Screen): Screen {
        val items: ArrayList<Items> = ArrayList()
        mScreenSlidePagerAdapter.mStoryMakerFragments.forEach {
            items.add((it as StoryMakerFragment).item)
        }
        val newPosterPath = mStoryMakerFragment.newPosterPath ?: screen.postImage
        return Screen(0,screen.screenId, newPosterPath, screen.screenName,items)
    }

    /**
     * Each emission sorts the list with sortLastModifyDate, requests permission when missing and
     * shows the sheet. The first emission creates a four-column grid adapter; later ones clear its
     * selection and swap in the new list. The album view is bound again and gets this activity as
     * its click listener on every call.
     */
    override fun onChanged(mediaStoreList: List<MediaStoreData>?) {
        sortLastModifyDate(mediaStoreList)
        handlePermission()
        mDialog.show()

        if (mImageHolderRecyclerViewAdapter == null) {
            mImageHolderRecyclerViewAdapter =
                ImageHolderAdapter(this, mediaStoreList, this, ArrayList())
            val mRecyclerView = mBindingBottomSheet.mGalleryImageRecyclerView
            mRecyclerView.layoutManager = GridLayoutManager(/* context = */ this, /* spanCount = */ 4)
            mRecyclerView.adapter = mImageHolderRecyclerViewAdapter
        } else {
            mImageHolderRecyclerViewAdapter?.clearSelection()
            mImageHolderRecyclerViewAdapter?.update(mediaStoreList)
        }
        mBindingBottomSheet.mAlbumView.bindToActivity(this)
        mBindingBottomSheet.mAlbumView.setAlbumClickListener(this)
    }

}
