/*
 * Drives the grid collage editor end to end under Robolectric. Each test writes solid-colour PNG
 * photos into a temporary folder, opens the editor, then taps views and checks pixels, visibility,
 * started intents and their request codes. Almost every step is followed by idle or waitFor,
 * because photo loads, blurs, deletes and fragment pages finish after the tap returns. setUp
 * prepares the global context, Firebase, remote config and the test media store before each test.
 * tearDown clears the static rating flag and the faked purchases, so the next test starts unrated
 * and unpaid.
 */
package com.dorrelin.collagecreator.collagenewfeatures

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import collage.CollageItemView
import collage.CollageLauncher
import collage.CollageUtils
import collage.CollageView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dorrelin.crop.CropImageViewActivity
import com.dorrelin.imageeditor.AddTextFragment
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.dorrelin.imageeditor.sticker.CategoryFragment
import com.dorrelin.imageeditor.sticker.StickerFragment
import com.dorrelin.imageeditor.tools.ToolType
import com.dorrelin.neons.NeonsView
import com.dorrelin.puzzle.SquarePuzzleView
import com.dorrelin.utils.BitmapHolder
import com.google.firebase.FirebaseApp
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.DoneActivity
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RateUs
import com.ixrovel.themelibrary.RemotConfigUtils
import com.zenlalin.core_pulgin.goOnline
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import emoji.EmojiFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sticker.StickerView
import utils.AssetUtils
import java.io.File
import java.time.Duration

