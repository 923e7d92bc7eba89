package com.dorrelin.freestylecollage

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import collage.CollageUtils
import com.google.firebase.FirebaseApp
import com.ixrovel.themelibrary.DoneActivity
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The free-style collage as the picker opens it: photos from files placed on the frame, premium icon, save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeStyleCollageActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GlobalContextWrapper.context = app
        FirebaseApp.initializeApp(app)
        RemotConfigUtils.setFirebaseRemoteConfig()
    }

    private fun photo(name: String, color: Int): String {
        val file = folder.newFile(name)
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return file.absolutePath
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun photosPlacedOnTheFrameAndSaveOpensTheDoneScreen() {
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FreeStyleCollageActivity.start(picker, 90, arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.BLUE)))
        val activity = Robolectric.buildActivity(FreeStyleCollageActivity::class.java,
            shadowOf(picker).nextStartedActivity).setup().get()
        val frame = activity.findViewById<FreeStyleFrame>(R.id.m_free_style_view)
        waitFor { frame.stickerCount == 2 }
        assertEquals(2, frame.stickerCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iconPremium).visibility)

        val before = File(CollageUtils.outputPath).listFiles()?.size ?: 0
        activity.findViewById<View>(R.id.imgSave).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val done = shadowOf(activity).nextStartedActivity
        assertEquals(DoneActivity::class.java.name, done.component!!.className)
        assertEquals(before + 1, File(CollageUtils.outputPath).listFiles()!!.size)
    }
}
