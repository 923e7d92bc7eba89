package com.ixrovel.story.maker

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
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
import com.ixrovel.story.ui.StoryFrame
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The story editor opened on a template as the template grid opens it (ItemData.data, then the activity): a tap
 * on the empty photo card opens the photo sheet and the picked photo goes into the card; an emoji, a background
 * colour and the brightness bar change the page; save writes the story image and opens the done screen, and
 * leaving keeps the project.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryMakerActivityTest {
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun photoEmojiBackgroundBrightnessThenSave() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        TestMedia.setUp()
        val photo = TestMedia.insertImage("DCIM/Camera", "p.png", "1", 100, "image/png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        val card = ImageItems(Bg("", ""), Fg(false, ""), null, 60f, 40f, 20f, 20f, 0f, null, CardMatrix(0f, 0f, 1f, 0f, "", path = null))
        ItemData.data = Items(0, "", Bg("#FFFFFF", ""), Fg(false, ""), listOf(card), emptyList(), emptyList())

        val controller = Robolectric.buildActivity(StoryMakerActivity::class.java, Intent(context, StoryMakerActivity::class.java)).setup()
        val activity = controller.get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StoryMakerFragment>().single()
        val frame = page.requireView().findViewById<StoryFrame>(R.id.m_story_frame)
        idleUntil { frame.itemsList.isNotEmpty() }
        val model = frame.itemsList.single()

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

        controller.pause().stop().destroy()
        idleUntil { ScreenDataBase.getInstance().getList()!!.isNotEmpty() }
        assertEquals(done!!.getStringExtra("path"), ScreenDataBase.getInstance().getList()!!.single().postImage)
    }
}
