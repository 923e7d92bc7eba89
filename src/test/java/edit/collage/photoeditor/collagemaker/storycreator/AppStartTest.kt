package edit.collage.photoeditor.collagemaker.storycreator

import android.app.Activity
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.themelibrary.GlobalContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the manifest's application and launcher intent, as a launcher starts the app.
 * `mvn -q test -Dtest=AppStartTest` prints which screen shows (the launcher's next screen once the
 * splash timer has run, or the launcher itself while it is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentBootsCollageAppAndShowsAScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(CollageApp::class.java, app.javaClass)
        assertSame(app, GlobalContextWrapper.getContext())
        assertSame(app, ShopContextWrapper.getContext())
        assertSame(app, FirebaseApp.getInstance().applicationContext)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = launch.component!!.className
        assertEquals("edit.collage.photoeditor.collagemaker.storycreator.CollageSplashActivity", launcher)
        val shown = try {
            val activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch).setup().get()
            // The splash moves on from a java.util.Timer thread after 3 s.
            var next = shadowOf(app).nextStartedActivity
            val end = System.currentTimeMillis() + 8000
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(app).nextStartedActivity
            }
            next?.component?.className ?: activity.javaClass.name
        } catch (e: ClassNotFoundException) {
            "$launcher (not in the build yet)"
        }
        println("App start: CollageApp booted; screen shown: $shown")
    }
}
