/*
 * Loads a URL from the launching Intent into a WebView with JavaScript and DOM storage on, and
 * hides the progress bar once a page finishes. The companion's goToGame and goToWebOnly build that
 * Intent. The game form sets a flag that hides the toolbar, and the page form passes a title for
 * it instead. Back steps through the WebView's history before leaving the screen.
 */
package com.ixrovel.themelibrary.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone

/**
 * Shows a web page, or a web game full screen (no title bar), in a WebView.
 */
class GameWebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_webview_activity)
        val url = intent.getStringExtra(EXTRA_URL)
        // A null or empty URL closes the screen before the WebView is configured, so webView stays
        // uninitialized in that case.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val progress = findViewById<ProgressBar>(R.id.webProgress)
        // The flag defaults to false, so an Intent without it gets the titled toolbar.
        if (intent.getBooleanExtra(EXTRA_IS_GAME, false)) {
            findViewById<View>(R.id.webToolbar).beGone()
        } else {
            // A missing title shows as empty text, and the ?. call skips this when the layout has
            // no webTitle view.
            findViewById<TextView>(R.id.webTitle)?.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        }
        findViewById<ImageView>(R.id.webBack).onClick { finish() }
        webView = findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progress.beGone()
            }
        }
        webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The isInitialized check covers the case where onCreate returned early on a missing URL.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_IS_GAME = "isGame"

        /** Opens a web game full screen. */
        @JvmStatic
        fun goToGame(activity: Activity?, url: String?) {
            // A null activity makes this a no-op; a null url is passed through and makes the new
            // screen close itself.
            activity ?: return
            activity.startActivity(
                Intent(activity, GameWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_IS_GAME, true)
            )
        }

        /** Opens a web page under its title. */
        @JvmStatic
        fun goToWebOnly(activity: Activity?, url: String?, title: String?) {
            activity ?: return
            activity.startActivity(
                Intent(activity, GameWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
