/*
 * Starts GameWebViewActivity through its static helpers goToWebOnly and goToGame from a plain
 * host, then builds the page from the intent the helper recorded. Each test therefore covers both
 * the extras the helper writes and how the page reads them. Assertions read the title text, the
 * toolbar's visibility and the URL the shadow WebView last loaded.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ixrovel.themelibrary.game.GameWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The carousel's web and game pages: goToWebOnly shows the title bar, goToGame runs full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameWebViewActivityTest {
    private fun startedFrom(start: (Activity) -> Unit): GameWebViewActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // Robolectric only records the started intent and does not create the activity, so the
        // page is built separately from that intent.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(GameWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun webPageLoadsUnderItsTitle() {
        val page = startedFrom { GameWebViewActivity.goToWebOnly(it, "https://example.com/page", "News") }
        assertEquals("News", page.findViewById<TextView>(R.id.webTitle)!!.text.toString())
        assertEquals("https://example.com/page", shadowOf(page.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    fun gameRunsWithoutTitleBar() {
        val game = startedFrom { GameWebViewActivity.goToGame(it, "https://example.com/game") }
        assertEquals(View.GONE, game.findViewById<View>(R.id.webToolbar)!!.visibility)
        assertEquals("https://example.com/game", shadowOf(game.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    fun missingUrlClosesThePage() {
        // With a null URL the page finishes during setup, so isFinishing is already true when
        // setup() returns.
        val page = startedFrom { GameWebViewActivity.goToGame(it, null) }
        assertTrue(page.isFinishing)
    }
}
