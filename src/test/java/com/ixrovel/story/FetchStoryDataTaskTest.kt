/*
 * Runs FetchStoryDataTask against a ContentServer and checks the category ids and names it stores
 * in the portrait and square databases. Each run resets the shared _isDataFetched flag and pumps
 * the main looper until the task raises it again, so the runs happen one after another.
 * GlobalContextWrapper.context is assigned before the first fetch. The second test breaks one
 * category file between two portrait runs, to show that a failed category request leaves the
 * stored rows in place.
 */
package com.ixrovel.story

import android.app.Application
import android.os.Looper
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.story.data.DataResponseDao
import com.ixrovel.story.data.DatabaseDao
import com.ixrovel.themelibrary.GlobalContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/**
 * The splash's two catalogue fetches against the local content server: the portrait catalogue goes
 * into story_maker_db, the square one into story_maker_db_square, and each run raises _isDataFetched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchStoryDataTaskTest {
    /**
     * The flag is reset first because it is shared: a value left true by an earlier run would end
     * the wait at once. The loop has no timeout, so a task that never raises the flag keeps the
     * test waiting.
     */
    private fun fetch(square: Boolean) {
        FetchStoryDataTask._isDataFetched.value = false
        FetchStoryDataTask(square).execute()
        while (!FetchStoryDataTask._isDataFetched.value) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun portraitAndSquareCataloguesGoToTheirOwnDatabases() {
        val context = RuntimeEnvironment.getApplication()
        // Assigned before any fetch runs.
        GlobalContextWrapper.context = context
        val server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        // The server is stopped in finally, so its port is freed even when a fetch throws.
        try {
            fetch(false)
            fetch(true)
        } finally {
            server.stop()
        }
        // The app reads these databases off the main thread.
        runBlocking(Dispatchers.IO) {
        // Two portrait categories, 201 and 202, and one square category, 301, in the order the
        // DAOs return them.
        assertEquals(listOf("201", "202"), DatabaseDao.getDataBase(context, false)!!.getAllData()!!.map { it.categoryId })
        assertEquals(listOf("Birthday", "Party"), DataResponseDao.getDataBase(context, false)!!.getAllData()!!.map { it!!.categoryName })
        assertEquals(listOf("301"), DatabaseDao.getDataBase(context, true)!!.getAllData()!!.map { it.categoryId })
        assertEquals(listOf("Travel"), DataResponseDao.getDataBase(context, true)!!.getAllData()!!.map { it!!.categoryName })
        // The database instances outlive this test: the portrait one is left empty, as on a fresh install.
        DatabaseDao.getDataBase(context, false)!!.deleteAll()
        DataResponseDao.getDataBase(context, false)!!.deleteAll()
        }
    }

    @Test
    fun aCategoryRequestThatFailsKeepsTheStoredTemplates() {
        val context = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = context
        val root = Files.createTempDirectory("server").toFile()
        File(javaClass.getResource("/server")!!.toURI()).copyRecursively(root)
        val server = ContentServer.start(root, 0)
        try {
            // A first good run stores both categories; the second run then meets the broken file.
            fetch(false)
            // Party stays listed, but its request now answers HTTP 500 (its category.json can't be read).
            File(root, "story/portrait/202_Party/category.json").writeText("{")
            fetch(false)
        } finally {
            server.stop()
            // The temporary copy is deleted whether or not the fetches succeed.
            root.deleteRecursively()
        }
        runBlocking(Dispatchers.IO) {
            // Same two rows as after the first run: the failed request neither removed nor
            // replaced Party.
            assertEquals(listOf("201", "202"), DatabaseDao.getDataBase(context, false)!!.getAllData()!!.map { it.categoryId })
            assertEquals(listOf("Birthday", "Party"), DataResponseDao.getDataBase(context, false)!!.getAllData()!!.map { it!!.categoryName })
            DatabaseDao.getDataBase(context, false)!!.deleteAll()
            DataResponseDao.getDataBase(context, false)!!.deleteAll()
        }
    }
}
