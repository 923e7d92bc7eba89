/*
 * Drives FreeStyleCollageActivity under Robolectric with PNG files written to a temporary folder
 * and, for the gallery tests, images added through TestMedia. Each test either starts the editor
 * with FreeStyleCollageActivity.start from a bare host activity or opens it on an intent that a
 * caller started, then waits until the frame holds one sticker per photo that decodes. Taps go
 * through TestMedia.tap, performClick or hand-built MotionEvents. Lists are measured and laid out
 * by hand before their view holders are clicked, and settle idles the main looper so posted work
 * runs. tearDown clears the test purchases that the premium test sets.
 */
package com.dorrelin.freestylecollage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import collage.CollageUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dorrelin.bg.BackgroundFragment
import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView
import com.dorrelin.collout.CallOutFragment
import com.dorrelin.crop.CropImageViewActivity
import com.dorrelin.imageeditor.AddTextFragment
import com.dorrelin.imageeditor.background.GalleryBottomSheet
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.dorrelin.imageeditor.sticker.StickerFragment
import com.dorrelin.imageeditor.text.TextProperties
import com.dorrelin.neons.NeonsPagerFragment
import com.dorrelin.utils.BitmapHolder
import com.google.firebase.FirebaseApp
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.DoneActivity
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import com.zenlalin.core_pulgin.goOnline
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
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
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sticker.DrawableSticker
import sticker.StickerView
import java.io.File
import java.time.Duration

