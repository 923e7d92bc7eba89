/*
 * Drives the story home's project list in Robolectric, from a saved project through reopening and
 * deleting it. One saved screen is seeded into the project store, then the home is built and
 * switched to its projects tab. All taps share one activity, fragment and grid, so the order
 * matters: reopen and edit run while the project still exists, and delete comes last because the
 * empty-page and add-button checks depend on it.
 */
package com.ixrovel.story

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import com.zenlalin.core_pulgin.goOnline
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.ixrovel.story.data.Bg
import com.ixrovel.story.data.Fg
import com.ixrovel.story.data.Items
import com.ixrovel.story.data.ScreenMap
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.story.ui.StoryHomeActivity
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My projects on the story home: a project saved the way the editor saves it is listed, a tap reopens it in the
 * editor as a project, as "more" then edit does, and "more" then delete removes it from the list and from the saved file, leaving the zero page
 * and the add button, which opens all templates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectItemsFragmentTest {
    /**
     * Wraps TestMedia.waitFor with only a condition; the delete check needs it because the list
     * updates after the tap returns.
     */
    private fun idleUntil(done: () -> Boolean) = TestMedia.waitFor(cond = done)

    @Test
    fun savedProjectIsListedReopensAndDeletes() {
        // Process-wide setup comes first, so the home is created with these globals already in
        // place.
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        RemotConfigUtils.setFirebaseRemoteConfig()
        goOnline(context)
        // A single page with only a background is enough for the list to show one entry.
        val page = Items(0, "/files/bg/cake.png", Bg("#FFFFFF", "/files/bg/cake.png"), Fg(false, ""), emptyList(), emptyList(), emptyList())
        // save() after insert writes the store out as the editor does; the check after deleting
        // reads back this same singleton.
        ScreenDataBase.getInstance().apply { insert(ScreenMap("201", null, "Birthday", listOf(page), 0)); save() }

        val home = Robolectric.buildActivity(StoryHomeActivity::class.java).setup().get()
        TestMedia.tap(home.mBinding.mProject)
        val fragment = home.supportFragmentManager.findFragmentById(home.mBinding.mFm2Ct.id) as ProjectItemsFragment
        val grid: RecyclerView = fragment.viewBinding.mProjectRecyclerView
        // The grid fills after setup; it is polled every 20 ms until position 0 has a view holder,
        // because the taps below need its itemView.
        TestMedia.waitFor(tick = java.time.Duration.ofMillis(20)) { grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, grid.adapter!!.itemCount)

        // Each tap starts one activity, and nextStartedActivity takes that entry off the shadow's
        // queue, so every check reads the intent from its own tap.
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        val reopen = shadowOf(home).nextStartedActivity
        assertEquals(StoryMakerActivity::class.java.name, reopen.component!!.className)
        assertTrue(reopen.getBooleanExtra("from_project", false))
        // The tap also puts the tapped project into ItemData, so "Birthday" must match the screen
        // name seeded above.
        assertEquals("Birthday", ItemData.dataScreen!!.screenName)

        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.m_more))
        TestMedia.tap(home.mBinding.mEdit)
        assertTrue(shadowOf(home).nextStartedActivity.getBooleanExtra("from_project", false))
        TestMedia.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.m_more))
        TestMedia.tap(home.mBinding.mDelete)
        idleUntil { grid.adapter!!.itemCount == 0 }
        assertEquals(0, grid.adapter!!.itemCount)
        // The entry must be gone from the saved store too, not just from the adapter.
        assertEquals(0, ScreenDataBase.getInstance().getList()!!.size)
        assertTrue(fragment.viewBinding.mZeroPage.isShown)
        TestMedia.tap(fragment.viewBinding.mAddProject)
        assertEquals(AllTemplateActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
