/*
 * Tests the app-open ad when its load fails. A manager is built on the application and a settings
 * screen is resumed; after showAdIfAvailable and a full idle, no ad may be available, the screen
 * must still be RESUMED, and it must have started nothing.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-open ad: its load fails (no ads here), so nothing shows and screens open as usual. */
@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    @Test
    fun failedLoadShowsNoAdAndBlocksNothing() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppOpenManager(app)
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup()
        manager.showAdIfAvailable()
        // Idling lets the failed load and any show attempt finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isAdAvailable)
        // A shown ad would take the foreground and pause the screen, so RESUMED shows that nothing
        // covered it.
        assertEquals(Lifecycle.State.RESUMED, screen.get().lifecycle.currentState)
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
