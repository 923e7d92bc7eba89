/*
 * Tests the push-to-grid path. A FCM service built by Robolectric receives a bg message for
 * category 1327 and must post exactly one notification, whose content intent names
 * TemplateSelectionScreen. That screen is built from the intent and given up to 8 s to load its
 * items from the content server. Once the grid is laid out, tapping the first image must start
 * SelectImageActivity.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked

import android.app.NotificationManager
import com.zenlalin.core_pulgin.goOnline
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.google.firebase.messaging.RemoteMessage
import com.ixrovel.contentserver.ContentServer
import com.zenlalin.core_pulgin.core.notification.FcmPushNotificationService
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A push message names a pack; its notification opens the landing grid of that pack; a tap opens the picker. */
@RunWith(RobolectricTestRunner::class)
class TemplateSelectionScreenTest {
    /**
     * The content server is started per test instance from the /server test resource tree and is
     * stopped in tearDown.
     */
    private val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun pushOpensThePackGridAndATapOpensThePicker() {
        val app = RuntimeEnvironment.getApplication()
        goOnline(app)
        val message = Bundle().apply {
            putString("datatype", "bg"); putString("category", "1327")
            // The gcm.notification keys make RemoteMessage carry a notification title and body
            // alongside the data keys.
            putString("gcm.notification.title", "New backgrounds"); putString("gcm.notification.body", "Leaves")
        }
        Robolectric.buildService(FcmPushNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val landing = shadowOf(posted.contentIntent).savedIntent
        assertEquals(TemplateSelectionScreen::class.java.name, landing.component?.className)

        val screen = Robolectric.buildActivity(TemplateSelectionScreen::class.java, landing).setup().get()
        val end = System.currentTimeMillis() + 8000
        // This polls every 50 ms until at least two items have loaded or 8 s have passed.
        while (screen.dataList.size < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val grid = screen.findViewById<RecyclerView>(R.id.recView)
        // A detached RecyclerView makes no children until it is measured and laid out, so it is
        // given a 1080 by 1920 frame before getChildAt(0) is used.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.getChildAt(0).findViewById<View>(R.id.templateImage).performClick()
        assertEquals(SelectImageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
