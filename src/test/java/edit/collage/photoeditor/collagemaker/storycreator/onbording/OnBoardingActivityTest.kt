/*
 * Each test builds a fresh onboarding activity through Robolectric, taps one view a given number
 * of times via tapUntilHome, then reads the activity's shadow to check that home was started and
 * the activity is finishing.
 */
package edit.collage.photoeditor.collagemaker.storycreator.onbording

import com.ixrovel.datalibrary.TestMedia
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding as the splash opens it on the first run: skip, or next past the last clip, goes home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    private fun tapUntilHome(id: Int, taps: Int) {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        repeat(taps) {
            TestMedia.tap(activity.findViewById(id))
        }
        // The ?. chain turns a missing intent or component into null, so the test fails on the
        // comparison instead of with an exception.
        assertEquals(CollageHomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipGoesHome() = tapUntilHome(R.id.skip, 1)

    @Test
    fun nextOnTheLastClipGoesHome() = tapUntilHome(R.id.next, 2)
}
