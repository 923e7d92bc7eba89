/*
 * Tests the settings screen for an unpaid user. It checks that the premium and restore rows show,
 * then taps each link row and reads the intent it starts through a local tap helper. The legal and
 * privacy intents are built into their pages to check that the legal text is filled and that the
 * web view loaded PrivacyPolicyUrl.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ixrovel.datalibrary.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings as the home's settings button opens it, and the legal and privacy pages it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun unpaidSeesPremiumAndRestoreAndEachRowOpensItsPage() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.go_premium).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.restore).visibility)
        // Each call pops the next started intent, so every row's check sees only its own start.
        fun tap(id: Int): Intent {
            TestMedia.tap(settings.findViewById(id))
            return shadowOf(settings).nextStartedActivity
        }
        assertEquals("https://www.instagram.com/example_studio/", tap(R.id.m_instagram).dataString)
        // The feedback row starts a chooser whose EXTRA_INTENT holds the mail intent.
        val mail = tap(R.id.m_feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mail text must start with the build's VERSION_NAME.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Collage maker version ${BuildConfig.VERSION_NAME} "))
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.m_share).action)
        val legal = tap(R.id.m_legal)
        assertEquals(LegalPolicyActivity::class.java.name, legal.component?.className)
        // The legal page is built from the recorded intent, since Robolectric does not launch it.
        val legalPage = Robolectric.buildActivity(LegalPolicyActivity::class.java, legal).setup().get()
        assertTrue(legalPage.findViewById<TextView>(R.id.textholder).text.isNotEmpty())
        val privacy = tap(R.id.m_policy)
        assertEquals(PrivacyPolicy::class.java.name, privacy.component?.className)
        val privacyPage = Robolectric.buildActivity(PrivacyPolicy::class.java, privacy).setup().get()
        assertEquals(PrivacyPolicy.PrivacyPolicyUrl, shadowOf(privacyPage.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
