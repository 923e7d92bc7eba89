package com.dorrelin.collout

import android.app.Application
import com.ixrovel.api.modal.BackLayerPath
import com.ixrovel.api.modal.CalloutsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The callouts panel's cache: callouts from the server kept in callouts_model and replaced by key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalloutsDatabaseTest {
    private fun callout(thumb: String, title: String) = CalloutsModel(
        title, thumb, "top.png", listOf(BackLayerPath("back.png")), 4f, 1, -2f, 18f, 10f, 20f, "#ff0000", "font/a.ttf", 1
    )

    @Test
    fun calloutsAreCachedReplacedByThumbnailAndCleared() = Executors.newSingleThreadExecutor().submit {
        // Room refuses the main thread; the app reads and writes it from Dispatchers.IO.
        val dao = CalloutsDatabase.getDatabase(RuntimeEnvironment.getApplication()).calloutDao()
        dao.deleteAll() // the database singleton outlives earlier tests of the same run (CallOutFragmentTest caches one)
        dao.insertAll(listOf(callout("a.png", "Hi"), callout("b.png", "Wow")))
        dao.insertAll(listOf(callout("a.png", "Hello")))
        val all = dao.getAll().sortedBy { it._thumbnail }
        assertEquals(listOf("Hello", "Wow"), all.map { it._title })
        assertEquals(listOf("back.png"), all[0]._backLayers?.map { it.path })
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }.get().let { }
}
