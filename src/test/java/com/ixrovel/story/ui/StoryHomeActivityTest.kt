package com.ixrovel.story.ui

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.story.ProjectItemsFragment
import com.ixrovel.story.RatioType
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
import java.io.File

/**
 * The story home as its manifest entry starts it, over the catalogue fetched from the local content server: the
 * template tab lists one row per category, the ratio picker switches to square, create opens all templates and
 * the project tab shows the projects list.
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
        val fragment = activity.supportFragmentManager.findFragmentById(binding.mFmCt.id) as TemplateCategoryFragment
        val rows: RecyclerView = fragment.viewBinding.mTempCategoryRecyclerView
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)

        // The ratio picker starts hidden, opens from the ratio button and closes on a pick.
        assertEquals(View.GONE, binding.ratioDialog.visibility)
        binding.ratioChange.performClick()
        assertEquals(View.VISIBLE, binding.ratioDialog.visibility)
        binding.viewSq.performClick()
        assertTrue(RatioType.isSquare())
        assertEquals(View.GONE, binding.ratioDialog.visibility)

        binding.mCreate.performClick()
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        binding.mProject.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(binding.mFm2Ct.id) is ProjectItemsFragment)
        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
    }
}
