package com.ixrovel.story.ui

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.ItemData
import com.ixrovel.story.RatioType
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import com.zenlalin.core_pulgin.goOnline
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * All templates as the home's "create" opens it (goToAllTemplate), on the app's own Remote Config defaults, over the
 * portrait catalogue of the local content server (categories 201 and 202, two templates each): a category locked by
 * a lock list shows the rewarded-ad popup, which stays open when no ad loads; an unlocked one downloads the
 * template's missing background from the server and opens the editor with the template; a category tab turns the
 * pager to its page; the ratio picker switches tabs and pages to the square catalogue (301).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllTemplateActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    private fun idleUntil(done: () -> Boolean) = TestMedia.waitFor(cond = done)

    @Before
    fun setUp() {
        GlobalContextWrapper.context = context
        // Screens that earlier tests left started are still on the process-wide EventBus: the catalogue events of the
        // fetch below would reach them, and their reload binds FirebaseApp (so Remote Config and its lock list) to
        // their old Application. A fresh default bus drops them; the download root an earlier app cached goes too.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        FileDownloader.rootPath = null
        goOnline(context)
        FirebaseApp.initializeApp(context)
        RemotConfigUtils.setFirebaseRemoteConfig()
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        FetchStoryDataTask._isDataFetched.value = false
        FetchStoryDataTask(false).execute()
        idleUntil { FetchStoryDataTask._isDataFetched.value }
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the screen from a host as the home does and returns the template grid of the first page. */
    private fun openTemplates(lockList: String? = null): Pair<AppCompatActivity, RecyclerView> {
        lockList?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("category_lock_unlock" to it)) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        AllTemplateActivity.goToAllTemplate(host, 0, 0)
        val intent: Intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(AllTemplateActivity::class.java, intent).setup().get()
        var grid: RecyclerView? = null
        TestMedia.waitFor(tick = java.time.Duration.ofMillis(20)) {
            grid = activity.findViewById(R.id.m_temp_item_recycler_view)
            grid?.findViewHolderForAdapterPosition(0) != null
        }
        return activity to grid!!
    }

    @Test
    fun lockedCategoryShowsTheRewardedAdPopup() {
        val (_, grid) = openTemplates("""[{"cat_ID":201,"isLocked":true}]""")
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        TestMedia.tap(popup.findViewById(R.id.popup_unlock))
        idleUntil { popup.findViewById<View>(R.id.popup_unlock).visibility == View.VISIBLE }
        // No rewarded ad loads: the popup stays, with its buttons back.
        assertTrue(popup.isShowing)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.popup_unlock).visibility)
    }

    @Test
    fun ratioPickerSwitchesToTheSquareCatalogue() {
        FetchStoryDataTask._isDataFetched.value = false
        FetchStoryDataTask(true).execute()
        idleUntil { FetchStoryDataTask._isDataFetched.value }
        val activity = openTemplates().first as AllTemplateActivity
        val binding = activity.mBinding
        TestMedia.tap(binding.mCatListRv.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, binding.mViewPager.currentItem)
        assertEquals(View.GONE, binding.ratioDialog.visibility)
        TestMedia.tap(binding.ratioChange)
        assertEquals(View.VISIBLE, binding.ratioDialog.visibility)
        TestMedia.tap(binding.viewSq)
        idleUntil { binding.mCatListRv.itemsFragment.singleOrNull()?.categoryId == "301" }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TemplateItemsFragment>().single { it.isAdded }
        assertTrue(RatioType.isSquare())
        assertEquals(View.GONE, binding.ratioDialog.visibility)
        assertEquals(listOf("301"), binding.mCatListRv.itemsFragment.map { it.categoryId })
        assertEquals("301", page.requireArguments().getString("cat_id"))
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
    }

    @Test
    fun openingATemplateDownloadsItsAssetsThenStartsTheEditor() {
        val (activity, grid) = openTemplates()
        val background = File(FileDownloader.getPath(context, "/files/bg/cake.png"))
        background.delete()
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        var started: Intent? = null
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertNotNull(started)
        assertEquals(StoryMakerActivity::class.java.name, started!!.component!!.className)
        assertTrue(background.length() > 0)
        assertEquals("/files/bg/cake.png", ItemData.data!!.bg.path)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
