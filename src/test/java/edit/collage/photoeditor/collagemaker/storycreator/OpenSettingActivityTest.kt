/*
 * Tests the settings redirect. With DO_NOT_ASK_DENY preset to true, the screen must show its help
 * and start the app-details settings for result. Once the permission is granted and any result
 * comes back, the screen must go home and store the flag as false.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.AppThemePrefrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings redirect the home opens after a second storage denial. */
@RunWith(RobolectricTestRunner::class)
class OpenSettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun grantedInAppSettingsGoesHomeAndForgetsTheDenial() {
        AppThemePrefrences.SetBooleanSharedPreference(app, "DO_NOT_ASK_DENY", true)
        val activity = Robolectric.buildActivity(OpenSettingActivity::class.java, Intent(app, OpenSettingActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.m_open_settings_help_holder).visibility)
        TestMedia.tap(activity.findViewById(R.id.m_open_settings_btn))
        val toSettings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.action)
        // The grant happens before the result is delivered, so the check on return sees the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // RESULT_CANCELED is used because the screen must rely on the permission state, not on the
        // result code.
        shadowOf(activity).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(CollageHomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Reading with default true returns false only if the stored value is false, so this
        // proves the flag was rewritten, not removed.
        assertFalse(AppThemePrefrences.GetBooleanSharedPreference(app, "DO_NOT_ASK_DENY", true))
    }
}
