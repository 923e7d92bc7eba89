/*
 * Tests the done screen's buttons in one Robolectric test. A bare host activity calls
 * goToStoryDoneActivity, and the intent that helper starts is captured from the host's shadow.
 * That same intent then builds two done screens, one for share and home and one for make another,
 * because home finishes the first.
 */
package com.ixrovel.story

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.ixrovel.datalibrary.TestMedia
import com.ixrovel.themelibrary.GlobalContextWrapper
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The done screen as the editor's save opens it (request 378, the story path): share sends the story through the
 * app's file provider, home goes to the home screen over a cleared task, make another closes it with result 90.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryDoneActivityTest {
    @Test
    fun shareHomeAndMakeAnother() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        FirebaseApp.initializeApp(context)
        // FileProvider keeps its roots per authority in a static cache; each test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The file only has to exist under filesDir, so the provider can map it under its files
        // root; its three bytes are never read.
        val story = File(context.filesDir, "story_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val editor = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        StoryDoneActivity.goToStoryDoneActivity(editor, story.absolutePath)
        // The request is read first for its request code; the component check below then confirms
        // which screen the helper starts.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(378, started.requestCode)
        assertEquals(StoryDoneActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // Reusing started.intent hands the done screen the extras that goToStoryDoneActivity put
        // in.
        val done = Robolectric.buildActivity(StoryDoneActivity::class.java, started.intent).setup().get()
        TestMedia.tap(done.mBinding.mShareOther)
        val chooser = shadowOf(done).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Share passes a content URI, not the file path; the receiving app can read it only
        // through the read grant checked next.
        assertEquals("content://collagemaker.photoeditor.postcreator.provider/files/story_1.jpg",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        TestMedia.tap(done.mBinding.mHome)
        val home = shadowOf(done).nextStartedActivity
        assertEquals(CollageHomeScreenActivity::class.java.name, home.component!!.className)
        // Compared with equals, so any added or missing flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
        assertTrue(done.isFinishing)

        val again = Robolectric.buildActivity(StoryDoneActivity::class.java, started.intent).setup().get()
        TestMedia.tap(again.mBinding.mMakeOther)
        // 90 is the result the editor test feeds back to its save request as "make another".
        assertEquals(90, shadowOf(again).resultCode)
        assertTrue(again.isFinishing)
    }
}
