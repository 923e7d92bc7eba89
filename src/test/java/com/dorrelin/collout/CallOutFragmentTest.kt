/*
 * Runs the callouts panel inside a bare FragmentActivity under Robolectric, with a ContentServer
 * started on the test's "/server" resource folder and this test registered on the default
 * EventBus. The test waits for the list to fill, lays the list out by hand, taps the first row and
 * checks the one Event.Callouts that onCallouts collected. tearDown unregisters, clears the
 * callouts cache and stops the server, in that order.
 */
package com.dorrelin.collout

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/** The callouts panel: the list comes from the content server, and a picked callout reaches the editor as Event.Callouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallOutFragmentTest {
    /**
     * Started when the test instance is built, before any test body runs; tearDown stops it.
     */
    private val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
    /**
     * Filled only by onCallouts; the test reads it after waitFor has seen it non-empty.
     */
    private val received = mutableListOf<Event.Callouts>()

    @Subscribe
    fun onCallouts(event: Event.Callouts) {
        received += event
    }

    @After
    fun tearDown() {
        // Unregistering first means nothing posted while the cache is cleared reaches this
        // instance.
        EventBus.getDefault().unregister(this)
        // the callouts cache outlives the test; Room refuses the main thread
        Executors.newSingleThreadExecutor().submit { CalloutsDatabase.getDatabase(RuntimeEnvironment.getApplication()).calloutDao().deleteAll() }.get()
        server.stop()
    }

    /**
     * Passes 30_000 and the condition to TestMedia.waitFor; both the list load and the event
     * arrive after the calls that start them.
     */
    private fun waitFor(done: () -> Boolean) = TestMedia.waitFor(30_000, cond = done)

    @Test
    fun pickingACalloutPostsItsLayersAndText() {
        // Registered before the fragment exists, so any Event.Callouts it posts is caught.
        EventBus.getDefault().register(this)
        GlobalContextWrapper.context = RuntimeEnvironment.getApplication() // the Application sets it in the app
        // setup() takes the host activity through to resumed, so the fragment can be added at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CallOutFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Relies on the fragment's root being a ViewGroup whose first child is the RecyclerView;
        // any other layout fails here with a ClassCastException.
        val list = (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand at 1080×1080; without a layout pass
        // findViewHolderForAdapterPosition(0) has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1080)

        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { received.isNotEmpty() }

        // single() also fails the test if the tap posted more than one event.
        val event = received.single()
        assertEquals("Cloud", event.text)
        assertNotNull(event.bitmap)
        assertNotNull(event.overlayBitmap)
        assertFalse(event.isReplace)
    }
}
