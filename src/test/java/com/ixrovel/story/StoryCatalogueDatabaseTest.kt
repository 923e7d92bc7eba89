package com.ixrovel.story

import android.app.Application
import com.ixrovel.story.data.Bg
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.data.DataItems
import com.ixrovel.story.data.DataResponseDao
import com.ixrovel.story.data.DatabaseDao
import com.ixrovel.story.data.DatabaseViewModelRepository
import com.ixrovel.story.data.Fg
import com.ixrovel.story.data.Items
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The database side of the catalogue fetch: what FetchStoryDataTask writes into story_maker_db_square
 * (categories, and each category's templates with their item list) is what the story screens read
 * back through DatabaseViewModelRepository while the ratio is square; the portrait file stays apart.
 * (The fetch itself waits for the theme helpers it imports.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryCatalogueDatabaseTest {
    @Test
    fun squareCatalogueIsReadBackForTheSquareRatioOnly() = runBlocking(Dispatchers.IO) {
        // The app reads and writes these databases off the main thread.
        val context = RuntimeEnvironment.getApplication()
        val categories = DatabaseDao.getDataBase(context, true)!!
        val templates = DataResponseDao.getDataBase(context, true)!!
        categories.deleteAll()
        templates.deleteAll()
        DatabaseDao.getDataBase(context, false)!!.deleteAll() // the portrait files are process-wide: other tests fill them
        DataResponseDao.getDataBase(context, false)!!.deleteAll()
        categories.insert(DataCategoriesList(0, "7", "Love", "love.png", "0", "1", null, null, "banner.png"))
        val item = Items(0, "love/1.png", Bg("#ffffff", ""), Fg(false, ""), emptyList(), emptyList(), emptyList())
        templates.insert(DataItems(0, null, "Love", "7", "banner.png", "0", "love.png", mutableListOf(item)))

        RatioType.setRatioType(RatioType.RATIO_SQUARE)
        val repository = DatabaseViewModelRepository(context)
        assertEquals(listOf("Love"), repository.getAllData()!!.map { it.categoryName })
        assertEquals(listOf(item), repository.getDataItems("7")!!.itemsList)
        assertTrue(categories.exists("7"))

        RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
        assertNull(repository.getAllData())
        assertNull(repository.getDataItems("7"))
    }
}
