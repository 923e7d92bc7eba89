package com.ixrovel.story.ui

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import com.zenlalin.core_pulgin.goOnline
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.story.ItemData
import com.ixrovel.story.data.Bg
import com.ixrovel.story.data.Fg
import com.ixrovel.story.data.Items
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.StoryMakerActivity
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
import java.io.File
import java.time.Duration

/**
 * The home's trending strip: addAllItems shows the templates; under a lock list that locks the strip's category
 * (201) the badge shows and a tap goes to the home's callback;
 * on the app's own defaults (no locks) a tap downloads the template's background from the content server and opens
 * the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrendingHomeViewTest {
    private fun idleUntil(done: () -> Boolean) = TestMedia.waitFor(cond = done)

    /** The strip under the lock list given, else under the app's own defaults. */
    private fun strip(host: AppCompatActivity, lockList: String?, item: Items): View {
        lockList?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("category_lock_unlock" to it)) }
            ?: RemotConfigUtils.setFirebaseRemoteConfig()
        val view = TrendingHomeView(host)
        view.addAllItems(mutableListOf(item), 201)
        host.setContentView(view, ViewGroup.LayoutParams(1080, 336))
        TestMedia.waitFor(tick = Duration.ofMillis(20)) { view.findViewHolderForAdapterPosition(0) != null }
        return view.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun lockedStripGoesToTheCallbackUnlockedOpensTheTemplate() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        // FileDownloader caches its download root (this app's pictures folder) process-wide: an earlier test's app
        // would leave its own folder there, where the view looks while the download writes here.
        FileDownloader.rootPath = null
        FirebaseApp.initializeApp(context)
        goOnline(context)
        val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        try {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val item = Items(0, "/portrait/201_Birthday/thumb.png", Bg("#FFFFFF", "/files/bg/cake.png"), Fg(false, ""), emptyList(), emptyList(), emptyList())

            val locked = strip(host, """[{"cat_ID":201,"isLocked":true}]""", item)
            assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.premium).visibility)
            var toCallback = false
            ((locked.parent as TrendingHomeView)).callback = { toCallback = true }
            TestMedia.tap(locked.findViewById(R.id.m_home))
            assertTrue(toCallback)

            val background = File(FileDownloader.getPath(context, "/files/bg/cake.png")).apply { delete() }
            val open = strip(host, null, item)
            assertEquals(View.GONE, open.findViewById<View>(R.id.premium).visibility)
            TestMedia.tap(open.findViewById(R.id.m_home))
            var started: android.content.Intent? = null
            idleUntil { started = shadowOf(host).nextStartedActivity; started != null }
            assertEquals(StoryMakerActivity::class.java.name, started!!.component!!.className)
            assertTrue(background.length() > 0)
            assertEquals(item, ItemData.data)
        } finally {
            server.stop()
        }
    }
}
