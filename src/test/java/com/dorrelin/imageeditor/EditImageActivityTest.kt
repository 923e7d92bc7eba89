/*
 * Starts EditImageActivity the way the picker does, with KEY_IMAGE_PATH pointing at a temporary
 * 60x40 PNG, and drives each tool through onToolSelected, taps and injected touches. Before every
 * test, setUp clears the installed packs and opens the editor. A ContentServer over the
 * classpath's server folder runs for each test and is stopped in tearDown, where the test
 * purchases are also cleared. Helpers re-measure the decor view at 1080x2220 between steps so that
 * rows and fragment views get created, and TestMedia.waitFor polls for loads that finish later.
 * install writes an installed-pack row and copies the pack image where a download would put it.
 */
package com.dorrelin.imageeditor

import android.content.Intent
import android.app.Activity
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dorrelin.bg.BackgroundFragment
import com.dorrelin.collout.CallOutFragment
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.dorrelin.imageeditor.sticker.CategoryFragment
import com.dorrelin.imageeditor.sticker.ImageStickerFragment
import com.dorrelin.imageeditor.sticker.ManageImageSticker
import com.dorrelin.imageeditor.sticker.StickerFragment
import com.dorrelin.imageeditor.text.TextProperties
import com.dorrelin.neons.NeonsFragment
import com.dorrelin.neons.NeonsPagerFragment
import com.ixrovel.api.FetchShopDataTask
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.FileDownloader
import com.ixrovel.shop.activity.UnlockCategoryActivity
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.themelibrary.ui.alphaslider.OpacityBar
import com.zenlalin.core_pulgin.goOnline
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import emoji.EmojiFragment
import ja.burhanrashid52.photoeditor.ImageFilter.FiltersListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import sticker.DrawableSticker
import sticker.StickerView
import sticker.TextSticker
import utils.AssetUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.crop.CropImageViewActivity
import com.dorrelin.imageeditor.tools.ToolType
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.DoneActivity
import com.ixrovel.themelibrary.ui.AppProgressDialog
import edit.collage.photoeditor.collagemaker.storycreator.R
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The photo editor started as the picker starts it (PATH of a real 60x40 PNG, storage permission granted): the photo
 * shows, and each tool works on it. The panels that list shop packs read the content-server stand-in and the
 * installed-packs database.
 */
