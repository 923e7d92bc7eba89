package com.ixrovel.datalibrary.roomdatabase

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build pipeline: a database of the first commit opened and queried through its given Room _Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseFolderTest {
    @Test
    fun createdAlbumIsStoredAndReadBack() {
        val dao = AppDataBaseFolder.getAppDataBase(RuntimeEnvironment.getApplication())!!.albumDao()
        dao.insert(CreateAlbums(0, "Trips", "/sdcard/Pictures/Trips"))
        val albums = dao.getAll()
        assertEquals(listOf("Trips"), albums.map { it.folderName })
        dao.delete(albums[0])
        assertEquals(0, dao.getAll().size)
    }
}
