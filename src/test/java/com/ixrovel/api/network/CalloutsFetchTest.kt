/*
 * Fetches the callouts list through the app's Retrofit API from a local content server and stores
 * it in the callouts database. It then reads the rows back and expects one callout titled Cloud
 * with one back layer. The dao is emptied before the insert and again after the read, so rows from
 * other runs cannot change the counts.
 */
package com.ixrovel.api.network

import com.dorrelin.collout.CalloutsDatabase
import com.ixrovel.contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The callouts list, as the splash fetches it (getAllCallouts), into the callouts database. */
@RunWith(RobolectricTestRunner::class)
class CalloutsFetchTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port. tearDown stops the server after each test.
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun getAllCalloutsFillsTheCalloutsDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // Runs on Dispatchers.IO, because Room by default refuses queries on the main thread and
        // the Robolectric test thread is the main one. runBlocking waits for the rows.
        val rows = runBlocking(Dispatchers.IO) {
            val callouts = RetrofitBuilder.getApi(app).getAllCallouts(getAuthorization(), "application/json").get_callouts()
            val dao = CalloutsDatabase.getDatabase(app).calloutDao()
            dao.deleteAll()
            dao.insertAll(callouts)
            dao.getAll().also { dao.deleteAll() } // the database outlives the test
        }
        assertEquals(listOf("Cloud"), rows.map { it._title })
        assertEquals(1, rows.single()._backLayers!!.size)
    }
}