@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {
    /**
     * Reassigned by each open(), so after a second open every helper acts on the newest editor.
     */
    private lateinit var editor: EditImageActivity

    /**
     * Resolved from the test classpath; a missing folder makes getResource return null and the !!
     * fails at construction.
     */
    private val serverRoot = File(javaClass.getResource("/server")!!.toURI())
    private val server = ContentServer.start(serverRoot, 0)
    private lateinit var photoFile: File

    @Before
    fun setUp() {
        TestMedia.setUp()
        TestMedia.freshViewModelFactory()
        // No pack installed by an earlier test (the installed-packs database outlives it).
        runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(TestMedia.app).stickerDao.deleteAll() }
        // Every test starts from this solid colour, whose red channel is 0x33; the filter test
        // compares against that value.
        photoFile = png(0x3366CC)
        open()
    }

    @After
    fun tearDown() {
        // JUnit makes a new instance for each test, so each test starts a server and stops it
        // here.
        server.stop()
        // Clears test purchases so that premium state from one test does not carry into the next.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP, null)
    }

    /**
     * Writes an opaque single-colour 60x40 PNG with ImageIO to a temp file, so the editor decodes
     * a real image file.
     */
    private fun png(rgb: Int): File {
        val img = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) img.setRGB(x, y, rgb)
        return File.createTempFile("photo", ".png").also { ImageIO.write(img, "png", it) }
    }

    /** Starts the editor as the picker does, with [extras] added to its intent, and waits for the photo (or [until]). */
    private fun open(until: () -> Boolean = { photo() != null }, extras: Intent.() -> Unit = {}) {
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // extras runs after the path extra has been put, so a test can add category and filter
        // names to the same intent.
        picker.startActivityForResult(Intent(picker, EditImageActivity::class.java).putExtra(EditImageActivity.KEY_IMAGE_PATH, photoFile.path).apply(extras), 90)
        shadowOf(picker).nextStartedActivity // started for a result: it is in both lists
        // The editor is built from the exact intent the picker started for a result, so it sees
        // the same extras.
        editor = Robolectric.buildActivity(EditImageActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
        layout()
        // By default this waits until the photo view holds a bitmap; a test that expects no photo
        // passes its own condition.
        TestMedia.waitFor(cond = until)
    }

    private fun layout() {
        val root = editor.window.decorView
        // EXACTLY specs size the whole window as a 1080x2220 screen, and helpers call this again
        // after changes so new rows and panels get bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2220)
    }

    /** What the shop leaves once the pack in server folder shop/[dir] (type/catId_Category/subId_pack) is installed. */
    private fun install(dataType: String, dir: String) {
        // Worked example: "sticker/138_Love/5_hearts" gives type sticker, catId 138, category
        // Love, subId 5 and pack hearts.
        val (type, cat, sub) = dir.split('/')
        val (catId, category) = cat.split('_')
        val (subId, pack) = sub.split('_')
        runBlocking(Dispatchers.IO) {
            // The entry's id joins catId and subId as strings, so 138 and 5 give "1385"; subId, as
            // an Int, fills two of the numeric fields.
            ShopDataBase.getInstanceInstalled(TestMedia.app).stickerDao.insert(CategoryEntry(dataType, category, catId + subId,
                subId.toInt(), null, -1, emptyList(), emptyList(), subId.toInt(), "", pack, ""))
        }
        // Puts the pack's 1.png at the FileDownloader path for /type/collage-shop/category/pack,
        // overwriting any copy left by an earlier test.
        File(serverRoot, "shop/$dir/1.png").copyTo(File(FileDownloader.getPath(TestMedia.app, "/$type/collage-shop/$category/$pack/1.png")), overwrite = true)
    }

    /** The attached fragment of type [T] (in [fm]) that passes [which], once its view exists (pagers fill on layout). */
    private inline fun <reified T : Fragment> fragment(fm: FragmentManager = editor.supportFragmentManager, crossinline which: (T) -> Boolean = { true }): T {
        // Each poll lays out again before checking, and the same filter is applied once more on
        // return so the fragment returned is one that passed.
        TestMedia.waitFor { layout(); fm.fragments.any { it is T && it.view != null && which(it) } }
        // When several fragments pass, the earliest in fm.fragments order is returned.
        return fm.fragments.first { it is T && it.view != null && which(it) } as T
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // A row has a holder only once it is bound and laid out, so the poll lays out again until
        // the position has one.
        TestMedia.waitFor { layout(); list.findViewHolderForAdapterPosition(position) != null }
        TestMedia.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Runs the tasks already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun photoView() = editor.findViewById<PhotoEditorView>(R.id.photoEditorView)
    /**
     * Null until the source view holds a BitmapDrawable, which is what open() waits for by
     * default.
     */
    private fun photo(): Bitmap? = (photoView().source.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
    /**
     * Lays out after the lookup and before the tap, so the view has bounds when it is tapped.
     */
    private fun click(id: Int) = TestMedia.tap(editor.findViewById<View>(id).also { layout() })
    /**
     * isShown is false if the view or any of its ancestors is not visible.
     */
    private fun visible(id: Int) = editor.findViewById<View>(id).isShown

    @Test
    fun showsThePhotoSavesItWithItsTextToAFileForTheDoneScreenAndBackAsksFirst() {
        // The decoded photo keeps the file's 60 px width.
        assertEquals(60, photo()!!.width)
        addText("Hello")
        click(R.id.btn_done)
        // From the main screen, back shows the quit prompt instead of finishing, and continue
        // hides it again.
        editor.onBackPressed()
        assertTrue(visible(R.id.layout_quit))
        click(R.id.m_continue)
        assertFalse(visible(R.id.layout_quit))
        // Saving should start DoneActivity with the saved file's path as the "path" extra.
        click(R.id.imgSave)
        var next: Intent? = null
        TestMedia.waitFor { next = shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(DoneActivity::class.java.name, next!!.component!!.className)
        assertTrue(File(next!!.getStringExtra("path")!!).length() > 0)
        // Legacy graphics draws no glyphs into the file, so the text is looked for among what the saved view draws.
        val drawn = Canvas(Bitmap.createBitmap(photoView().width, photoView().height, Bitmap.Config.ARGB_8888))
        photoView().draw(drawn)
        // ShadowLegacyCanvas records each drawText call, so the test scans that history for the
        // sticker's text.
        val shadow = Shadow.extract<ShadowLegacyCanvas>(drawn)
        assertTrue((0 until shadow.textHistoryCount).any { shadow.getDrawnTextEvent(it).text == "Hello" })
        editor.onBackPressed()
        // Discard in the quit prompt finishes the editor.
        click(R.id.tv_discard)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aJpgFileHoldingTextLeavesNoProgressDialogUp() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: a file that is no image decodes to null
        // A .jpg name holding plain text, so decoding gives no bitmap.
        photoFile = File.createTempFile("notes", ".jpg").apply { writeText("not an image") }
        fun progressUp() = ShadowDialog.getShownDialogs().any { it is AppProgressDialog && it.isShowing }
        // Waits for the progress dialog to go, not for a photo that never arrives; the assert then
        // checks the state after the wait.
        open(until = { !progressUp() })
        assertFalse(progressUp())
    }

    @Test
    fun brushDrawsAStrokeThatUndoAndRedoTakeBackAndRestore() {
        // Called directly, in place of a tap on the tools list.
        editor.onToolSelected(ToolType.BRUSH)
        assertTrue(visible(R.id.fl_doodle_container))
        val canvas = photoView()
        val t = SystemClock.uptimeMillis()
        // Single-pointer events from (100,100) through (200,150) to (250,200) make one stroke,
        // which the up ends.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200f, 150f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250f, 200f, 0))
        // Lets queued work from the stroke run before the undo button's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.findViewById<View>(R.id.iv_undo).isEnabled)
        click(R.id.iv_undo)
        assertTrue(editor.findViewById<View>(R.id.iv_redo).isEnabled)
        click(R.id.iv_redo)
        // Switching to the eraser keeps the stroke history, so undo stays enabled.
        editor.onToolSelected(ToolType.ERASER)
        assertTrue(editor.findViewById<View>(R.id.iv_undo).isEnabled)
        click(R.id.btn_done)
        // Done leaves the brush and shows the main tools list again.
        assertTrue(visible(R.id.rvConstraintTools))
    }

    @Test
    fun adjustBrightnessPutsAColourFilterOnTheShownPhoto() {
        editor.onToolSelected(ToolType.ADJUST)
        assertTrue(visible(R.id.adjust_view))
        layout()
        assertTrue(photoView().height > 0) // the sliders open below the photo
        val bar = editor.findViewById<SeekBar>(R.id.sb_red)
        // Copies the 20 floats of the shown photo's 4x5 filter matrix; the cast fails if the
        // filter is of another type.
        fun matrix() = ColorMatrix().also { (photoView().source.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }.array
        bar.progress = bar.max / 2 // at rest: the photo keeps its brightness
        // Setting progress alone does not apply it, so the listener's stop-tracking callback is
        // called as if the finger had lifted.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // At the middle the matrix equals the identity within 1e-4.
        assertArrayEquals(ColorMatrix().array, matrix(), 1e-4f)
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Index 4 is the constant column of the red row, so a positive value adds a fixed amount
        // to every red channel.
        assertTrue(matrix()[4] > 0) // brightness adds to red
    }

    @Test
    fun flipMirrorsThePhotoAndCropOpensTheCropScreenWithIt() {
        editor.onToolSelected(ToolType.FLIP)
        click(R.id.flipHorizontal)
        // The horizontal flip shows up as a scaleX of -1 on the zoomed source view.
        assertEquals(-1f, photoView().sourceZoom.scaleX)
        editor.onToolSelected(ToolType.CROP)
        // Crop starts CropImageViewActivity, and the photo is found in BitmapHolder with the
        // photo's width of 60.
        val crop = shadowOf(editor).nextStartedActivity
        assertEquals(CropImageViewActivity::class.java.name, crop.component!!.className)
        assertEquals(60, com.dorrelin.utils.BitmapHolder.getBitmap()!!.width)
    }

    /**
     * Opens the text tool, types into AddTextFragment, taps Done and waits for the text sticker.
     * The wait is for a count of exactly 1, so it only works on an editor with no stickers yet.
     */
    private fun addText(text: String): StickerView {
        editor.onToolSelected(ToolType.TEXT)
        // Lets the dialog's transaction commit so findFragmentByTag finds it.
        idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText(text)
        TestMedia.tap(dialog.requireView().findViewById(R.id.add_text_done_tv))
        layout()
        val stickers = editor.findViewById<StickerView>(R.id.sticker_view)
        TestMedia.waitFor { stickers.stickerCount == 1 }
        return stickers
    }

    @Test
    fun textToolAddsATextStickerThatATapSelectsAgainAndThePanelRestyles() {
        val stickers = addText("Hi")
        val text = stickers.currentSticker as TextSticker
        assertEquals("Hi", text.text)
        val centre = text.mappedCenterPoint
        val t = SystemClock.uptimeMillis()
        // A down and an up at the sticker's centre with no move make a tap, which selects the
        // sticker and shows its border.
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        assertTrue(stickers.isBorderShown)

        val panel = fragment<TextProperties>().requireView()
        // Colour row 1 sets bg_gray_2, and font row 0 gives a typeface other than the default.
        clickItem(panel.findViewById(R.id.list_one), 1)
        assertEquals(ContextCompat.getColor(editor, R.color.bg_gray_2), (stickers.currentSticker as TextSticker).textColor)
        clickItem(panel.findViewById(R.id.list_two), 0)
        assertNotEquals(Typeface.DEFAULT, (stickers.currentSticker as TextSticker).typeface)
        val bar = panel.findViewById<OpacityBar>(R.id.opacity_bar)
        // An up at the bar's left end, at mid-height, sets the text alpha to 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, bar.height / 2f, 0))
        assertEquals(0, (stickers.currentSticker as TextSticker).textAlpha)
    }

    @Test
    fun filterToolAppliesAPickedFilterAndItsStrengthAndTheIntentsFilterIsSelectedAtStart() {
        editor.onToolSelected(ToolType.FILTER)
        assertTrue(visible(R.id.mRvFilters))
        val panel = fragment<FiltersListFragment>()
        clickItem(panel.requireView().findViewById(R.id.recycler_view), 1) // Brightness, at its neutral middle
        val bar = panel.requireView().findViewById<SeekBar>(R.id.filterAdjustSeekBar)
        assertEquals(View.VISIBLE, bar.visibility)
        // Kept so the test can check that a new strength produces a new bitmap.
        val picked = photo()
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertNotSame(picked, photo())
        // The source red is 0x33, so a higher red at the centre pixel (30,20) shows the filter
        // brightened the photo.
        assertTrue(Color.red(photo()!!.getPixel(30, 20)) > 0x33)

        // Reopens the editor with category FILTER and nameId Sepia; open() again waits for the
        // photo.
        open { putExtra("category", "FILTER").putExtra("nameId", "Sepia") }
        assertTrue(visible(R.id.mRvFilters))
        val named = fragment<FiltersListFragment>()
        // The named filter is selected only after the list loads, so it is polled.
        TestMedia.waitFor { named.getAdapter()?.getSelectedFilter() == "Sepia" }
        assertEquals("Sepia", named.getAdapter()!!.getSelectedFilter())
    }

    @Test
    fun stickerToolAddsABuiltInStickerAnEmojiAnInstalledPacksStickerAndAnOwnPhoto() {
        // The pack is installed before the reopen below so that the new editor lists it.
        install("sticker", "sticker/138_Love/5_hearts")
        open()
        editor.onToolSelected(ToolType.STICKER)
        assertTrue(visible(R.id.emoji_sticker_layout))
        val panel = fragment<StickerFragment>()
        assertTrue(photoView().height > 0) // the panel opens below the photo
        val stickers = editor.findViewById<StickerView>(R.id.sticker_view)
        // Moves the sticker pager to a page without a smooth scroll, tells the panel, then returns
        // the view of the child fragment that which picks.
        fun page(position: Int, which: (Fragment) -> Boolean): View {
            panel.requireView().findViewById<ViewPager>(R.id.rvCategoryViewPager).setCurrentItem(position, false) // no frames draw a scroll here
            panel.setCurrentPage(position)
            return fragment<Fragment>(panel.childFragmentManager, which).requireView()
        }
        // Page 2's category with positionOfCategory -1 holds the built-in stickers, and its first
        // one becomes sticker 1.
        clickItem(page(2) { it is CategoryFragment && it.positionOfCategory == -1 }.findViewById(R.id.rvSticker), 0)
        TestMedia.waitFor { stickers.stickerCount == 1 }
        // On the emoji page the fragment's view is the list itself, and an emoji is added as a
        // TextSticker flagged isEmoji.
        clickItem(page(1) { it is EmojiFragment } as RecyclerView, 0)
        assertTrue((stickers.currentSticker as TextSticker).isEmoji)
        // Page 3 lists installed pack 0, the hearts pack installed above.
        val pack = page(3) { it is CategoryFragment && it.positionOfCategory == 0 }.findViewById<RecyclerView>(R.id.rvSticker)
        // The page's first load posts the shop's update event, which loads the list again and sets its adapter anew:
        // a row detached then drops its pending click, so the row is tapped once that has run.
        TestMedia.waitFor(1_000) { false }
        clickItem(pack, 0)
        TestMedia.waitFor { stickers.stickerCount == 3 }
        assertTrue(stickers.currentSticker is DrawableSticker)
        editor.onStickerFlipped(stickers.currentSticker) // as the sticker layer calls it on a tap of the flip icon
        // The flip must neither finish the editor nor change the sticker count.
        assertFalse(editor.isFinishing)
        assertEquals(3, stickers.stickerCount)

        val own = page(0) { it is ImageStickerFragment }.findViewById<RecyclerView>(R.id.rv_image_sticker)
        // Row 1 of the own-photo page starts SelectImageActivity for a result.
        clickItem(own, 1)
        // Kept so the test can check later that the crop row keeps this same holder.
        val crop = own.findViewHolderForAdapterPosition(1)
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(SelectImageActivity::class.java.name, pick.intent.component!!.className)
        // Returns a file Uri of a red PNG, which should be added as the fourth sticker.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(0xCC3333))))
        TestMedia.waitFor { stickers.stickerCount > 3 }
        assertEquals(4, stickers.stickerCount)
        // Saving is on by default, so the photo joins the own-photo page after the manage and crop rows; the crop
        // tile stays where it was (it is not put in again as a new row).
        TestMedia.waitFor { layout(); own.adapter!!.itemCount == 3 && own.findViewHolderForAdapterPosition(2) != null }
        assertEquals(1, own.findViewHolderForAdapterPosition(2)!!.itemViewType) // 1 photo, 2 crop
        assertSame(crop, own.findViewHolderForAdapterPosition(1))
    }

    @Test
    fun manageListsTheOwnPhotoStickersAndDeletesOneKeepingTheOther() {
        // Two PNGs in filesDir are the saved own photos that the page lists.
        for (n in 1..2) png(0x33CC33).copyTo(File(editor.filesDir, "$n.png"))
        editor.onToolSelected(ToolType.STICKER)
        val panel = fragment<StickerFragment>()
        panel.setCurrentPage(0)
        val own = fragment<ImageStickerFragment>(panel.childFragmentManager).requireView().findViewById<RecyclerView>(R.id.rv_image_sticker)
        // Position 3 exists once the manage and crop rows and both photos are bound.
        TestMedia.waitFor { layout(); own.findViewHolderForAdapterPosition(3) != null }
        // The manage button inside row 0 opens ManageImageSticker for a result.
        TestMedia.tap(own.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.manage))
        val manage = shadowOf(editor).nextStartedActivityForResult
        // The manage screen is built from that same intent so it runs here.
        val screen = Robolectric.buildActivity(ManageImageSticker::class.java, manage.intent).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rv_image_sticker)
        TestMedia.waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, grid.adapter!!.itemCount)
        // Marking the first photo and deleting it leaves one photo in the grid.
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        TestMedia.tap(screen.findViewById(R.id.delete))
        assertEquals(1, grid.adapter!!.itemCount)
        TestMedia.waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView) // the photo now in the first slot is marked
        assertTrue(screen.findViewById<View>(R.id.delete).isEnabled)
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView) // and unmarked again
        TestMedia.tap(screen.findViewById(R.id.done))
        // Hands the manage screen's result code and intent back to the editor, which then reloads
        // the own-photo page.
        shadowOf(editor).receiveResult(manage.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        TestMedia.waitFor { own.adapter!!.itemCount == 3 }
        assertEquals(3, own.adapter!!.itemCount) // the manage and add rows, and the photo kept
        // Only one .png is left in filesDir after the delete.
        assertEquals(1, editor.filesDir.list()!!.count { it.endsWith(".png") })
    }

    @Test
    fun neonsAndCalloutsPanelsAddToTheirLayersAndALockedNeonPackGoesThroughTheUnlockScreen() {
        val sync = FetchShopDataTask().execute() // the shop catalogue sync the splash runs, which the neons panel reads
        TestMedia.waitFor { sync.isCompleted }
        // Reopened after the sync, so the new editor's neons panel sees the catalogue.
        open()
        goOnline(editor)
        editor.onToolSelected(ToolType.NEONS)
        val neonsPage = fragment<NeonsFragment>(fragment<NeonsPagerFragment>().childFragmentManager)
        assertTrue(photoView().height > 0)
        val unlock = neonsPage.requireView().findViewById<View>(R.id.unlockLayout)
        // The unlock layout appears once the locked pack is known, so it is polled.
        TestMedia.waitFor { unlock.visibility == View.VISIBLE }
        unlock.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(UnlockCategoryActivity::class.java.name, started.intent.component!!.className)
        install("neons", "neon/154_Glow/9_rings") // what the unlock screen does
        // The category_id "1549" is catId 154 joined to subId 9, matching the entry install just
        // wrote.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data_type", "neons").putExtra("category_id", "1549"))
        // The neons fragment is looked up again after the result instead of reusing neonsPage; its
        // first child is the grid.
        val grid = (fragment<NeonsFragment>(fragment<NeonsPagerFragment>().childFragmentManager).requireView() as ViewGroup).getChildAt(0) as RecyclerView
        clickItem(grid, 0)
        val neons = editor.findViewById<StickerView>(R.id.neons_view)
        TestMedia.waitFor { neons.stickerCount == 1 }
        assertEquals(1, neons.stickerCount)

        editor.onToolSelected(ToolType.CALLOUTS)
        clickItem((fragment<CallOutFragment>().requireView() as ViewGroup).getChildAt(0) as RecyclerView, 0)
        val callouts = editor.findViewById<StickerView>(R.id.call_out_view)
        TestMedia.waitFor { callouts.stickerCount == 1 }
        // The first callout adds a text sticker that reads Cloud.
        assertEquals("Cloud", (callouts.currentSticker as TextSticker).text)
    }

    @Test
    fun backgroundToolPutsAColourABlurAndAPickedImageBehindThePhoto() {
        editor.onToolSelected(ToolType.BACKGROUND)
        val panel = fragment<BackgroundFragment>().requireView()
        // Colour row 1 puts a ColorDrawable of bg_gray_2 behind the photo.
        clickItem(panel.findViewById(R.id.m_color_recycler_view), 1)
        assertEquals(ContextCompat.getColor(editor, R.color.bg_gray_2), (photoView().background as ColorDrawable).color)
        val blur = panel.findViewById<RecyclerView>(R.id.m_blur_recycler_view)
        // Blur row 3 sets a bitmap background that arrives later, so it is polled.
        clickItem(blur, 3)
        TestMedia.waitFor { photoView().background is BitmapDrawable }
        assertTrue(photoView().background is BitmapDrawable)

        // Blur row 1 starts an image picker instead, asserted to use request code 57.
        clickItem(blur, 1)
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(57, pick.requestCode)
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(0xCC3333))))
        // Red above 0x80 at pixel (5,5) shows the picked red image is in use; a background that is
        // not a bitmap counts as false.
        fun backgroundRed() = ((photoView().background as? BitmapDrawable)?.bitmap?.getPixel(5, 5))?.let { Color.red(it) > 0x80 } == true
        TestMedia.waitFor { backgroundRed() }
        assertTrue(backgroundRed())
    }

    @Test
    fun ratioToolGivesThePhotoFrameThePickedShape() {
        editor.onToolSelected(ToolType.RATIO)
        clickItem(editor.findViewById(R.id.m_ratio_rv), 0) // 1:1
        layout()
        val frame = editor.findViewById<View>(R.id.ratio_layout)
        // After the relayout, a 1:1 ratio gives the ratio layout equal width and height.
        assertEquals(frame.width, frame.height)
    }

    @Test
    fun premiumIconShowsOnlyWhileUnpaidAndOpensThePremiumScreen() {
        // The icon is shown while nothing has been bought.
        assertTrue(visible(R.id.iconPremium))
        goOnline(editor)
        click(R.id.iconPremium)
        var premium: ShadowActivity.IntentForResult? = null
        // Polled because the premium screen may start some time after the tap.
        TestMedia.waitFor { premium = shadowOf(editor).nextStartedActivityForResult; premium != null }
        assertEquals(IapNewBillingActivity::class.java.name, premium!!.intent.component!!.className)

        // Gives the billing client's test hook a purchase of lt_all_free_pp; tearDown clears it.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP,
            listOf(Purchase("""{"productId":"lt_all_free_pp","purchaseToken":"t","purchaseState":1}""", "")))
        // The restore runs against a listing with the same product id, so the purchase can make
        // the app premium.
        IapBillingViewModel(TestMedia.app).restorePurchases(true, listOf(ProductListingData("true", "", "lt_all_free_pp",
            "lt_all_free_pp", "false", "", "", "", "", "", "", "", "", 0, null)))
        TestMedia.waitFor { AssetUtils.isPremium() }
        // A fresh editor reads the premium state, and there the icon is hidden.
        open()
        assertFalse(visible(R.id.iconPremium))
    }
}