/**
 * The grid collage as the picker opens it (CollageLauncher, photos from files, storage granted): template, puzzle
 * layout, border; the per-photo sheet, adjust, filter, background, the shared panels, save and the done screen's
 * answer, a recent edit from the gallery sheet, and the premium icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollageActivityTest {
    /**
     * JUnit deletes this folder after each test, so photo names such as a.png can repeat across
     * tests.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The global context, the Firebase app and remote config are set in this order, so each is
        // ready before anything reads it.
        GlobalContextWrapper.context = app
        FirebaseApp.initializeApp(app)
        RemotConfigUtils.setFirebaseRemoteConfig()
        TestMedia.setUp()
    }

    @After
    fun tearDown() {
        // A static flag outlives the test, so it is cleared to keep one test's rating outcome from
        // reaching the next.
        RateUs.User_IS_HAPPY_FLAG = false
        // Drops the faked purchases set by the premium test; without this a later test could open
        // the editor as a paid user.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP, null)
    }

    /**
     * Writes a 300x200 PNG filled with one colour and gives its path; the crop test checks the
     * 300, and after a quarter turn the width becomes the 200.
     */
    private fun photo(name: String, color: Int): String {
        val file = folder.newFile(name)
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return file.absolutePath
    }

    /** Starts the editor as the picker does (CollageLauncher). */
    private fun open(paths: ArrayList<String>): CollageActivity {
        // A plain activity takes the picker's part; CollageLauncher starts the editor from it, and
        // that started intent is then replayed as a real CollageActivity.
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CollageLauncher(picker, paths)
        val activity = Robolectric.buildActivity(CollageActivity::class.java, shadowOf(picker).nextStartedActivity)
            .setup().visible().get()
        // idle(1500) moves the clock by 2000 ms in all, which gives the photos time to load and
        // the first collage time to settle.
        idle(1500)
        return activity
    }

    /** Picks the first puzzle layout of the Layout tab and gives the puzzle view. */
    private fun puzzleOf(activity: CollageActivity): SquarePuzzleView {
        // Position 0 of rv_templates is a puzzle layout, and tapping it swaps the template
        // container for the puzzle one.
        TestMedia.tap(activity.findViewById<RecyclerView>(R.id.rv_templates).findViewHolderForAdapterPosition(0)!!.itemView)
        idle(500)
        return activity.findViewById(R.id.puzzle_view)
    }

    /**
     * A down and an up at the same time and spot, the piece's centre, which the puzzle view takes
     * as a tap on that piece.
     */
    private fun tapPiece(puzzle: SquarePuzzleView, index: Int) {
        val r = puzzle.getPiece(index).bounds
        val t = SystemClock.uptimeMillis()
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0))
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0))
        idle()
    }

    private fun click(activity: Activity, id: Int) {
        TestMedia.tap(activity.findViewById(id))
        idle()
    }

    /** The colour at a fraction of the piece's image (its centre by default). */
    private fun pixel(puzzle: SquarePuzzleView, index: Int, fx: Float = 0.5f, fy: Float = 0.5f) =
        puzzle.getPiece(index).bitmap.let { it.getPixel((it.width * fx).toInt(), (it.height * fy).toInt()) }

    /** How a piece's image was mirrored (Robolectric's legacy graphics keep the matrix a bitmap was made with, not its pixels). */
    private fun mirror(puzzle: SquarePuzzleView, index: Int) = FloatArray(9)
        .also { shadowOf(puzzle.getPiece(index).bitmap).createdFromMatrix.getValues(it) }
        .let { it[Matrix.MSCALE_X] to it[Matrix.MSCALE_Y] }

    /** A layout pass of the whole screen at phone size (the panels' pagers fill on it). */
    private fun layOut(activity: Activity) {
        // Measures exactly 1080x2200 px and lays out the whole window, so pagers and ratio-bound
        // containers get real sizes before they are checked.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2200)
        idle()
    }

    /**
     * Polls cond every 20 ms for up to 15 s, for work that finishes off the main looper.
     */
    private fun waitFor(cond: () -> Boolean) = TestMedia.waitFor(15_000, Duration.ofMillis(20), cond)

    /**
     * Advances the main looper 50 times by ms / 50 + 10 ms and sleeps 10 ms between steps, so
     * other threads can post back; idle() moves the clock 500 ms, idle(500) 1000 ms and idle(1500)
     * 2000 ms.
     */
    private fun idle(ms: Long = 0) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 50 + 10))
            Thread.sleep(10)
        }
    }

    @Test
    fun threePhotosTemplateCropsTheSelectedPhotoThenPuzzleLayoutAndBorder() {
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN), photo("c.png", Color.BLUE)))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerLayout).visibility)
        val layouts = activity.findViewById<RecyclerView>(R.id.rv_templates)
        // Takes the first index whose view type is 1 and adds one; with six puzzle layouts at
        // positions 0 to 5, the first template is at 6 and this picks 7.
        val template = (0 until layouts.adapter!!.itemCount).first { layouts.adapter!!.getItemViewType(it) == 1 } + 1
        layouts.scrollToPosition(template) // the second template (puzzle layouts come first)
        idle()
        TestMedia.tap(layouts.findViewHolderForAdapterPosition(template)!!.itemView)
        idle(1500) // the new collage is put in place after a second
        // The chosen template's CollageView is the first child of containerLayout.
        val collage = activity.findViewById<android.view.ViewGroup>(R.id.containerLayout).getChildAt(0) as CollageView
        // Selects item 1, the green photo, so the sheet actions below act on it.
        TestMedia.tap(collage.getItemView(1))
        click(activity, R.id.mCrop)
        // nextStartedActivityForResult removes one started intent on each call, so the poll skips
        // earlier starts until request code 54 comes up.
        var crop: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { crop = shadowOf(activity).nextStartedActivityForResult; crop?.requestCode == 54 } // after the picker's 90
        assertEquals(CropImageViewActivity::class.java.name, crop!!.intent.component!!.className)
        // The crop screen gets its image through BitmapHolder; green at (1, 1) shows that item 1
        // was handed over, not item 0.
        assertEquals(Color.GREEN, BitmapHolder.getBitmap()!!.getPixel(1, 1))
        click(activity, R.id.mReplace)
        val replace = shadowOf(activity).nextStartedActivityForResult
        // 254 is the replace request; its result carries a file URI of the new photo in the
        // intent's data.
        assertEquals(254, replace.requestCode)
        shadowOf(activity).receiveResult(replace.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(photo("d.png", Color.CYAN)))))
        idle()
        assertEquals(Color.CYAN, (collage.getItemView(1).drawable as BitmapDrawable).bitmap.getPixel(1, 1))

        // Moving to a puzzle layout shows containerLayout_2 and hides containerLayout, and every
        // one of the three photos becomes a piece.
        val puzzle = puzzleOf(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerLayout_2).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerLayout).visibility)
        assertEquals(3, puzzle.pieces.size)

        // With spaceBar at 60 the padding reads 30, half of the progress.
        activity.findViewById<SeekBar>(R.id.spaceBar).progress = 60
        assertEquals(30f, puzzle.piecePadding, 0.01f)
    }

    @Test
    fun pieceSheetFlipsRotatesCropsThroughTheCropScreenAndReplaces() {
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN)))
        val puzzle = puzzleOf(activity)
        tapPiece(puzzle, 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.one_item_sheet).visibility)

        click(activity, R.id.mCrop)
        var crop: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { crop = shadowOf(activity).nextStartedActivityForResult; crop != null }
        assertEquals(CropImageViewActivity::class.java.name, crop!!.intent.component!!.className)
        assertEquals(54, crop!!.requestCode)
        // The extra is read with true as its default, so false here shows the editor wrote it.
        assertFalse(crop!!.intent.getBooleanExtra("fromfs", true))
        // 300 is the width of the photo written by photo(), so the crop got the piece's whole
        // image.
        assertEquals(300, BitmapHolder.getBitmap()!!.width)
        // Plays the crop screen's part: the cropped bitmap goes into BitmapHolder and the result
        // intent is null, so the editor must read the image back from the holder.
        BitmapHolder.setBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) })
        shadowOf(activity).receiveResult(crop!!.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(Color.MAGENTA, pixel(puzzle, 0))

        click(activity, R.id.mReplace)
        val replace = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectImageActivity::class.java.name, replace.intent.component!!.className)
        assertEquals(254, replace.requestCode)
        val cyan = photo("c.png", Color.CYAN)
        // The replace result's data is a file URI of a cyan photo, and piece 0 must show it.
        shadowOf(activity).receiveResult(replace.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(cyan))))
        idle()
        assertEquals(Color.CYAN, pixel(puzzle, 0))

        click(activity, R.id.mHFlip)
        // The horizontal flip gives an x scale of -1; the vertical flip adds to it, so both scales
        // end up at -1.
        assertEquals(-1f to 1f, mirror(puzzle, 0))
        click(activity, R.id.mVFlip)
        assertEquals(-1f to -1f, mirror(puzzle, 0))
        click(activity, R.id.mRotate)
        // The cyan replacement is 300x200, so a quarter turn leaves it 200 wide.
        assertEquals(200, puzzle.getPiece(0).bitmap.width)
        // Piece 1 keeps its green photo through all of piece 0's changes.
        assertEquals(Color.GREEN, pixel(puzzle, 1))
    }

    @Test
    fun pieceSheetSwapsTwoPiecesAndDeleteAsksFirst() {
        val paths = arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN), photo("c.png", Color.BLUE))
        // Copies each photo's bytes into a gallery file with its own name and increasing time
        // value (100, 101, 102).
        paths.forEachIndexed { i, p -> // the device gallery holds the photos too (the in-screen grid lists it)
            TestMedia.insertImage("DCIM", "g$i.png", "1", 100L + i, "image/png").writeBytes(File(p).readBytes())
        }
        val activity = open(paths)
        val puzzle = puzzleOf(activity)
        tapPiece(puzzle, 0)
        // Swap closes the piece sheet and waits for the second piece to be tapped.
        click(activity, R.id.mSwap)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.one_item_sheet).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.swap_tutorial).visibility) // once per launch
        assertTrue(activity.findViewById<TextView>(R.id.swap_tutorial).text.isNotEmpty())
        // The piece tapped while swapping trades photos with piece 0, so red and green change
        // places.
        tapPiece(puzzle, 1)
        assertEquals(Color.GREEN, pixel(puzzle, 0))
        assertEquals(Color.RED, pixel(puzzle, 1))

        // Selects piece 2, the blue one, for the delete checks.
        tapPiece(puzzle, 2)
        click(activity, R.id.mDelete)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Answering no closes the dialog and leaves all three pieces.
        dialog.findViewById<View>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(3, puzzle.pieces.size)
        click(activity, R.id.mDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // The piece is removed after the click returns, so the count is polled for.
        waitFor { puzzle.pieces.size == 2 }
        assertEquals(2, puzzle.pieces.size)
        // Piece 0 still shows green from the swap, so the delete took out only blue piece 2.
        assertEquals(Color.GREEN, pixel(puzzle, 0))
    }

    @Test
    fun adjustAndFilterChangeOnlyTheSelectedPiece() {
        // A middle brown gives every channel room in both directions and a simple inverse: 255
        // minus (150, 100, 60) is (105, 155, 195).
        val brown = Color.rgb(150, 100, 60)
        val activity = open(arrayListOf(photo("a.png", brown), photo("b.png", brown)))
        val puzzle = puzzleOf(activity)
        tapPiece(puzzle, 1)
        // Piece 1 is selected first, so the adjust tool acts on it alone.
        activity.onToolSelected(ToolType.ADJUST)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mAdjust).visibility)
        // A bar left at rest (its middle) leaves the photo as it is.
        val rest = activity.findViewById<SeekBar>(R.id.sb_red).apply { progress = max / 2 }
        // Adjust values are applied when tracking stops, so the listener is called by hand after
        // progress is set.
        shadowOf(rest).onSeekBarChangeListener.onStopTrackingTouch(rest)
        // The piece's colour filter is compared with the identity matrix, each entry within 1e-4.
        assertArrayEquals(ColorMatrix().array, ColorMatrix().also { (puzzle.getPiece(1).colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }.array, 1e-4f)
        val values = mapOf(R.id.sb_red to 150, R.id.sb_green to 120, R.id.sb_blue to 80, R.id.sb_alpha to 110)
        // Each bar is moved and then released, so every value goes through the same stop-tracking
        // path as a drag.
        for ((bar, value) in values) {
            val seek = activity.findViewById<SeekBar>(bar)
            seek.progress = value
            shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        }
        assertEquals("+50", activity.findViewById<TextView>(R.id.brightnessCount).text.toString())
        // Only the selected piece 1 gets a colour filter; piece 0 stays without one.
        assertNotNull(puzzle.getPiece(1).colorFilter)
        assertNull(puzzle.getPiece(0).colorFilter)

        activity.onToolSelected(ToolType.FILTER)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mRvFilters).visibility)
        val list = activity.findViewById<View>(R.id.mRvFilters).findViewById<RecyclerView>(R.id.recycler_view)
        // Filter thumbnails fill in later; more than one item means the list is ready.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // A 4000 px wide layout lets the horizontal list bind holders up to position 6 without
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 4000, list.measuredHeight)
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick() // Invert
        idle()
        // pixel reads the piece's bitmap, which the adjust colour filter leaves alone, so (105,
        // 155, 195) shows the invert ran on piece 1's pixels while piece 0 stayed brown.
        assertEquals(Color.rgb(105, 155, 195), pixel(puzzle, 1))
        assertEquals(brown, pixel(puzzle, 0))
        click(activity, R.id.mRotate) // a sheet action reloads the bars with the piece's own values
        // The bars read back the four values set above, so piece 1 kept its own adjust values
        // through the filter step.
        assertEquals(values, values.mapValues { activity.findViewById<SeekBar>(it.key).progress })

        // Deleting piece 0 moves piece 1's values down with it.
        tapPiece(puzzle, 0)
        click(activity, R.id.mDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitFor { puzzle.pieces.size == 1 }
        tapPiece(puzzleOf(activity), 0) // the delete shows the templates again
        click(activity, R.id.mRotate)
        // The former piece 1 is now piece 0 and brings back the same four values.
        assertEquals(values, values.mapValues { activity.findViewById<SeekBar>(it.key).progress })
    }

    @Test
    fun backgroundColourImageAndBlur() {
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN)))
        val puzzle = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
        val container = activity.findViewById<View>(R.id.containerLayout)
        // The background tool opens its panel with a colour strip, the image list and a blur
        // strip.
        activity.onToolSelected(ToolType.BACKGROUND)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backgroudCollageFrame).visibility)
        val colours = activity.findViewById<RecyclerView>(R.id.m_color_recycler_view)
        waitFor { colours.findViewHolderForAdapterPosition(1) != null }
        TestMedia.tap(colours.findViewHolderForAdapterPosition(1)!!.itemView)
        // The colour picked at position 1 goes to both the puzzle view and the template container.
        val colour = (puzzle.background as ColorDrawable).color
        assertEquals(colour, (container.background as ColorDrawable).color)

        val image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        activity.onBitmapSetInBackground(image) // what the panel's image list hands over
        assertSame(image, (puzzle.background as BitmapDrawable).bitmap)

        val blur = activity.findViewById<RecyclerView>(R.id.m_blur_recycler_view)
        waitFor { blur.findViewHolderForAdapterPosition(3) != null }
        TestMedia.tap(blur.findViewHolderForAdapterPosition(3)!!.itemView)
        // The blur arrives later, so the poll waits until the background is a bitmap other than
        // the image set above.
        waitFor { (puzzle.background as? BitmapDrawable)?.bitmap?.let { it !== image } == true }
        val blurred = (puzzle.background as BitmapDrawable).bitmap
        // Or-ing in 0xFF000000 forces alpha to 255, so only RGB is compared; a red centre shows
        // the blur was made from the first, red, photo.
        assertEquals(Color.RED, blurred.getPixel(blurred.width / 2, blurred.height / 2) or 0xFF000000.toInt())
        // The same blurred bitmap object backs the template container too.
        assertSame(blurred, (container.background as BitmapDrawable).bitmap)
        click(activity, R.id.btn_down) // the panel closes (it has no inner page to close first)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.backgroudCollageFrame).visibility)
    }

    @Test
    fun sharedPanelsOpenAndEachAddsAnItem() {
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN)))
        val stickers = activity.findViewById<StickerView>(R.id.sticker_view)
        // The emoji and sticker tools share one StickerFragment, found by its tag.
        val panel = activity.supportFragmentManager.findFragmentByTag("sticker Fragment") as StickerFragment
        // Waits until position 0 is on screen, then taps it once and lets the result settle.
        fun firstOf(list: RecyclerView) {
            waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
            TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
            idle()
        }

        activity.onToolSelected(ToolType.EMOJI)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emoji_sticker_layout).visibility)
        layOut(activity)
        // The emoji page is a child fragment of the panel, and its list exists only once its view
        // has been created.
        waitFor { panel.childFragmentManager.fragments.any { it is EmojiFragment && it.view != null } }
        firstOf(panel.childFragmentManager.fragments.first { it is EmojiFragment }.requireView() as RecyclerView)
        // The emoji is added to the shared StickerView as its first sticker.
        assertEquals(1, stickers.stickerCount)

        activity.onToolSelected(ToolType.STICKER)
        // Moves the panel to page 2 before the layout pass builds that page.
        panel.setCurrentPage(2)
        layOut(activity)
        panel.requireView().findViewById<ViewPager>(R.id.rvCategoryViewPager).computeScroll() // no frames drawn here: the slide ends by hand
        waitFor { panel.childFragmentManager.fragments.any { it is CategoryFragment && it.positionOfCategory == -1 && it.view != null } }
        firstOf(panel.childFragmentManager.fragments.first { it is CategoryFragment && it.positionOfCategory == -1 }
            .requireView().findViewById(R.id.rvSticker))
        // The sticker may be added after the tap, so the count is polled until it reaches two.
        waitFor { stickers.stickerCount == 2 }
        assertEquals(2, stickers.stickerCount)
        activity.onStickerFlipped(stickers.currentSticker) // the sticker just added, as its flip icon reports it
        // Handling the flip leaves the editor open.
        assertFalse(activity.isFinishing)

        activity.onToolSelected(ToolType.TEXT)
        idle()
        val text = activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        text.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        text.requireView().findViewById<View>(R.id.add_text_done_tv).performClick()
        idle()
        // The text goes onto the same StickerView as the third item, and its container stays
        // shown.
        assertEquals(3, stickers.stickerCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_text_container).visibility)

        // The neons and callouts panels post what is picked (their own tests pick it); the collage adds it.
        activity.onToolSelected(ToolType.NEONS)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.neons_layout).visibility)
        // Posted on the default EventBus; the idle lets the collage's subscriber add the neon to
        // neons_view.
        EventBus.getDefault().post(Event.Neons(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        idle()
        assertEquals(1, activity.findViewById<NeonsView>(R.id.neons_view).stickerCount)

        activity.onToolSelected(ToolType.CALLOUTS)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mFmCallouts).visibility)
        val bubble = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        // The callout goes to call_out_view, its own view, so its count starts from zero and
        // reaches one.
        EventBus.getDefault().post(Event.Callouts(bubble, bubble, "#000000", "Hi", null, 20f, 0f, 0f, 0f, 0f))
        idle()
        assertEquals(1, activity.findViewById<NeonsView>(R.id.call_out_view).stickerCount)
    }

    @Test
    fun saveWritesOneImageOpensTheDoneScreenAndResult90ResetsAndAsksForARating() {
        goOnline(app)
        AppThemePrefrences.SetIntSharedPreference(app, "RATE_US_CALL_COUNT", 1) // the next call is a rating slot
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN)))
        // Counts the files already in the output folder (0 when it is missing), so only the new
        // save is checked.
        val before = File(CollageUtils.outputPath).list()?.size ?: 0
        click(activity, R.id.done)
        // Done moves on to the tools screen, where the save button can be tapped.
        click(activity, R.id.imgSave)
        var done: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { done = shadowOf(activity).nextStartedActivityForResult; done != null }
        assertEquals(DoneActivity::class.java.name, done!!.intent.component!!.className)
        // 378 is the done screen's request; its result code tells the editor what to do next.
        assertEquals(378, done!!.requestCode)
        val saved = File(done!!.intent.getStringExtra("path")!!)
        // The path extra names the saved file, which must not be empty.
        assertTrue(saved.length() > 0)
        assertEquals(before + 1, File(CollageUtils.outputPath).list()!!.size)

        // Result code 90 from the done screen resets the editor to an empty collage.
        shadowOf(activity).receiveResult(done!!.intent, 90, null)
        idle(1500)
        // An empty collage again: the prompt and the photo grid to pick from are shown.
        assertTrue(activity.findViewById<View>(R.id.tv_selectImageText).isShown)
        assertTrue(activity.findViewById<View>(R.id.rv_allImages).isShown)
        // With no photos picked, done cannot be tapped.
        assertFalse(activity.findViewById<View>(R.id.done).isEnabled)
        // The latest dialog is the rating prompt, which shows because the call count was set to 1
        // before.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun recentEditFromTheGallerySheetOpensItsPhotos() {
        val paths = arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN))
        val sheetHost = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Opened as the gallery sheet opens it, with the photo paths and category RECENT_EDIT
        // instead of through CollageLauncher.
        sheetHost.startActivityForResult(Intent(sheetHost, CollageActivity::class.java)
            .putExtra("imagePaths", paths).putExtra("category", "RECENT_EDIT"), 5)
        val activity = Robolectric.buildActivity(CollageActivity::class.java, shadowOf(sheetHost).nextStartedActivity)
            .setup().visible().get()
        idle(1500)
        val collage = activity.findViewById<android.view.ViewGroup>(R.id.containerLayout).getChildAt(0) as CollageView
        // The collage items hold the given paths in the given order.
        assertEquals(paths, (0 until 2).map { (collage.getItemView(it) as CollageItemView).photoItem.imagePath })
        // The filter list stays hidden on opening a recent edit.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mRvFilters).visibility)
        assertTrue(activity.findViewById<View>(R.id.done).isShown && activity.findViewById<View>(R.id.done).isEnabled)
        click(activity, R.id.done) // on to the tools
        // Done hides the layout step and shows the tool strip.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.collage_layout).visibility)
        assertTrue(activity.findViewById<View>(R.id.rvConstraintTools).isShown)
    }

    @Test
    fun premiumIconShowsOnlyWhileUnpaidAndOpensThePremiumScreen() {
        // tearDown left no purchases, so this editor opens unpaid and shows the premium icon.
        val unpaid = open(arrayListOf(photo("a.png", Color.RED)))
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.iconPremium).visibility)
        goOnline(app)
        click(unpaid, R.id.done) // the toolbar shows on the tools screen
        click(unpaid, R.id.iconPremium)
        var premium: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { premium = shadowOf(unpaid).nextStartedActivityForResult; premium != null }
        assertEquals(IapNewBillingActivity::class.java.name, premium!!.intent.component!!.className)
        // 10000 is the premium screen's request code.
        assertEquals(10000, premium!!.requestCode)

        // Fakes an owned in-app purchase of lt_all_free_pp, which restorePurchases gets as a
        // listed product.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP,
            listOf(Purchase("""{"productId":"lt_all_free_pp","purchaseToken":"t","purchaseState":1}""", "")))
        IapBillingViewModel(app).restorePurchases(true,
            listOf(ProductListingData("true", "", "lt_all_free_pp", "lt_all_free_pp", "false", "", "", "", "", "", "", "", "", 0, null)))
        // Premium may be set after restorePurchases returns, so it is polled for.
        waitFor { AssetUtils.isPremium() }
        // An editor opened after the purchase hides the premium icon.
        val paid = open(arrayListOf(photo("b.png", Color.RED)))
        assertEquals(View.GONE, paid.findViewById<View>(R.id.iconPremium).visibility)
    }

    @Test
    fun ratioShapesTheTemplateAndThePuzzleContainer() {
        val activity = open(arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN)))
        activity.onToolSelected(ToolType.RATIO)
        val ratios = activity.findViewById<RecyclerView>(R.id.m_ratio_rv)
        assertEquals(View.VISIBLE, ratios.visibility)
        layOut(activity)
        ratios.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // 16:9
        // A second layout pass makes the container take the new ratio.
        layOut(activity)
        val template = activity.findViewById<View>(R.id.containerLayout)
        // 16 / 9 is about 1.78; the measured width over height must be within 0.02 of it.
        assertEquals(16f / 9, template.width.toFloat() / template.height, 0.02f)
        puzzleOf(activity)
        layOut(activity)
        val puzzle = activity.findViewById<View>(R.id.containerLayout_2)
        // Moving to a puzzle layout keeps the chosen ratio on containerLayout_2.
        assertEquals(16f / 9, puzzle.width.toFloat() / puzzle.height, 0.02f)
    }
}
