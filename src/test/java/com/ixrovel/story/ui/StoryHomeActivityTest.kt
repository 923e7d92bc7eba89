package com.ixrovel.story.ui

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.ProjectItemsFragment
import com.ixrovel.story.RatioType
import com.ixrovel.story.adapter.TemplateCategoryHolder
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The story home as its manifest entry starts it, under a lock list that lists Party (202) as unlocked, over the
 * catalogue fetched from the local content server: the templates button lists one row per category with its
 * templates under the carousel header, a row's "view all" opens all templates once, the ratio picker switches to square, create opens all
 * templates and the project tab shows the projects list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryHomeActivityTest {
    private fun idleUntil(done: () -> Boolean) = TestMedia.waitFor(cond = done)

    @Test
    fun templateTabRatioPickerCreateAndProjects() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("category_lock_unlock" to """[{"cat_ID":202,"isLocked":false}]"""))
        val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        try {
            FetchStoryDataTask._isDataFetched.value = false
            FetchStoryDataTask(false).execute()
            idleUntil { FetchStoryDataTask._isDataFetched.value }
        } finally {
            server.stop()
        }
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        val activity = Robolectric.buildActivity(StoryHomeActivity::class.java).setup().get()
        val binding = activity.mBinding
        TestMedia.tap(binding.mHome)
        val fragment = activity.supportFragmentManager.findFragmentById(binding.mFmCt.id) as TemplateCategoryFragment
        val rows: RecyclerView = fragment.viewBinding.mTempCategoryRecyclerView
        fun row(i: Int) = (rows.findViewHolderForAdapterPosition(i) as? TemplateCategoryHolder)?.viewBinding
        TestMedia.waitFor(tick = java.time.Duration.ofMillis(20)) {
            (1..2).all { row(it)?.mTempItemRecyclerView?.findViewHolderForAdapterPosition(1) != null }
        }
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(listOf("Birthday", "Party"), (1..2).map { row(it)!!.mCatName.text.toString() })
        assertEquals(listOf(2, 2), (1..2).map { row(it)!!.mTempItemRecyclerView.adapter!!.itemCount })
        TestMedia.tap(row(2)!!.mViewAll)
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The ratio picker starts hidden, opens from the ratio button and closes on a pick.
        assertEquals("Portrait", binding.ratioText.text.toString())
        assertEquals(View.GONE, binding.ratioDialog.visibility)
        TestMedia.tap(binding.ratioChange)
        assertEquals(View.VISIBLE, binding.ratioDialog.visibility)
        TestMedia.tap(binding.viewSq)
        assertTrue(RatioType.isSquare())
        assertEquals(View.GONE, binding.ratioDialog.visibility)

        TestMedia.tap(binding.mCreate)
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        TestMedia.tap(binding.mProject)
        assertTrue(activity.supportFragmentManager.findFragmentById(binding.mFm2Ct.id) is ProjectItemsFragment)
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
    }
}
