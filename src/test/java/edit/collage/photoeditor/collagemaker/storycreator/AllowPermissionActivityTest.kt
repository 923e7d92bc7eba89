/*
 * Tests the storage permission screen with READ_MEDIA_IMAGES. Robolectric records the permission
 * request but never answers it, so each test delivers onRequestPermissionsResult by hand with
 * request code 120. A grant must start the home screen. A denial must swap the allow button for
 * the settings help, whose button starts the app-details settings for result.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.ixrovel.datalibrary.TestMedia
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission screen the splash opens when storage access is missing. */
@RunWith(RobolectricTestRunner::class)
class AllowPermissionActivityTest {
    private val permission = Manifest.permission.READ_MEDIA_IMAGES

    @Test
    fun allowRequestsAccessAndGrantedGoesHome() {
        val activity = Robolectric.buildActivity(AllowPermissionActivity::class.java).setup().get()
        TestMedia.tap(activity.findViewById(R.id.m_allow_btn))
        // The request must name exactly this one permission; a second entry would fail the list
        // comparison.
        assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The grant is delivered by hand because the recorded request above is never answered by
        // Robolectric.
        activity.onRequestPermissionsResult(120, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(CollageHomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deniedForGoodShowsTheSettingsRedirect() {
        val activity = Robolectric.buildActivity(AllowPermissionActivity::class.java).setup().get()
        // A denial is delivered without any tap first, so the result alone has to switch the
        // layout.
        activity.onRequestPermissionsResult(120, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.m_open_settings_help_holder).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.m_allow_btn).visibility)
        val openSettings = activity.findViewById<View>(R.id.m_open_settings_btn)
        // This polls every 20 ms until the settings button has a laid-out width, and taps only
        // after that.
        TestMedia.waitFor(tick = Duration.ofMillis(20)) { openSettings.width > 0 }
        TestMedia.tap(openSettings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
