package com.ixrovel.story.maker

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.AddTextFragment
import com.dorrelin.imageeditor.text.TextProperties2
import com.google.firebase.FirebaseApp
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.story.ItemData
import com.ixrovel.story.RatioType
import com.ixrovel.story.ScreenDataBase
import com.ixrovel.story.StoryDoneActivity
import com.ixrovel.story.data.Bg
import com.ixrovel.story.data.CardMatrix
import com.ixrovel.story.data.Fg
import com.ixrovel.story.data.ImageItems
import com.ixrovel.story.data.Items
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.story.ui.CardContainer
import com.ixrovel.story.ui.StoryFrame
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.view.DragEvent
import com.dorrelin.TextItems
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.themelibrary.Event
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.DragEventBuilder
import sticker.DrawableSticker
import sticker.StickerView
import sticker.TextSticker
import vf.FilterLoader
import java.io.File
import java.time.Duration

/**
 * The story editor opened on a template as the template grid opens it (ItemData.data, then the activity): a tap
 * on the empty photo card opens the photo sheet and the picked photo goes into the card; the template's text takes
 * the template's font; an emoji, a sticker, a typed text, a background colour and the brightness bar change the
 * page; save writes the story image and opens the done screen, whose "make another" closes the editor for all
 * templates, and leaving keeps the project (a text moved after the save, the background colour), which reopens with
 * its texts and sticker where they were; the template's own item stays unchanged. On cards
 * holding photos the action sheet flips, rotates and swaps them and opens the filter/adjust sheet (a filter, the
 * other three bars, which open at the photo's values); a typed text takes its colour and font from the text panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryMakerActivityTest {
    private fun idleUntil(done: () -> Boolean) = TestMedia.waitFor(cond = done)

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<StoryMakerActivity>
    private lateinit var page: StoryMakerFragment
    private lateinit var frame: StoryFrame
    private lateinit var model: StoryFrame.StoryFrameModel
    private lateinit var template: Items

    /**
     * A photo in the media store, and the editor opened on a template of one card (holding the photo when cardPhoto;
     * a second card holding another, red photo, q.png, when two) and the texts given.
     */
    private fun openEditor(cardPhoto: Boolean, two: Boolean = false, texts: List<TextItems> = emptyList(), intent: Intent? = null): File {
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        TestMedia.setUp()
        val photo = TestMedia.insertImage("DCIM/Camera", "p.png", "1", 100, "image/png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        fun card(path: String?, top: Float) = ImageItems(Bg("", ""), Fg(false, ""), null, 60f, 30f, 20f, top, 0f, null, CardMatrix(0f, 0f, 1f, 0f, "", path = path))
        val cards = listOf(card(if (cardPhoto) photo.absolutePath else null, 10f)) +
            if (two) listOf(card(File(photo.parentFile, "q.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }.absolutePath, 50f)) else emptyList()
        if (intent == null) ItemData.data = Items(0, "", Bg("#FFFFFF", ""), Fg(false, ""), cards, texts, emptyList()).also { template = it }

        controller = Robolectric.buildActivity(StoryMakerActivity::class.java, intent ?: Intent(context, StoryMakerActivity::class.java)).setup()
        page = controller.get().supportFragmentManager.fragments.filterIsInstance<StoryMakerFragment>().single()
        frame = page.requireView().findViewById(R.id.m_story_frame)
        idleUntil { frame.itemsList.isNotEmpty() }
        model = frame.itemsList.first()
        return photo
    }

    private val layer get() = page.requireView().findViewById<StickerView>(R.id.sticker_view)

    /** Types a text in the text dialog that the text button opens; the text panel then opens. */
    private fun typeText(activity: StoryMakerActivity, text: String) {
        TestMedia.tap(activity.mBinding.mTextBtn)
        val dialog = activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText(text)
        TestMedia.tap(dialog.requireView().findViewById(R.id.add_text_done_tv))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun photoEmojiBackgroundBrightnessThenSave() {
        // The template's text names a downloaded font (a font file under the download folder).
        File(FileDownloader.getPath(context, "/files/carrois.ttf")).apply { parentFile!!.mkdirs() }.outputStream().use { context.assets.open("font/CarroisGothicSC-Regular.ttf").copyTo(it) }
        val party = TextItems("Party", "/files/carrois.ttf", null, 0f, 0f, 0f, 0f, "#000000", 1f, 0f, false, 0, null, null, null, null)
        val photo = openEditor(cardPhoto = false, texts = listOf(party))
        val activity = controller.get()
        idleUntil { layer.stickerCount == 1 }
        assertNotNull((layer.stickers.single() as TextSticker).typeface)

        // A tap on the empty card opens the photo sheet; the first photo goes into the card.
        frame.onClickItem(model.mCardContainer, model.imageItems)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.m_gallery_image_recycler_view)
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        idleUntil { model.mCardContainer.mImageCard.drawable != null }
        assertEquals(photo.absolutePath, model.mCardContainer.path)

        activity.onEmojisClick("\uD83D\uDE00")
        activity.onStickerClick(Event.Sticker(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)))
        typeText(activity, "Hello")
        assertEquals(4, layer.stickerCount)
        activity.OnClickBackground(Color.BLUE)
        val bar = activity.mBinding.includeSeekLayout.sbRed
        bar.progress = 150
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(50, page.adjustValues!!.brightness())

        TestMedia.tap(activity.mBinding.mSave)
        var done: Intent? = null
        idleUntil { done = shadowOf(activity).nextStartedActivity; done != null }
        assertEquals(StoryDoneActivity::class.java.name, done!!.component!!.className)
        assertTrue(File(done!!.getStringExtra("path")!!).length() > 0)
        // The page edits a copy: the template as the list holds it is unchanged.
        assertEquals(listOf(null, 1), listOf(template.imageItemList.single().cardMatrix.path, template.textItemsList.size))
        // Moved after the save, the text is kept where it was moved to on leaving.
        val hello = layer.stickers.last().matrix.apply { postTranslate(100f, 200f) }.let { m -> FloatArray(9).also(m::getValues) }
        // "Make another" on the done screen (result 90 to request 378) closes the editor for all templates.
        shadowOf(activity).receiveResult(done, 90, null)
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        controller.pause().stop().destroy()
        idleUntil { ScreenDataBase.getInstance().getList()!!.isNotEmpty() }
        val project = ScreenDataBase.getInstance().getList()!!.single()
        assertEquals(listOf(done!!.getStringExtra("path"), "#FF0000FF"), listOf(FileDownloader.getPath(context, project.postImage), project.data.single().bg.color))

        // Reopened as the projects grid reopens it: the texts (the template's with its font) and the sticker are back.
        ItemData.ratioType = project.type
        ItemData.dataScreen = project.mapToScreen()
        ItemData.index = 0
        openEditor(cardPhoto = false, intent = Intent(context, StoryMakerActivity::class.java).putExtra("from_project", true))
        idleUntil { layer.stickers.any { it is DrawableSticker } }
        val texts = layer.stickers.filterIsInstance<TextSticker>()
        assertEquals(listOf("Party", "\uD83D\uDE00", "Hello"), texts.map { it.text })
        assertNotNull(texts[0].typeface)
        assertEquals(hello.toList(), FloatArray(9).also(texts[2].matrix::getValues).toList())

        // Changed again and left without Save: the project keeps its poster.
        controller.get().OnClickBackground(Color.RED)
        controller.pause().stop().destroy()
        idleUntil { ScreenDataBase.getInstance().getList()!!.singleOrNull()?.data?.single()?.bg?.color == "#FFFF0000" }
        assertEquals(project.postImage, ScreenDataBase.getInstance().getList()!!.single().postImage)
    }

    @Test
    fun actionSheetFilterAdjustBarsAndText() {
        val photo = openEditor(cardPhoto = true, two = true)
        val activity = controller.get()
        val card = model.mCardContainer.mImageCard
        val other = frame.itemsList[1].mCardContainer
        idleUntil { card.bimapForCache != null && other.mImageCard.path != null }

        // A tap on a card with a photo opens its action sheet: flip flips the photo, rotate turns it a quarter,
        // swap starts the drag that swaps the photos with the card it is dropped on; crop opens filter and adjust.
        frame.onClickItem(model.mCardContainer, model.imageItems)
        assertTrue(page.oneItemSheet!!.isShow())
        TestMedia.waitFor(tick = Duration.ofMillis(20)) { page.requireView().findViewById<View>(R.id.mFlip).width > 0 }
        val unflipped = card.bimapForCache
        TestMedia.tap(page.requireView().findViewById(R.id.mFlip))
        assertNotSame(unflipped, card.bimapForCache)
        TestMedia.tap(page.requireView().findViewById(R.id.mRotate))
        assertEquals(90f, card.rotation)
        TestMedia.tap(page.requireView().findViewById(R.id.mSwap))
        val red = other.path
        other.mImageCard.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build())
        // Each card now holds (and shows) the other's photo: card 1 the red q.png, card 2 p.png.
        fun shown(card: CardContainer) = listOf(card.path, card.mImageCard.path, (card.mImageCard.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        assertEquals(listOf(red, red, Color.RED, photo.absolutePath, photo.absolutePath, Color.TRANSPARENT), shown(model.mCardContainer) + shown(other))
        frame.onClickItem(model.mCardContainer, model.imageItems)
        TestMedia.tap(page.requireView().findViewById(R.id.mCrop))
        assertFalse(page.oneItemSheet!!.isShow())
        assertEquals(View.VISIBLE, activity.mBinding.mAdjustSheet.visibility)
        // The bars open where the card's values lie in their ranges: its saved 50s (temperature kept at 7).
        assertEquals(listOf(150, 33, 150, 200), with(activity.mBinding.includeSeekLayout) { listOf(sbRed, sbGreen, sbBlue, sbAlpha).map { it.progress } })
        val filter = FilterLoader.load(activity)[1]
        activity.onFilterSelected(filter)
        assertSame(filter, page.filter)
        TestMedia.tap(activity.mBinding.mAdjust)
        assertEquals(View.VISIBLE, activity.mBinding.mAdjustContainer.visibility)
        with(activity.mBinding.includeSeekLayout) {
            listOf(sbGreen to 200, sbBlue to 0, sbAlpha to 100).forEach { (bar, progress) ->
                bar.progress = progress
                shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            }
        }
        assertEquals(listOf(200, -100, 0), page.adjustValues!!.run { listOf(contrast(), saturation(), temp()) })

        // Text: typed in the text dialog, then coloured and given a font in the text panel.
        typeText(activity, "Hello")
        val panel = activity.supportFragmentManager.findFragmentById(activity.mBinding.mTextContainer.id) as TextProperties2
        panel.OnClickBackground(Color.RED)
        panel.onFontApply(Typeface.DEFAULT_BOLD, null)
        val text = layer.currentSticker as TextSticker
        assertEquals(listOf<Any?>("Hello", Color.RED, Typeface.DEFAULT_BOLD), listOf(text.text, text.textColor, text.typeface))
        // The panel's keyboard edits the words; the text keeps its colour.
        TestMedia.tap(panel.requireView().findViewById(R.id.m_keyboard))
        val dialog = activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hi")
        TestMedia.tap(dialog.requireView().findViewById(R.id.add_text_done_tv))
        assertEquals(listOf<Any?>("Hi", Color.RED), listOf(text.text, text.textColor))
    }
}