/** The free-style collage as the picker and the recent-edits sheet open it, with photos from real image files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeStyleCollageActivityTest {
    /**
     * TemporaryFolder gives each test new files and deletes them afterwards; photo() writes into
     * it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A bare activity that only acts as the caller: start() and the recent-edits sheet launch from
     * it, and its started intents are read back through shadowOf.
     */
    private lateinit var host: AppCompatActivity
    private lateinit var activity: FreeStyleCollageActivity
    /**
     * A getter, so each read looks the frame up on the current activity, which a second start()
     * replaces.
     */
    private val frame get() = activity.findViewById<FreeStyleFrame>(R.id.m_free_style_view)

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app
        FirebaseApp.initializeApp(app)
        RemotConfigUtils.setFirebaseRemoteConfig()
        TestMedia.setUp()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Puts the INAPP test purchases back to null, so the purchase made in the premium test does
     * not carry into later tests.
     */
    @After
    fun tearDown() = BillingClient.setTestPurchases(BillingClient.ProductType.INAPP, null)

    /**
     * Writes a 300×200 PNG of one colour and returns its path; the default file is built only when
     * none is passed, so name is unused when the gallery tests hand in a TestMedia file.
     */
    private fun photo(name: String, color: Int, file: File = folder.newFile(name)): String {
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return file.absolutePath
    }

    /**
     * Polls the condition in 20 ms steps.
     */
    private fun waitFor(condition: () -> Boolean) = TestMedia.waitFor(tick = Duration.ofMillis(20), cond = condition)

    /** Opens the editor on the intent its caller started, and waits until the photos are on the frame. */
    private fun open(intent: Intent, photos: Int) {
        // Photos load asynchronously, so the count is polled first; the assertion then fails if
        // the wait ran out short.
        activity = Robolectric.buildActivity(FreeStyleCollageActivity::class.java, intent).setup().visible().get()
        waitFor { frame.stickerCount == photos }
        assertEquals(photos, frame.stickerCount)
    }

    private fun start(vararg paths: String) {
        // start() only fires an intent from host; that intent is taken back from the host's shadow
        // and opened here.
        FreeStyleCollageActivity.start(host, 90, arrayListOf(*paths))
        open(shadowOf(host).nextStartedActivity, paths.size)
    }

    /**
     * settle() runs first, so pending posts finish before the view is tapped.
     */
    private fun click(id: Int) = settle().also { TestMedia.tap(activity.findViewById(id)) }

    private fun row(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // Measured and laid out by hand at 4000×2000 after scrollToPosition, so the holder at
        // position exists when it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /**
     * Five 20 ms idles, 100 ms in all, so work that posts further work also runs.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** The tools list: 0 filter, 1 adjust, 2 neons, 3 background, 4 sticker, 5 text, 6 callouts, 7 emoji. */
    private fun tool(position: Int) = row(activity.findViewById(R.id.m_tool_recycler_view), position)

    /**
     * single() fails if no fragment of the type, or more than one, is attached; isShown also needs
     * every ancestor visible.
     */
    private fun shown(type: Class<out Fragment>) =
        activity.supportFragmentManager.fragments.single { type.isInstance(it) }.requireView().isShown

    private fun nextStarted(): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so the lambda keeps the first
        // non-null one in next.
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun theGalleryGridAndAnAlbumAddPhotosToThoseFromThePicker() {
        // insertImage returns a File that photo() fills with green; the empty name is unused
        // because the file is passed.
        val c = TestMedia.insertImage("DCIM/Camera", "c.png", "11", 100, "image/png").also { photo("", Color.GREEN, it) }
        TestMedia.insertImage("Pictures/Shots", "d.png", "22", 200, "image/png").also { photo("", Color.YELLOW, it) }
        start(photo("a.png", Color.RED), photo("b.png", Color.BLUE))
        val albumRows = activity.findViewById<RecyclerView>(R.id.rv_custom_AlbumList_recyclerView)
        var albums: View = albumRows
        // Walks up from the album rows to the AlbumListCustomView; the photo grid is the first
        // child of that view's parent.
        while (albums !is AlbumListCustomView) albums = albums.parent as View
        val grid = (albums.parent as ViewGroup).getChildAt(0) as RecyclerView
        // Two images were added to the media store, c and d; a and b come from the temp folder and
        // do not show in the grid.
        waitFor { grid.adapter?.itemCount == 2 }
        row(grid, 0)
        // Tapping the first grid item adds a third photo to the two from the picker.
        waitFor { frame.stickerCount == 3 }
        assertEquals(3, frame.stickerCount)

        // Opening the album list hides the grid.
        click(R.id.m_show_album_btn)
        waitFor { albums.visibility == View.VISIBLE }
        assertEquals(View.GONE, grid.visibility)
        // Three album rows; picking row 2 narrows the grid to a single photo.
        waitFor { albumRows.adapter?.itemCount == 3 }
        row(albumRows, 2)
        waitFor { grid.visibility == View.VISIBLE && grid.adapter?.itemCount == 1 }
        row(grid, 0)
        waitFor { frame.stickerCount == 4 }
        // The photo added from the narrowed grid is c, matched by its path.
        assertTrue(frame.stickers.any { it.path == c.absolutePath })

        click(R.id.m_show_album_btn) // the Recent row (no bucket, no path) lists every photo again
        waitFor { albums.visibility == View.VISIBLE }
        TestMedia.tap(albumRows.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { grid.visibility == View.VISIBLE && grid.adapter?.itemCount == 2 }
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun aPhotoDeletedFromTheFrameStaysOutWhenAnotherIsTappedInTheGrid() {
        val c = TestMedia.insertImage("DCIM/Camera", "c.png", "11", 100, "image/png").also { photo("", Color.GREEN, it) }
        val a = photo("a.png", Color.RED)
        start(a, photo("b.png", Color.BLUE))
        // b, the last photo on the frame, is the one deleted below.
        val b = frame.stickers.last()
        // Both touches use one down time, with each up 50 ms after its down.
        val t = SystemClock.uptimeMillis()
        fun touch(x: Float, y: Float) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        // The first touch selects b, so its icons, the delete icon among them, are on it for the
        // second.
        touch(b.mappedCenterPoint.x, b.mappedCenterPoint.y)
        touch(b.mappedBoundPoints[0], b.mappedBoundPoints[1]) // the delete icon, top left
        // Only a is left on the frame.
        assertEquals(1, frame.stickerCount)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_custom_AlbumList_recyclerView).let { rows ->
            var albums: View = rows
            while (albums !is AlbumListCustomView) albums = albums.parent as View
            (albums.parent as ViewGroup).getChildAt(0) as RecyclerView
        }
        // The grid lists one image, c.
        waitFor { grid.adapter?.itemCount == 1 }
        settle()
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { frame.stickerCount >= 2 }
        settle()
        // The frame holds a then c: tapping the grid brought c in and did not bring b back.
        assertEquals(listOf(a, c.absolutePath), frame.stickers.map { it.path })
    }

    @Test
    fun aPhotoThatDoesNotDecodeIsLeftOutAndTheOthersShow() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: a file that is no image decodes to null
        // A .png file whose content does not decode.
        val broken = folder.newFile("broken.png").apply { writeBytes(ByteArray(16) { it.toByte() }) }
        FreeStyleCollageActivity.start(host, 90, arrayListOf(photo("a.png", Color.RED), broken.absolutePath))
        // Only a.png is expected on the frame; open fails if the broken file added a sticker or
        // the good one never showed.
        open(shadowOf(host).nextStartedActivity, 1)
    }

    @Test
    fun photoSheetFlipsCropsAndReplacesTheTappedPhotoAndAdjustAndFilterActOnIt() {
        start(photo("a.png", Color.RED), photo("b.png", Color.BLUE))
        // The photo sheet stays hidden until a photo is tapped.
        assertFalse(activity.findViewById<View>(R.id.one_item_sheet).isShown)
        // The last sticker is the blue b.png; the touch at its centre selects it and opens the
        // sheet.
        val centre = frame.stickers.last().mappedCenterPoint
        val t = SystemClock.uptimeMillis()
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        assertTrue(activity.findViewById<View>(R.id.one_item_sheet).isShown)
        click(R.id.mHFlip)
        click(R.id.mVFlip)
        assertTrue(frame.currentSticker.isFlippedHorizontally && frame.currentSticker.isFlippedVertically)

        click(R.id.mCrop)
        val crop = nextStarted()!!
        assertEquals(CropImageViewActivity::class.java.name, crop.component!!.className)
        // Crop hands the selected photo to CropImageViewActivity through BitmapHolder, so pixel
        // (1, 1) reads blue.
        assertEquals(Color.BLUE, BitmapHolder.getBitmap()!!.getPixel(1, 1))
        val cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // A 100×100 green bitmap goes back through BitmapHolder with RESULT_OK, as the crop screen
        // returns its result; the same object must become the selected bitmap, with the flip kept.
        BitmapHolder.setBitmap(cropped)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null)
        assertSame(cropped, frame.selectedBitmap())
        assertTrue(frame.currentSticker.isFlippedHorizontally)

        click(R.id.mReplace)
        val replace = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectImageActivity::class.java.name, replace.intent.component!!.className)
        // The replace picker must be started for a result with request code 218; the result below
        // carries a yellow file's Uri as its data.
        assertEquals(218, replace.requestCode)
        shadowOf(activity).receiveResult(replace.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(photo("y.png", Color.YELLOW)))))
        // The replacement decodes asynchronously, hence the wait on the pixel colour; the count
        // staying at 2 shows the photo was replaced, not added.
        waitFor { frame.selectedBitmap()?.getPixel(1, 1) == Color.YELLOW }
        assertEquals(Color.YELLOW, frame.selectedBitmap()!!.getPixel(1, 1))
        assertEquals(2, frame.stickerCount)

        tool(1)
        val brightness = activity.findViewById<SeekBar>(R.id.sb_red)
        assertTrue(brightness.isShown)
        TestMedia.tap(activity.findViewById(R.id.sb_alpha)) // the photo's sheet, still open, leaves the panel's last bar free
        val before = frame.currentSticker.drawable.colorFilter
        // Setting progress does not call onStopTrackingTouch, so the listener is invoked through
        // the shadow to apply the change.
        brightness.progress = brightness.max
        shadowOf(brightness).onSeekBarChangeListener.onStopTrackingTouch(brightness)
        // A new colour filter object on the drawable shows the adjustment reached the selected
        // photo.
        assertNotSame(before, frame.currentSticker.drawable.colorFilter)

        tool(0)
        // The filter panel is found by its "filter" tag.
        val filters = activity.supportFragmentManager.findFragmentByTag("filter")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for more than one filter, then picks the last row.
        waitFor { (filters.adapter?.itemCount ?: 0) > 1 }
        row(filters, filters.adapter!!.itemCount - 1)
        // After a filter the drawable no longer shows the selected bitmap object itself.
        assertNotSame(frame.selectedBitmap(), (frame.currentSticker.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun sharedPanelsOpenFromTheToolsAndTextAddsASticker() {
        start(photo("a.png", Color.RED))
        // Positions 4 and 7 both open a StickerFragment.
        val panels = mapOf(2 to NeonsPagerFragment::class.java, 3 to BackgroundFragment::class.java,
            4 to StickerFragment::class.java, 6 to CallOutFragment::class.java, 7 to StickerFragment::class.java)
        for ((position, panel) in panels) {
            tool(position)
            assertTrue("tool $position", shown(panel) && frame.height > 0) // the collage stays in view
            // m_down_edit closes the panel; the extra settle lets the fragment transaction finish
            // before the panel is checked.
            click(R.id.m_down_edit)
            settle()
            assertFalse("tool $position closes", shown(panel))
        }
        tool(5)
        // The text tool opens AddTextFragment under its TAG; typing "Hello" and tapping done must
        // add a sticker and open TextProperties.
        val text = activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        text.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        text.requireView().findViewById<View>(R.id.add_text_done_tv).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is TextProperties } }
        // The text sticker goes on m_sticker_view, a separate view from the photo frame.
        assertEquals(1, activity.findViewById<sticker.StickerView>(R.id.m_sticker_view).stickerCount)
        assertTrue(shown(TextProperties::class.java))
    }

    @Test
    fun theFlipIconOnAPictureStickerMirrorsItAndTheEditorGoesOn() {
        start(photo("a.png", Color.RED))
        val stickers = activity.findViewById<StickerView>(R.id.m_sticker_view)
        EventBus.getDefault().post(Event.Sticker(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888))) // as the sticker panel sends it
        waitFor { stickers.stickerCount == 1 }
        // The sticker just added is the current one.
        val added = stickers.currentSticker as DrawableSticker
        fun tap(x: Float, y: Float) = SystemClock.uptimeMillis().let { t ->
            stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            settle()
        }
        // mappedBoundPoints holds the corners as x, y pairs; averaging corner 0/1 (top left) with
        // corner 6/7 gives the centre.
        val corners = added.mappedBoundPoints
        tap((corners[0] + corners[6]) / 2, (corners[1] + corners[7]) / 2) // a tap on the sticker frames it with its icons
        assertTrue(stickers.isIconsShown())
        tap(corners[2], corners[3]) // the flip icon, top right
        assertTrue(added.isFlippedHorizontally)
        // The activity must still be running after the flip.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveWritesOneImageAndOpensTheDoneScreenAndBackAsksFirst() {
        start(photo("a.png", Color.RED), photo("b.png", Color.BLUE))
        // Counts the files already in the output folder; listFiles returns null when the folder
        // does not exist, which counts as 0.
        val before = File(CollageUtils.outputPath).listFiles()?.size ?: 0
        click(R.id.imgSave)
        val done = nextStarted()!!
        assertEquals(DoneActivity::class.java.name, done.component!!.className)
        // Saving adds exactly one file.
        assertEquals(before + 1, File(CollageUtils.outputPath).listFiles()!!.size)
        // The done screen receives the saved file in the "path" extra, and that file must not be
        // empty.
        assertTrue(File(done.getStringExtra("path")!!).length() > 0)

        assertFalse(activity.findViewById<View>(R.id.m_continue).isShown)
        // Back does not finish: it shows the m_continue prompt first.
        activity.onBackPressed()
        assertTrue(activity.findViewById<View>(R.id.m_continue).isShown)
        // Discard on the prompt finishes the activity.
        click(R.id.tv_discard)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSaveThatCannotWriteTakesTheLoaderDownAndSaysWhy() {
        start(photo("a.png", Color.RED))
        // deleteRecursively clears any earlier output, so an empty file can take the folder's
        // name.
        val blocked = File(CollageUtils.outputPath).apply { deleteRecursively(); parentFile!!.mkdirs(); writeText("") } // a file where the folder goes
        // finally deletes the file even if an assertion fails, so later saves in the same run can
        // create the folder.
        try {
            click(R.id.imgSave)
            waitFor { ShadowToast.getLatestToast() != null }
            assertNotNull(ShadowToast.getTextOfLatestToast())
            // The loader is hidden again and no done screen is started.
            assertFalse(activity.findViewById<View>(R.id.m_loader_container).isShown)
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        } finally {
            blocked.delete()
        }
    }

    @Test
    fun recentEditsSheetOpensTheEditorOnTheChosenPhotos() {
        val files = listOf(photo("a.png", Color.RED), photo("b.png", Color.BLUE))
        // One MediaStoreData row per file, with ids 0 and 1; the empty lambda is the sheet's
        // callback.
        GalleryBottomSheet(host) {}.showSheet(files.mapIndexed { i, f -> MediaStoreData(i.toLong(), f, 16L, "image/png", 0L, 0L, 0, "") })
        val sheet = ShadowDialog.getLatestDialog()
        // Switching to the edit tab fills the sheet's grid.
        sheet.findViewById<View>(R.id.edit_tab).performClick()
        val grid = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { grid.adapter!!.itemCount == 2 }
        // Laid out by hand so both grid children exist to be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0..1).forEach { grid.getChildAt(it).performClick() }
        // The action button brings up an AlertDialog; clicking its item at position 1 makes the
        // host start the editor for a result.
        sheet.findViewById<View>(R.id.action_button).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        val next = shadowOf(host).nextStartedActivityForResult
        // The intent carries request code 5 and category RECENT_EDIT, and open() then runs it with
        // both photos.
        assertEquals(5, next.requestCode)
        assertEquals("RECENT_EDIT", next.intent.getStringExtra("category"))
        open(next.intent, 2)
        // Opened this way, the editor shows the tools list with the photo sheet closed.
        assertFalse(activity.findViewById<View>(R.id.one_item_sheet).isShown)
        assertTrue(activity.findViewById<View>(R.id.m_tool_recycler_view).isShown)
    }

    @Test
    fun premiumIconOpensTheBillingScreenWhileUnpaidAndIsHiddenOncePaid() {
        goOnline(app)
        start(photo("a.png", Color.RED))
        // While unpaid the premium icon shows, and tapping it starts IapNewBillingActivity.
        assertTrue(activity.findViewById<View>(R.id.iconPremium).isShown)
        TestMedia.tap(activity.findViewById(R.id.iconPremium))
        assertEquals(IapNewBillingActivity::class.java.name, nextStarted()?.component?.className)

        // Registers lt_all_free_pp as an INAPP test purchase; tearDown removes it.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP,
            listOf(Purchase("""{"productId":"lt_all_free_pp","purchaseToken":"t","purchaseState":1}""", "")))
        // Restoring purchases with that product listed must make AssetUtils.isPremium() true,
        // which is polled next.
        IapBillingViewModel(app).restorePurchases(true,
            listOf(ProductListingData("true", "", "lt_all_free_pp", "lt_all_free_pp", "false", "", "", "", "", "", "", "", "", 0, null)))
        waitFor { utils.AssetUtils.isPremium() }
        // A new editor opened after the restore must hide the premium icon.
        start(photo("b.png", Color.BLUE))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iconPremium).visibility)
    }
}
