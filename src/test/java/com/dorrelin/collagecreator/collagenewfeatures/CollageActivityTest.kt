package com.dorrelin.collagecreator.collagenewfeatures

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import collage.CollageLauncher
import com.dorrelin.puzzle.SquarePuzzleView
import com.google.firebase.FirebaseApp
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
import java.time.Duration

/** The grid collage as the picker opens it (CollageLauncher, photos from files): template, puzzle layout, border. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollageActivityTest {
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

    private fun idle(ms: Long = 0) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 50 + 10))
            Thread.sleep(10)
        }
    }

    @Test
    fun threePhotosTemplateThenPuzzleLayoutAndBorder() {
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CollageLauncher(picker, arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.GREEN), photo("c.png", Color.BLUE)))
        val activity = Robolectric.buildActivity(CollageActivity::class.java, shadowOf(picker).nextStartedActivity)
            .setup().visible().get()
        idle(1500)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerLayout).visibility)

        val layouts = activity.findViewById<RecyclerView>(R.id.rv_templates)
        layouts.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layouts.layout(0, 0, 4000, layouts.measuredHeight)
        layouts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(500)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerLayout_2).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerLayout).visibility)
        val puzzle = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
        assertEquals(3, puzzle.pieces.size)

        activity.findViewById<SeekBar>(R.id.spaceBar).progress = 60
        assertEquals(30f, puzzle.piecePadding, 0.01f)
    }
}
