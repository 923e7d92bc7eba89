/*
 * Fetches one background pack by type and id through ShopViewModel.getSpecificData and takes the
 * flow's first emission. It then reads the stored row back from the catalogue database on
 * Dispatchers.IO to check its name and image URLs. A fresh server on a free port is started before
 * the test and stopped after it.
 */
package com.ixrovel.shop

import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.viewmodel.ShopViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Deep-link pack fetch (notification landing) against the local content server. */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun getSpecificDataFetchesOnePackIntoTheCatalogue() {
        // first() suspends until the flow emits once, then cancels the collection.
        val packs = runBlocking { ShopViewModel().getSpecificData("bg", "1327").first() }
        assertEquals(listOf("1327"), packs!!.map { it.categoryId })
        val row = runBlocking(Dispatchers.IO) { ShopDataBase.getInstance(ShopContextWrapper.context).stickerDao.getItem("1327") }
        assertEquals("leaves", row!!.subCatName)
        // Image URLs are stored as paths, without the server's host or port.
        assertEquals(listOf("/bg/collage-shop/Nature/leaves/1.png", "/bg/collage-shop/Nature/leaves/2.png"), row.images.map { it.url })
    }
}
