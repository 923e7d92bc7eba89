/*
 * Checks PostViewModel's sticker feed and its premium lock against a ContentServer started on a
 * free port from the /server test resources. Before each test both sticker tables are emptied. The
 * test runs the catalogue sync to completion and reads the view model's LiveData by pumping the
 * main looper. It then copies the pack into the installed table and checks that the lock answer
 * flips. The feed is only read after the sync reports that it has completed.
 */
package com.ixrovel.shop

import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixrovel.api.FetchShopDataTask
import com.ixrovel.contentserver.ContentServer
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.repository.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The editors' feed (sticker list) and their lock check, against the local content server. */
@RunWith(RobolectricTestRunner::class)
class PostViewModelTest {
    private lateinit var server: ContentServer
    /**
     * A field initializer, so the view model is built when JUnit constructs the test instance,
     * before setUp starts the server; its LiveData is only observed inside the test.
     */
    private val viewModel = PostViewModel(PostRepository())

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port. The resource folder must exist, or the !!
        // throws before any test runs.
        server = ContentServer.start(File(javaClass.getResource("/server")!!.toURI()), 0)
        runBlocking(Dispatchers.IO) { // a fresh catalogue and no installed pack
            ShopDataBase.getInstance(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
            ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao.deleteAll()
        }
    }

    @After
    fun tearDown() { // the database instances outlive the test: leave no installed pack behind
        server.stop()
        runBlocking(Dispatchers.IO) { ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao.deleteAll() }
    }

    /**
     * Unlike TestMedia.await, a null value counts as no value yet. The loop idles until it sees a
     * non-null value or the 10 s deadline passes, and then returns what it has, which may still be
     * null.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return value
    }

    @Test
    fun stickerFeedAndLockUntilInstalled() {
        val installed = ShopDataBase.getInstanceInstalled(RuntimeEnvironment.getApplication()).stickerDao
        // The sync's handle is polled through isCompleted while the main looper is idled, so work
        // it posts to the main thread can run before the feed is read.
        val sync = FetchShopDataTask().execute() // the splash's catalogue sync
        while (!sync.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val stickers = viewModel.allStickers.await()!!
        assertEquals(listOf("1385"), stickers.map { it.categoryId })
        // With nothing installed the lock check answers true; after the same row is copied into
        // the installed table it answers false.
        assertEquals(true, viewModel.fetchIsCategoryPremium("1385", "sticker").await())

        runBlocking(Dispatchers.IO) {
            val pack = ShopDataBase.getInstance(RuntimeEnvironment.getApplication()).stickerDao.getItem("1385")!!
            // The catalogue row is reused as the installed record, with premium set to -1 before
            // the insert.
            pack.setPremium(-1)
            installed.insertAll(mutableListOf(pack))
        }
        assertEquals(false, viewModel.fetchIsCategoryPremium("1385", "sticker").await())
    }
}
