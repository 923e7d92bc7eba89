/*
 * Tests where the splash routes after its timer. nextScreenAfterTimer builds the splash from the
 * launcher intent, then sleeps 100 ms and idles, round after round, until the application records
 * a started screen or 8 s pass. The onboarding flag and the granted storage permissions decide
 * between onboarding, home and the permission screen. The last test seeds the callouts table,
 * serves a callout list that fails, and checks that the stored row survives.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.os.Looper
import com.dorrelin.collout.CalloutsDatabase
import com.ixrovel.api.modal.BackLayerPath
import com.ixrovel.api.modal.CalloutsModel
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import com.zenlalin.core_pulgin.goOnline
import edit.collage.photoeditor.collagemaker.storycreator.onbording.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The splash from the launcher intent: after its 3 s timer, where it routes. */
@RunWith(RobolectricTestRunner::class)
class CollageSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun nextScreenAfterTimer(): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(CollageSplashActivity::class.java, launch).setup()
        val end = System.currentTimeMillis() + 8000
        // Real sleeps are needed because the timer fires on its own thread, so idling the looper
        // alone would never reach it.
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
        // After the first run the splash must have stored ON_BOARDING_SHOW as true.
        assertTrue(AppThemePrefrences.GetBooleanSharedPreference(app, "ON_BOARDING_SHOW", false))
    }

    @Test
    fun laterRunWithStoragePermissionGoesHome() {
        AppThemePrefrences.SetBooleanSharedPreference(app, "ON_BOARDING_SHOW", true)
        // Both storage permissions are granted so the splash treats storage access as present.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals(CollageHomeScreenActivity::class.java.name, nextScreenAfterTimer())
    }

    @Test
    fun laterRunWithoutPermissionGoesToPermissionScreen() {
        AppThemePrefrences.SetBooleanSharedPreference(app, "ON_BOARDING_SHOW", true)
        assertEquals(AllowPermissionActivity::class.java.name, nextScreenAfterTimer())
    }

    @Test
    fun failedCalloutsFetchKeepsTheStoredCallouts() {
        val dao = CalloutsDatabase.getDatabase(app).calloutDao() // the singleton outlives earlier tests
        // The seeded row's title "Hi" is what the final check looks for.
        val seeded = CalloutsModel("Hi", "a.png", "top.png", listOf(BackLayerPath("back.png")), 4f, 1, -2f, 18f, 10f, 20f, "#ff0000", "font/a.ttf", 1)
        // join() makes the seeding finish before the splash starts.
        Thread { dao.deleteAll(); dao.insertAll(listOf(seeded)) }.apply { start(); join() } // Room refuses the main thread
        SharedPreferenceHelper.setLongSharedPreference(app, "CALL_OUTS_LAST_HIT_TIME_SHOP_DATA", 0) // the fetch is due
        goOnline(app)
        // A callout whose callout.json the server can't read: the callouts list answers HTTP 500.
        val root = Files.createTempDirectory("server").toFile()
        File(root, "callouts/1_Cloud").mkdirs()
        File(root, "callouts/1_Cloud/callout.json").writeText("{")
        val server = ContentServer.start(root, 0)
        // The finally block stops the server and deletes the temporary tree even when the wait
        // throws.
        try {
            nextScreenAfterTimer()
        } finally {
            server.stop()
            root.deleteRecursively()
        }
        var titles: List<String?> = emptyList()
        // This reads on a worker thread and then clears the table, so the shared database holds
        // nothing for later tests.
        Thread { titles = dao.getAll().map { it._title }; dao.deleteAll() }.apply { start(); join() }
        // Only "Hi" remains, so the failed fetch neither cleared nor replaced the stored callouts.
        assertEquals(listOf("Hi"), titles)
    }
}
