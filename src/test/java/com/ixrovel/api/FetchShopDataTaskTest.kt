/*
 * Runs the shop catalogue sync against a local content server that serves the /server test
 * resources. It then checks the shop database: the three category ids, and for 1549 the datatype
 * neons and its two image urls in order. Both context wrappers are set before the sync, and the
 * database read below goes through ShopContextWrapper.context.
 */
package com.ixrovel.api

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.themelibrary.GlobalContextWrapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchShopDataTaskTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ShopContextWrapper.context = app
        GlobalContextWrapper.context = app
        // Port 0 lets the system pick a free port. tearDown stops the server after each test.
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun syncStoresEveryPackWithItsImages() {
        val job = FetchShopDataTask().execute()
        // The main looper is idled in the loop so work the job posts to it can run. This loop has
        // no deadline, so a job that never completes keeps the test running.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val rows = runBlocking { ShopDataBase.getInstance(ShopContextWrapper.context).stickerDao.getAll() }
        // Compared as a set, so row order does not matter, but a missing or extra id fails.
        assertEquals(setOf("1385", "1327", "1549"), rows.map { it.categoryId }.toSet())
        val neon = rows.first { it.categoryId == "1549" }
        assertEquals("neons", neon.datatype)
        // The order of the list is checked as well as its contents.
        assertEquals(listOf("/neon/collage-shop/Glow/rings/1.png", "/neon/collage-shop/Glow/rings/2.png"), neon.images.map { it.url })
    }
}
