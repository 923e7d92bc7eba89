package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.os.Looper
import com.ixrovel.themelibrary.AppThemePrefrences
import edit.collage.photoeditor.collagemaker.storycreator.onbording.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash from the launcher intent: after its 3 s timer, where it routes. */
@RunWith(RobolectricTestRunner::class)
class CollageSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun nextScreenAfterTimer(): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(CollageSplashActivity::class.java, launch).setup()
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, nextScreenAfterTimer())
        assertTrue(AppThemePrefrences.GetBooleanSharedPreference(app, "ON_BOARDING_SHOW", false))
    }

    @Test
    fun laterRunWithStoragePermissionGoesHome() {
        AppThemePrefrences.SetBooleanSharedPreference(app, "ON_BOARDING_SHOW", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals(CollageHomeScreenActivity::class.java.name, nextScreenAfterTimer())
    }

    @Test
    fun laterRunWithoutPermissionGoesToPermissionScreen() {
        AppThemePrefrences.SetBooleanSharedPreference(app, "ON_BOARDING_SHOW", true)
        assertEquals(AllowPermissionActivity::class.java.name, nextScreenAfterTimer())
    }
}
