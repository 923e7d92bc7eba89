package com.ixrovel.story.maker

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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
import sticker.TextSticker
import vf.FilterLoader
import java.io.File
import java.time.Duration

/**
 * The story editor opened on a template as the template grid opens it (ItemData.data, then the activity): a tap
 * on the empty photo card opens the photo sheet and the picked photo goes into the card; an emoji, a background
 * colour and the brightness bar change the page; save writes the story image and opens the done screen, whose
 * "make another" closes the editor for all templates, and leaving keeps the project. On a card holding a photo the
 * action sheet flips it and opens the filter/adjust sheet (a filter, the other three bars); a text typed in the text
 * dialog takes its colour and font from the text panel.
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

    /** A photo in the media store, and the editor opened on a one-card template (the card holding cardPhoto). */
    private fun openEditor(cardPhoto: Boolean): File {
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        TestMedia.setUp()
        val photo = TestMedia.insertImage("DCIM/Camera", "p.png", "1", 100, "image/png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        val matrix = CardMatrix(0f, 0f, 1f, 0f, "", path = if (cardPhoto) photo.absolutePath else null)
        val card = ImageItems(Bg("", ""), Fg(false, ""), null, 60f, 40f, 20f, 20f, 0f, null, matrix)
        ItemData.data = Items(0, "", Bg("#FFFFFF", ""), Fg(false, ""), listOf(card), emptyList(), emptyList())

        controller = Robolectric.buildActivity(StoryMakerActivity::class.java, Intent(context, StoryMakerActivity::class.java)).setup()
        page = controller.get().supportFragmentManager.fragments.filterIsInstance<StoryMakerFragment>().single()
        frame = page.requireView().findViewById(R.id.m_story_frame)
        idleUntil { frame.itemsList.isNotEmpty() }
        model = frame.itemsList.single()
        return photo
    }

    @Test
    fun photoEmojiBackgroundBrightnessThenSave() {
        val photo = openEditor(cardPhoto = false)
        val activity = controller.get()

        // A tap on the empty card opens the photo sheet; the first photo goes into the card.
        frame.onClickItem(model.mCardContainer, model.imageItems)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.m_gallery_image_recycler_view)
        idleUntil { grid.measure(0, 0); grid.layout(0, 0, 1080, 1920); grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { model.mCardContainer.mImageCard.drawable != null }
        assertEquals(photo.absolutePath, model.mCardContainer.path)

        activity.onEmojisClick("\uD83D\uDE00")
        assertEquals(1, page.requireView().findViewById<sticker.StickerView>(R.id.sticker_view).stickerCount)
        activity.OnClickBackground(Color.BLUE)
        val bar = activity.mBinding.includeSeekLayout.sbRed
        bar.progress = 75
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(50, page.adjustValues!!.brightness())

        activity.mBinding.mSave.performClick()
        var done: Intent? = null
        idleUntil { done = shadowOf(activity).nextStartedActivity; done != null }
        assertEquals(StoryDoneActivity::class.java.name, done!!.component!!.className)
        assertTrue(File(done!!.getStringExtra("path")!!).length() > 0)
        // "Make another" on the done screen (result 90 to request 378) closes the editor for all templates.
        shadowOf(activity).receiveResult(done, 90, null)
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        controller.pause().stop().destroy()
        idleUntil { ScreenDataBase.getInstance().getList()!!.isNotEmpty() }
        assertEquals(done!!.getStringExtra("path"), ScreenDataBase.getInstance().getList()!!.single().postImage)
    }

    @Test
    fun actionSheetFilterAdjustBarsAndText() {
        openEditor(cardPhoto = true)
        val activity = controller.get()
        val card = model.mCardContainer.mImageCard
        idleUntil { card.bimapForCache != null }

        // A tap on a card with a photo opens its action sheet: flip flips the photo, crop opens filter and adjust.
        frame.onClickItem(model.mCardContainer, model.imageItems)
        assertTrue(page.oneItemSheet!!.isShow())
        val unflipped = card.bimapForCache
        page.requireView().findViewById<View>(R.id.mFlip).performClick()
        assertNotSame(unflipped, card.bimapForCache)
        page.requireView().findViewById<View>(R.id.mCrop).performClick()
        assertFalse(page.oneItemSheet!!.isShow())
        assertEquals(View.VISIBLE, activity.mBinding.mAdjustSheet.visibility)
        val filter = FilterLoader.load(activity)[1]
        activity.onFilterSelected(filter)
        assertSame(filter, page.filter)
        activity.mBinding.mAdjust.performClick()
        assertEquals(View.VISIBLE, activity.mBinding.mAdjustContainer.visibility)
        with(activity.mBinding.includeSeekLayout) {
            listOf(sbGreen to 100, sbBlue to 0, sbAlpha to 50).forEach { (bar, progress) ->
                bar.progress = progress
                shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            }
        }
        assertEquals(listOf(200, -100, 0), page.adjustValues!!.run { listOf(contrast(), saturation(), temp()) })

        // Text: typed in the text dialog, then coloured and given a font in the text panel.
        activity.mBinding.mTextBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(AddTextFragment.TAG) as AddTextFragment
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        dialog.requireView().findViewById<View>(R.id.add_text_done_tv).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val panel = activity.supportFragmentManager.findFragmentById(activity.mBinding.mTextContainer.id) as TextProperties2
        panel.OnClickBackground(Color.RED)
        panel.onFontApply(Typeface.DEFAULT_BOLD, null)
        val text = page.requireView().findViewById<sticker.StickerView>(R.id.sticker_view).currentSticker as TextSticker
        assertEquals(listOf<Any?>("Hello", Color.RED, Typeface.DEFAULT_BOLD), listOf(text.text, text.textColor, text.typeface))
    }
}
