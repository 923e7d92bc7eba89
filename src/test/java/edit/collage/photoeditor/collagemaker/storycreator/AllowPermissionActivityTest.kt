package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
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
        activity.findViewById<View>(R.id.m_allow_btn).performClick()
        assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.onRequestPermissionsResult(120, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(CollageHomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deniedForGoodShowsTheSettingsRedirect() {
        val activity = Robolectric.buildActivity(AllowPermissionActivity::class.java).setup().get()
        activity.onRequestPermissionsResult(120, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.m_open_settings_help_holder).visibility)
        activity.findViewById<View>(R.id.m_open_settings_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
